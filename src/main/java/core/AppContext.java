package core;

import android.app.Application;
import android.content.Context;

import lifecycle.ActivityStack;

/**
 * Holds the application context for code that has none of its own (stores, helpers, views'
 * colours). Set by SdkContext.init; an init with another application (a test's new one) also
 * starts the activity stack on it.
 */
public final class AppContext {

    private static Context context;

    private AppContext() {
    }

    public static void init(Context ctx) {
        if (context != ctx.getApplicationContext()) {
            context = ctx.getApplicationContext();
            ActivityStack.getInstance().register((Application) context);
        }
    }

    /** The application context; null before {@link #init}. */
    public static Context getContext() {
        return context;
    }
}
