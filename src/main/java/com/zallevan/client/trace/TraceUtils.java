/*
 * Formats request details as one "key=value; ..." line, either from the parts of a request or from
 * a received response's URL, status and body.
 */
package com.zallevan.client.trace;

import com.sq.api.core.HttpResponse;

/** Builds the one-line request trace the stream tracer logs. */
public final class TraceUtils {

    public static String buildTrace(String url, String headers, String body) {
        return "url=" + url + "; headers=" + headers + "; body=" + body;
    }

    public static String buildTrace(HttpResponse response) {
        return "url=" + response.getUrl() + "; status=" + response.getStatusCode() + "; body=" + response.getBodyByteString();
    }
}
