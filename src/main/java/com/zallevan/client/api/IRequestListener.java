package com.zallevan.client.api;

/** Hears a cloud API call's outcome: the answer text, or the error text to show. */
public interface IRequestListener {

    void onSuccess(String data);

    void onError(String message);
}
