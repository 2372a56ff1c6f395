package stat;

import app.analytics.AnalyticsSdk;
import app.stats.EventReporter;

import com.brivivia.android.ui2.cloud.bean.CloudDeviceGoodsItemInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Events of the promotion dialogs and the cloud-phone pages, sent through AnalyticsSdk. A dialog's
 * beginEvent and endEvent bracket how long it was shown.
 */
public class StatHelper {

    public static void onEvent(String eventId) {
        AnalyticsSdk.trackSimpleEvent(eventId);
    }

    /** Starts timing the event; {@link #endEvent} sends it with the seconds since. */
    public static void beginEvent(String eventId) {
        AnalyticsSdk.markEvent(eventId);
    }

    public static void endEvent(String eventId) {
        AnalyticsSdk.trackSimpleEvent(eventId);
    }

    /** A numbered report of the app's own, e.g. 19 = a download finished, with the app id. */
    public static void reportEvent(int type, String value) {
        EventReporter.report(type, value);
    }

    public static void trackPageEnter() {
        AnalyticsSdk.trackSimpleEvent("box_cloud_main_enter");
    }

    public static void trackPage(String pageName, String parentPageName) {
        trackPageEvent("box_cloud_page_show", parentPageName, pageName);
    }

    public static void trackBuy(String parentPageName, String pageName) {
        trackPageEvent("box_cloud_buy_click", parentPageName, pageName);
    }

    public static void trackManage(String parentPageName, String pageName) {
        trackPageEvent("box_cloud_manage_click", parentPageName, pageName);
    }

    public static void trackTutorial(String parentPageName, String pageName) {
        trackPageEvent("box_cloud_tutorial_click", parentPageName, pageName);
    }

    /** A cloud phone is paid for (amount in yuan); wxAppId is empty unless paid by WeChat. */
    public static void onBuyDevicePay(CloudDeviceGoodsItemInfo goods, double amount, String wxAppId) {
        trackPay("box_cloud_buy_device_pay", goods, amount, wxAppId);
    }

    public static void onRenewDevicePay(CloudDeviceGoodsItemInfo goods, double amount, String wxAppId) {
        trackPay("box_cloud_renew_device_pay", goods, amount, wxAppId);
    }

    private static void trackPageEvent(String eventId, String parentPageName, String pageName) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("parent_page_name", parentPageName);
        attributes.put("page_name", pageName);
        AnalyticsSdk.track(eventId, attributes);
    }

    private static void trackPay(String eventId, CloudDeviceGoodsItemInfo goods, double amount, String wxAppId) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("goods_id", goods.getGoodsId());
        attributes.put("amount", amount);
        attributes.put("wx_app_id", wxAppId);
        AnalyticsSdk.track(eventId, attributes);
    }
}
