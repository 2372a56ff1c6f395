package app.stats;

import android.app.Activity;

import app.analytics.AnalyticsSdk;
import app.price.AppSettings;

import com.brivivia.sdk.common.entity.JumpInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's numbered reports, sent as "box_report" events with the number as "type": 1 app start
 * (or token login result), 2 login result, 3/4 and 7/8 payment cancelled/failed, 18 download click,
 * 19 download finished, 20 install finished, 24 recharge banner click. The backend's own report
 * command is not known, so the reports go only through AnalyticsSdk.
 */
public class EventReporter {

    public static void report(int type) {
        send(type, new HashMap<>());
    }

    public static void reportEvent(int type) {
        report(type);
    }

    /** With a value such as an app id or package key. */
    public static void report(int type, String value) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("value", value);
        send(type, attributes);
    }

    /** With the outcome of a request and the server's message. */
    public static void report(int type, boolean success, String message) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("success", success);
        attributes.put("message", message);
        send(type, attributes);
    }

    /** A click on a page, with the page it was reached from. */
    public static void report(Activity host, String pageSource, String action) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("page_name", host.getClass().getSimpleName());
        attributes.put("page_source", pageSource);
        attributes.put("action", action);
        AnalyticsSdk.track("box_page_action", attributes);
    }

    /** A jump made from the in-game SDK pages. */
    public static void report(JumpInfo jump) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("jump_type", jump.getType());
        AnalyticsSdk.track("sdk_jump", attributes);
    }

    /** The first run on this device; recorded so it is sent only once. */
    public static void reportFirstRun() {
        AnalyticsSdk.trackSimpleEvent("box_activation");
        AppSettings.getDefault().setHasReportStatisActivation(true);
    }

    public static void notifyGiftReceived() {
        AnalyticsSdk.trackSimpleEvent("sdk_gift_received");
    }

    public static void notifyCouponChanged() {
        AnalyticsSdk.trackSimpleEvent("sdk_coupon_changed");
    }

    private static void send(int type, Map<String, Object> attributes) {
        attributes.put("type", type);
        AnalyticsSdk.track("box_report", attributes);
    }
}
