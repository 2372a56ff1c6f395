package app.stats;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.analytics.AnalyticsSdk;
import app.price.AppSettings;
import app.price.SdkUtils;

/**
 * Hands the attribution events (app start, login, register, check-out, purchase, level-up) to
 * the ad-platform trackers (Baidu, GDT, Kuaishou), each of which drops them until its own init
 * succeeds, and records the events they send in the app's analytics under the channel they
 * were reported for.
 */
public final class BackgroundTasks {

    /** An app start is reported at most once in this time, unless forced. */
    public static final long APP_START_INTERVAL = 5 * 60 * 1000L;

    public static Context appContext;

    /** The channel the events are reported under: the APK's, or the game user's via the box. */
    public static String channelId;

    /** Whether the events come from a game through the box (CollectionActivity). */
    public static boolean reportFromBox;

    public static int payType;

    public static int currencyAmount;

    private BackgroundTasks() {
    }

    public static void prepare(Context context) {
        appContext = context.getApplicationContext();
        channelId = String.valueOf(SdkUtils.getApkChannelId());
    }

    public static void start() {
        start(false);
    }

    /** Reports the app start, unless one was reported within APP_START_INTERVAL and not forced. */
    public static void start(boolean force) {
        long now = System.currentTimeMillis();
        if (force || now - AppSettings.getDefault().getLastReportAppStartTime() >= APP_START_INTERVAL) {
            AppSettings.getDefault().setLastReportAppStartTime(now);
            reportAppStart();
        }
    }

    /**
     * Purchases count as revenue only when paid in money: a zero amount, or one paid in the
     * box's own currencies (gold 34, black gold 35, welfare coin 36, points 39), is not reported.
     */
    public static boolean shouldReport(int payType, int value) {
        return value > 0 && payType != 34 && payType != 35 && payType != 36 && payType != 39;
    }

    /** Records an event a tracker sent, with the channel, its origin and, for payments, type and amount. */
    public static void postEvent(String event) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("channel_id", channelId);
        attributes.put("from_box", reportFromBox);
        if ("event_purchase".equals(event) || "event_check_out".equals(event)) {
            attributes.put("pay_type", payType);
            attributes.put("currency_amount", currencyAmount);
        }
        AnalyticsSdk.track(event, attributes);
    }

    public static void reportAppStart() {
        GdtStats.trackAppStart();
        KuaishouStats.onAppStart();
    }

    public static void reportLogin(boolean success) {
        if (success) {
            BaiduStats.trackLogin();
        }
    }

    public static void reportRegister(boolean success) {
        if (success) {
            BaiduStats.trackRegister();
            GdtStats.trackRegister();
            KuaishouStats.onRegister();
        }
    }

    public static void reportCheckOut(boolean success, int coinNum) {
        if (success) {
            currencyAmount = coinNum;
            BaiduStats.trackAction("COMPLETE_ORDER", null);
            GdtStats.trackAction("COMPLETE_ORDER", null);
        }
    }

    public static void reportPurchase(int payType, boolean success, int amount) {
        if (success) {
            BaiduStats.trackPurchase(payType, amount);
            GdtStats.trackPurchase(payType, amount);
            KuaishouStats.onPurchase(payType, amount);
        }
    }

    public static void reportUpdateLevel(int level) {
        BaiduStats.trackUpgrade(level);
        KuaishouStats.onUpgrade(level);
    }

    public static void setChannelId(String id) {
        channelId = id;
    }

    public static void setReportFromBox(boolean fromBox) {
        reportFromBox = fromBox;
    }

    public static void setPayType(int type) {
        payType = type;
    }

    public static void setCurrencyAmount(int amount) {
        currencyAmount = amount;
    }

    /** Which trackers are on, for the debug page. */
    public static String getCheckSdkInfo() {
        return "百度: " + BaiduStats.isEnabled() + "\n广点通: " + GdtStats.isEnabled()
                + "\n快手: " + KuaishouStats.isEnabled();
    }

    /** Each tracker's settings, for the debug page. */
    public static String getSdkConfigInfo() {
        return "百度: " + BaiduStats.buildConfigJson() + "\n广点通: " + GdtStats.buildConfigJson()
                + "\n快手: " + KuaishouStats.buildConfigJson();
    }

    /** The device facts the trackers' start depends on. */
    public static String getEnvironmentInfo() {
        return "model=" + SdkUtils.getModel() + ", sdk=" + SdkUtils.getSdkInt() + ", abi=" + SdkUtils.getAbiList()
                + ", emulator=" + SdkUtils.isEmulator();
    }
}
