package log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import core.AppContext;

/**
 * The app's log: debug-level lines ({@link #debug}, {@link #log}) go to logcat only in a
 * debuggable build; info, warn and error lines always do. Messages are printed with
 * String.valueOf, so any object may be passed.
 */
public final class Logger {

    /** Tag of the lines that name none. */
    public static final String TAG = "btgo";

    private Logger() {
    }

    /** True when the running app was built debuggable; false before AppContext is set. */
    public static boolean isDebug() {
        Context context = AppContext.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, Object msg) {
        if (isDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void log(Object msg) {
        debug(TAG, msg);
    }

    public static void log(String tag, Object msg) {
        debug(tag, msg);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
