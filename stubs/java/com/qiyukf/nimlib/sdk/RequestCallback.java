/*
 * Stand-in for com.qiyukf.nimlib.sdk.RequestCallback (customer-service SDK).
 */
package com.qiyukf.nimlib.sdk;

/** Result of an SDK request. */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
