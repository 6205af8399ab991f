// Stands in for FloatWindow (com.yhao.floatwindow; no registry serves it): floating views kept by tag;
// with(...)...build() registers one, get(tag).show() puts it over other apps, destroy removes them.
package com.yhao.floatwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * In this stub, calling build again with a tag already registered replaces its entry, whereas
 * FloatWindow's build throws IllegalArgumentException for a duplicate tag.
 */
public class FloatWindow {

    private static final Map<String, IFloatWindow> WINDOWS = new HashMap<>();

    public static B with(Context context) {
        return new B(context);
    }

    public static IFloatWindow get(String tag) {
        return WINDOWS.get(tag);
    }

    public static void destroy(String tag) {
        IFloatWindow window = WINDOWS.remove(tag);
        if (window != null) {
            window.dismiss();
        }
    }

    /**
     * This stub removes every registered window, whereas FloatWindow's no-argument destroy removes
     * only the window with the default tag.
     */
    public static void destroy() {
        for (String tag : new ArrayList<>(WINDOWS.keySet())) {
            destroy(tag);
        }
    }

    public static class B {
        final Context context;
        View view;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /** 0 fixed, 1 not draggable, 2 and above draggable. */
        int moveType = 3;
        /** The window stays shown whether or not the app is in front (the only behaviour here). */
        boolean desktopShow;
        ViewStateListener viewStateListener;
        PermissionListener permissionListener;
        String tag = "default_float_window_tag";

        B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        public B setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public B setDesktopShow(boolean show) {
            desktopShow = show;
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            viewStateListener = listener;
            return this;
        }

        public B setPermissionListener(PermissionListener listener) {
            permissionListener = listener;
            return this;
        }

        public B setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public void build() {
            WINDOWS.put(tag, new IFloatWindow(this));
        }
    }
}
