package com.brivivia.android.imlib.base.bean;

/**
 * The app's wrapper of one IM message found by a message search or picked in the chat; it holds
 * the IM SDK's own message object (a V2TIMMessage).
 */
public class IMMessageInfo<T> {
    private T message;

    public IMMessageInfo(T message) {
        this.message = message;
    }

    public T getMessage() {
        return message;
    }

    /** The same SDK message as {@link #getMessage()}. */
    public T getRawMessage() {
        return message;
    }
}
