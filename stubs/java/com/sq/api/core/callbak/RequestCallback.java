// Stands in for the cloud vendor's HTTP client library (com.sq.api): a request's callback.
package com.sq.api.core.callbak;

import com.sq.api.core.HttpResponse;

/** Hears how a request ended, on the thread that sent it. */
public interface RequestCallback {

    void onResponse(HttpResponse response);
}
