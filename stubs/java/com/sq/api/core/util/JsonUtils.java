// Stands in for the cloud vendor's HTTP client library (com.sq.api): its JSON helpers (on Gson).
package com.sq.api.core.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** JSON reading and writing through Gson. */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    /** The text read as the given type; null for empty text. */
    public static Object fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /** The type raw&lt;args&gt;, e.g. HttpResult&lt;Boolean&gt;. */
    public static Type parameterized(Class<?> raw, Type... args) {
        return TypeToken.getParameterized(raw, args).getType();
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
