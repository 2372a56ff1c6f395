/*
 * Turns a positional list of values into a map keyed value, value2, value3 and so on, each as a
 * string, and tracks it under the event id; every other method forwards its arguments unchanged to
 * onEvent, so the keys are built in one place only.
 */
package stats;

import app.analytics.AnalyticsSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Page and click events ("OPEN_…", "ACTION_CLICK_…") with up to three values, such as an app id and
 * name. Each value goes out as "value", "value2", "value3" through AnalyticsSdk.
 * <p>
 * Callers name the same call in several ways (logEvent, trackEvent, report, …); every name below
 * sends the event exactly as {@link #onEvent} does.
 */
public class Analytics {

    public static void onEvent(String eventId, Object... values) {
        // A fresh map for each call, so no attributes carry over from one event to the next.
        Map<String, Object> attributes = new HashMap<>();
        for (int i = 0; i < values.length; i++) {
            // The first key has no number and numbering then starts at 2: values (7, "abc") give
            // value="7" and value2="abc". String.valueOf turns a null value into the text "null".
            attributes.put(i == 0 ? "value" : "value" + (i + 1), String.valueOf(values[i]));
        }
        // With no values the event is still sent, with an empty map.
        AnalyticsSdk.track(eventId, attributes);
    }

    public static void logEvent(String eventId, Object... values) {
        // The varargs array is passed on as it is, so the keys follow the caller's argument order.
        onEvent(eventId, values);
    }

    public static void trackEvent(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void report(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void reportEvent(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void track(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void trackPage(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void logAction(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void logOpen(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void logPageOpen(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void logPageEvent(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void logWelfareView(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void onTabOpen(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void logEventValue(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void logEventWithValue(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void logEventWithParam(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void onEventWithValue(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void onEventWithValues(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void trackEventWithValue(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void trackEventWithExtra(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void onAppEvent(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    public static void logAppEvent(String eventId, Object... values) {
        onEvent(eventId, values);
    }

    /**
     * Despite the name, no separate name attribute is added; values are keyed exactly as in
     * onEvent.
     */
    public static void logAppEventWithName(String eventId, Object... values) {
        onEvent(eventId, values);
    }
}
