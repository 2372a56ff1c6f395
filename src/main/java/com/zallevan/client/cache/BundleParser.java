package com.zallevan.client.cache;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Turns an answer's top-level fields into a bundle: strings, numbers and booleans as themselves,
 * objects and arrays as their JSON text (e.g. "config"), JSON null as nothing.
 */
public final class BundleParser {

    public static Bundle parse(JSONObject json) {
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Number) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof JSONObject || value instanceof JSONArray) {
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }
}
