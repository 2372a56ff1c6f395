// Stands in for the cloud vendor's HTTP client library (com.sq.api): one request's outcome.
package com.sq.api.core;

/**
 * What a request came back with: the URL asked, the HTTP status (0 when no answer came), the body
 * as text (null when none) and the error (null unless the request failed or the status was not 2xx).
 */
public class HttpResponse {

    private final String url;
    private final int statusCode;
    private final String body;
    private final Exception error;

    public HttpResponse(String url, int statusCode, String body, Exception error) {
        this.url = url;
        this.statusCode = statusCode;
        this.body = body;
        this.error = error;
    }

    public String getUrl() {
        return url;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBodyByteString() {
        return body;
    }

    public Exception getError() {
        return error;
    }
}
