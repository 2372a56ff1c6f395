package com.cylara.utils;

import android.content.Context;

/** Holds the application context for the cloud client's strings, preferences and files. */
public final class ContextHolder {

    private static Context context;

    /** Keeps the application context of the given one. */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
