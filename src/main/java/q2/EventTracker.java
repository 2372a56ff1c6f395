package q2;

import java.util.Map;

import stats.StatisticsAgent;

/** Events of the game detail page with named values, sent as {@link StatisticsAgent} events. */
public class EventTracker {

    public static void track(String eventId) {
        StatisticsAgent.onEvent(eventId);
    }

    public static void trackWithParams(String eventId, Map<String, String> params) {
        StatisticsAgent.onEvent(eventId, params);
    }
}
