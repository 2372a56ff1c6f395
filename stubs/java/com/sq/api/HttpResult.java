// Stands in for the cloud vendor's HTTP client library (com.sq.api): its answer envelope.
package com.sq.api;

/** The vendor's answer envelope {code, message, data}; code "1" is success. */
public class HttpResult<T> {

    private String code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return "1".equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
