/*
 * Reports conversion actions to the GDT action SDK and relays START_APP, REGISTER, COMPLETE_ORDER
 * and PURCHASE to BackgroundTasks as app events. init stores the config in static fields and
 * enables tracking only once the SDK is initialised; until then every track method returns early.
 */
package app.stats;

import android.content.Context;
import android.text.TextUtils;

import app.price.DeviceUtil;

import com.qq.gdt.action.GDTAction;

import log.Logger;

import org.json.JSONObject;

public class GdtStats {
    public static Context appContext;
    public static String userActionSetId;
    public static String appSecretKey;
    public static String channelId;
    public static boolean enabled;

    public static void trackAction(String actionType, JSONObject param) {
        if (!enabled) return;
        Logger.log("sdkstatis", "--(广点通" + channelId + ")actionType=" + actionType);
        if (param == null) {
            GDTAction.logAction(actionType);
        } else {
            GDTAction.logAction(actionType, param);
        }

        // Unlike BaiduStats, START_APP is relayed here and UPGRADE is not; other action types go
        // to the SDK only.
        if ("START_APP".equals(actionType)) {
            BackgroundTasks.postEvent("event_app_start");
        } else if ("REGISTER".equals(actionType)) {
            BackgroundTasks.postEvent("event_register");
        } else if ("COMPLETE_ORDER".equals(actionType)) {
            BackgroundTasks.postEvent("event_check_out");
        } else if ("PURCHASE".equals(actionType)) {
            BackgroundTasks.postEvent("event_purchase");
        }
    }

    /**
     * Null fields become empty strings, and a JSONException yields an empty string.
     */
    public static String buildConfigJson() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("userActionSetID", userActionSetId == null ? "" : userActionSetId);
            jo.put("appSecretKey", appSecretKey == null ? "" : appSecretKey);
            jo.put("channelId", channelId == null ? "" : channelId);
            return jo.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * There is no try block here, so an exception from GDTAction.init reaches the caller before
     * enabled is set.
     */
    public static void init(Context context, String userActionSetId, String appSecretKey, String channelId) {
        appContext = context.getApplicationContext();
        GdtStats.userActionSetId = userActionSetId;
        GdtStats.appSecretKey = appSecretKey;
        GdtStats.channelId = channelId;

        // Tracking is enabled only with a non-empty action set ID, a non-empty secret key and a
        // true DeviceUtil.isAvailable; channelId may be empty.
        if (!TextUtils.isEmpty(GdtStats.userActionSetId) && !TextUtils.isEmpty(GdtStats.appSecretKey) && DeviceUtil.isAvailable(context)) {
            GDTAction.init(appContext, userActionSetId, appSecretKey);
            Logger.log("sdkstatis", "--✔initGdtSdk. userActionSetID=" + userActionSetId + ", appSecretKey=***");
            enabled = true;
        }
    }

    public static void trackAppStart() {
        if (!enabled) return;
        GdtStats.trackAction("START_APP", null);
    }

    public static void trackPurchase(int recordId, int value) {
        if (!enabled) return;
        // A purchase is sent only when BackgroundTasks.shouldReport accepts this record and value.
        if (!BackgroundTasks.shouldReport(recordId, value)) return;
        try {
            JSONObject purchase = new JSONObject();
            purchase.put("value", value); //单位为分
            GdtStats.trackAction("PURCHASE", purchase);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackRegister() {
        if (!enabled) return;
        GdtStats.trackAction("REGISTER", null);
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
