package com.raldetor.luping.utils.eventbus;

/**
 * An event: a code from Contents.EventType and its data.
 */
public class EventMessage<T> {
    /**
     * Compared by receivers against the Contents.EventType codes.
     */
    private int code;
    private T data;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
