package eventparams;

import app.analytics.AnalyticsSdk;

import java.util.HashMap;
import java.util.Map;

/** How long the user stayed in the box, sent when the stay timer stops. */
public class StayTimeEvent {

    /** Sends the stay in whole seconds. */
    public static void track(int seconds) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("duration", seconds);
        AnalyticsSdk.track("box_stay_time", attributes);
    }
}
