package result;

/** One bus result read back: success, message and data (see {@link ResultHelper2#parse}). */
public class ParseResult {

    public boolean success;
    public String message;
    public Object data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public String getErrorMsg() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public Object getValue() {
        return data;
    }

    public String getError() {
        return message;
    }
}
