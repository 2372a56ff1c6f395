package app.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's event pipe: every analytics event, with its properties, goes through here to the
 * analytics SDK. Nothing is sent before {@link #init} enables it.
 */
public class AnalyticsSdk {

    private static Context appContext;
    private static boolean enabled;
    private static String userId;
    /** Start times set by markEvent, by event name. */
    private static final Map<String, Long> marks = new HashMap<>();

    /** Starts the pipe; with enable false every event is dropped. */
    public static void init(Context context, boolean enable) {
        appContext = context.getApplicationContext();
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** Events from now on carry this user's id. */
    public static void login(String id) {
        userId = id;
    }

    public static void logout() {
        userId = null;
    }

    /**
     * Starts (or restarts) the timer of an event: the next event of this name carries the
     * seconds since, as "event_duration".
     */
    public static synchronized void markEvent(String name) {
        marks.put(name, System.currentTimeMillis());
    }

    public static void trackSimpleEvent(String name) {
        track(name, new HashMap<>());
    }

    public static void trackEvent(String name, JSONObject properties) {
        Map<String, Object> attributes = new HashMap<>();
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            attributes.put(key, properties.opt(key));
        }
        track(name, attributes);
    }

    /** Adds the timer and user id, then hands the event to the SDK. */
    public static synchronized void track(String name, Map<String, Object> attributes) {
        if (!enabled) {
            return;
        }
        Long start = marks.remove(name);
        if (start != null) {
            attributes.put("event_duration", (System.currentTimeMillis() - start) / 1000);
        }
        if (userId != null) {
            attributes.put("user_id", userId);
        }
        MobclickAgent.onEventObject(appContext, name, attributes);
    }
}
