package com.zallevan.client.exception;

/**
 * A failed cloud call: the client's code and message, the server's own message and code (origin)
 * when there was one, and the request it came from, for the trace.
 */
public class AcsPlayerException extends Exception {

    private final int code;
    private final String originMessage;
    private final String originCode;
    private String requestUrl;
    /** Not kept by this client: the trace gets null for them. */
    private String requestHeaders;
    private String requestBody;

    public AcsPlayerException(int code, String message) {
        this(code, message, message, null);
    }

    public AcsPlayerException(int code, String message, String originMessage, String originCode) {
        super(message);
        this.code = code;
        this.originMessage = originMessage;
        this.originCode = originCode;
    }

    public int getCode() {
        return code;
    }

    public String getOriginCode() {
        return originCode;
    }

    public AcsPlayerException setRequestUrl(String url) {
        requestUrl = url;
        return this;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getRequestHeaders() {
        return requestHeaders;
    }

    public String getRequestBody() {
        return requestBody;
    }
}
