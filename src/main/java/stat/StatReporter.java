/*
 * Sends medal-wall events through AnalyticsSdk: a show event carrying the page name as page_name,
 * and a share event with no attributes.
 */
package stat;

import app.analytics.AnalyticsSdk;

import java.util.HashMap;
import java.util.Map;

/** Events of the medal wall. */
public class StatReporter {

    public static void onPageShow(String pageName) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("page_name", pageName);
        AnalyticsSdk.track("box_medal_wall_show", attributes);
    }

    public static void onShareMedalWall() {
        AnalyticsSdk.trackSimpleEvent("box_medal_wall_share");
    }
}
