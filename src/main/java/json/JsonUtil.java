package json;

import com.google.gson.Gson;

/** Gson parsing for the few callers that take a plain class. */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /**
     * Like Gson: a null or empty text gives null, and malformed JSON throws
     * {@link com.google.gson.JsonSyntaxException}.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
