package stats;

import app.analytics.AnalyticsSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The newer events ("NEW_ACTION_…"), each with an optional map of named values (entrance, duration,
 * game id …), sent through AnalyticsSdk.
 * <p>
 * Callers name the same call in several ways; every name below sends as {@link #onEvent} does.
 */
public class StatisticsAgent {

    public static void onEvent(String eventId) {
        onEvent(eventId, null);
    }

    /** The map is copied, so the caller may reuse it. */
    public static void onEvent(String eventId, Map<String, String> params) {
        Map<String, Object> attributes = new HashMap<>();
        if (params != null) {
            attributes.putAll(params);
        }
        AnalyticsSdk.track(eventId, attributes);
    }

    public static void onEventWithParams(String eventId, Map<String, String> params) {
        onEvent(eventId, params);
    }

    public static void report(String eventId) {
        onEvent(eventId, null);
    }

    public static void report(String eventId, Map<String, String> params) {
        onEvent(eventId, params);
    }

    public static void reportEvent(String eventId, Map<String, String> params) {
        onEvent(eventId, params);
    }

    public static void trackEvent(String eventId) {
        onEvent(eventId, null);
    }

    public static void trackEvent(String eventId, Map<String, String> params) {
        onEvent(eventId, params);
    }

    public static void logEvent(String eventId) {
        onEvent(eventId, null);
    }
}
