package q2;

import stats.Analytics;

/** Clicks and page openings of the game detail page, sent as {@link Analytics} events. */
public class ActionTracker {

    public static void track(String eventId) {
        Analytics.onEvent(eventId);
    }

    public static void trackWithValue(String eventId, String value) {
        Analytics.onEvent(eventId, value);
    }

    /** A page opened for an app, with its id and name. */
    public static void trackOpen(String eventId, String appId, String appName) {
        Analytics.onEvent(eventId, appId, appName);
    }
}
