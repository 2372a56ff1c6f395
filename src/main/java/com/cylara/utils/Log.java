package com.cylara.utils;

/** The stream SDK's log: info and error lines go to the Android log under the caller's tag. */
public final class Log {

    public static void info(String tag, Object message) {
        android.util.Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, Object message) {
        android.util.Log.e(tag, String.valueOf(message));
    }
}
