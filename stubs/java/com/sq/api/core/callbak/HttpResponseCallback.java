// Stands in for the cloud vendor's HTTP client library (com.sq.api): the callback callers subclass.
package com.sq.api.core.callbak;

/** The request callback handed to the API calls; see {@link RequestCallback#onResponse}. */
public interface HttpResponseCallback extends RequestCallback {
}
