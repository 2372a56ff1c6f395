package result;

import net.ApiResult;

/** Reads the arguments of a bus result back into a {@link ParseResult}. */
public class ResultHelper2 {

    /**
     * {@code [success, message, data]} as the EventBus helpers post it. Two arguments are
     * {@code [true, data]} or {@code [false, message]}. An ApiResult gives its own success,
     * message and data. Anything else is data, and success when it is not null.
     */
    public static ParseResult parse(Object... args) {
        ParseResult r = new ParseResult();
        if (args == null || args.length == 0) {
            return r;
        }
        Object first = args[0];
        if (first instanceof Boolean) {
            r.success = (Boolean) first;
            if (args.length >= 3) {
                r.message = args[1] == null ? null : String.valueOf(args[1]);
                r.data = args[2];
            } else if (args.length == 2) {
                if (!r.success && args[1] instanceof String) {
                    r.message = (String) args[1];
                } else {
                    r.data = args[1];
                }
            }
        } else if (first instanceof ApiResult) {
            ApiResult a = (ApiResult) first;
            r.success = a.isSuccess();
            r.message = a.getMessage();
            r.data = a.getData();
        } else {
            r.success = first != null;
            r.data = first;
        }
        return r;
    }

    /** The bus arguments as they came, for events that are not results. */
    public final Object[] args;

    public ResultHelper2(Object[] args) {
        this.args = args == null ? new Object[0] : args;
    }

    public static ResultHelper2 from(Object... args) {
        return new ResultHelper2(args);
    }

    public static ResultHelper2 of(Object... args) {
        return from(args);
    }

    /** The first argument, or null. */
    public Object first() {
        return args.length > 0 ? args[0] : null;
    }
}
