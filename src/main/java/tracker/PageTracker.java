package tracker;

import android.app.Activity;

import app.analytics.AnalyticsSdk;

import java.util.HashMap;
import java.util.Map;

/** Page views, sent through AnalyticsSdk. */
public class PageTracker {

    /** Starts timing a page; {@link #onPageEnd} with the same name sends it with its seconds. */
    public static void onPageStart(String pageName) {
        AnalyticsSdk.markEvent(pageName);
    }

    public static void onPageEnd(String pageName) {
        AnalyticsSdk.trackSimpleEvent(pageName);
    }

    /** A page came to the front. */
    public static void track(Activity page) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("page_name", page.getClass().getSimpleName());
        AnalyticsSdk.track("box_page_show", attributes);
    }
}
