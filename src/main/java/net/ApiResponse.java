package net;

/**
 * One command's answer in a batch: {@code {cmd, code, message, data}}, with data kept as the raw
 * JSON text and, when a type was registered for the command, parsed.
 */
public class ApiResponse {

    public int cmd;
    public int code;
    public String message;
    public String body;
    public Object parsed;

    public boolean isSuccess() {
        return code == 1;
    }

    public int getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The raw data text. */
    public String getData() {
        return body;
    }

    public String getBody() {
        return body;
    }

    public String getContent() {
        return body;
    }

    public String getJson() {
        return body;
    }

    public String asString() {
        return body;
    }

    public Object getValue() {
        return parsed;
    }
}
