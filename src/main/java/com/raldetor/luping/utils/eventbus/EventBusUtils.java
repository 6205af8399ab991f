/*
 * Thin wrappers over the default EventBus for subscribing, unsubscribing and posting EventMessage
 * objects.
 */
package com.raldetor.luping.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events go through the default EventBus.
 */
public class EventBusUtils {
    public static void register(Object subscriber) {
        // EventBus throws when a subscriber registers twice, so one already registered is left as
        // it is.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(EventMessage event) {
        EventBus.getDefault().post(event);
    }
}
