/*
 * Reports conversion actions to the Baidu action SDK and relays the main ones to BackgroundTasks
 * as app events. init stores the config in static fields and sets enabled only after the SDK, the
 * OAID lookup and the result listener are set up; until then every track method returns without
 * doing anything. A proxy result listener retries failed REGISTER and PURCHASE reports on the main
 * thread after 3 seconds, using one retry counter shared by both types that is reset on success or
 * when the limit is reached.
 */
package app.stats;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import app.popup.OaidManager;

import app.price.DeviceUtil;

import com.baidu.mobads.action.BaiduAction;
import com.baidu.mobads.action.c.ResultHelper;
import com.baidu.mobads.action.d.j_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import log.Logger;

import org.json.JSONObject;

public class BaiduStats {

    public static Context appContext;
    public static Handler mainHandler;
    public static long appId;
    public static String appKey;
    public static String channelId;
    public static boolean enabled;
    /**
     * A failure of either REGISTER or PURCHASE adds one here, so failures of both types count
     * toward the same limit.
     */
    public static int retryCount = 0;
    public static int maxRetryCount = 6;

    public static void trackAction(String action, JSONObject param) {
        if (!enabled) return;
        Logger.log("sdkstatis", "--(百度" + channelId + ")actionType=" + action);
        if (param == null) {
            BaiduAction.logAction(action);
        } else {
            BaiduAction.logAction(action, param);
        }

        // Five action types are relayed here, each mapped to a fixed BackgroundTasks event name;
        // any other action goes to the SDK alone.
        if ("LOGIN".equals(action)) {
            BackgroundTasks.postEvent("event_login");
        } else if ("REGISTER".equals(action)) {
            BackgroundTasks.postEvent("event_register");
        } else if ("COMPLETE_ORDER".equals(action)) {
            BackgroundTasks.postEvent("event_check_out");
        } else if ("PURCHASE".equals(action)) {
            BackgroundTasks.postEvent("event_purchase");
        } else if ("UPGRADE".equals(action)) {
            BackgroundTasks.postEvent("event_update_level");
        }
    }

    /**
     * A null key or channel is written as an empty string while appId is written as a number; a
     * JSONException yields an empty string instead of JSON.
     */
    public static String buildConfigJson() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("appId", appId);
            jo.put("appKey", appKey == null ? "" : appKey);
            jo.put("channelId", channelId == null ? "" : channelId);
            return jo.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void init(Context context, long appId, String appKey, String channelId) {
        appContext = context.getApplicationContext();
        BaiduStats.appId = appId;
        BaiduStats.appKey = appKey;
        BaiduStats.channelId = channelId;
        // The main-thread handler is created before the checks below, so it exists even when the
        // SDK stays disabled; retries post to it.
        mainHandler = new Handler(Looper.getMainLooper());

        try {
            // The SDK is set up only with a positive appId, a non-empty appKey and a true
            // DeviceUtil.isAvailable; otherwise enabled keeps its previous value.
            if (BaiduStats.appId > 0 && !TextUtils.isEmpty(BaiduStats.appKey) && DeviceUtil.isAvailable(appContext)) {
                BaiduAction.setPrintLog(true);
                BaiduAction.init(appContext, appId, appKey);
                BaiduAction.setActivateInterval(appContext, 7);
                BaiduAction.setPrivacyStatus(1);
                BaiduAction.onRequestPermissionsResult(1024, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
                fetchOaid();
                registerResultListener();
                Logger.log("sdkstatis", "--✔initBaiduSdk. appId=" + appId + ", appKey=***");
                // This is set last, so an exception from the BaiduAction calls above leaves
                // tracking disabled and is only logged.
                BaiduStats.enabled = true;
            }
        } catch (Exception e) {
            Logger.log("sdkstatis", "--✔initBaiduSdk failed. e=" + e.getMessage());
        }
    }

    public static void trackLogin() {
        if (!enabled) return;
        BaiduStats.trackAction("LOGIN", null);
    }

    public static void trackPurchase(int recordId, int value) {
        if (!enabled) return;
        // BackgroundTasks.shouldReport can reject a purchase for this record and value, and then
        // nothing is sent.
        if (!BackgroundTasks.shouldReport(recordId, value)) return;
        try {
            JSONObject purchase = new JSONObject();
            purchase.put("purchase_money", value);
            BaiduStats.trackAction("PURCHASE", purchase);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackRegister() {
        if (!enabled) return;
        BaiduStats.trackAction("REGISTER", null);
    }

    public static void trackUpgrade(int level) {
        if (!enabled) return;
        try {
            JSONObject extras = new JSONObject();
            extras.put("updateLevel", level);
            BaiduStats.trackAction("UPGRADE", extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void fetchOaid() {
        try {
            // Calls the static method by reflection and Base64-decodes its string result; any
            // failure, including a null result, is swallowed, so init continues without an OAID.
            Method method = j_2.class.getMethod("l", Context.class);
            String v = new String(Base64.decode((String) method.invoke(null, appContext), Base64.NO_WRAP));

            Logger.log("sdkstatis", "--✔baiduOaid=" + v);
            // The OaidManager value goes to the SDK only when the decoded value is empty and that
            // value is itself non-empty.
            if (TextUtils.isEmpty(v)) {
                String unionOaid = OaidManager.getInstance().getBestOaid();
                if (!TextUtils.isEmpty(unionOaid)) {
                    BaiduAction.setOaid(unionOaid);
                    Logger.log("sdkstatis", "--✔baidu setOaid. unionOaid=" + unionOaid);
                }
            }
        } catch (Exception e) {

        }
    }

    public static void registerResultListener() {
        try {
            // The listener interface is implemented with a dynamic proxy, so every method call on
            // it lands in invoke and is dispatched by method name.
            Object listener = Proxy.newProxyInstance(ResultHelper.IResultListener.class.getClassLoader(), new Class[]{ResultHelper.IResultListener.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    try {
                        // Calls whose first argument is not a JSONObject are ignored, and any
                        // exception, such as one from a call without arguments, is swallowed, so
                        // the handler returns null.
                        Object firstArg = args[0];
                        if (firstArg != null && firstArg instanceof JSONObject) {
                            JSONObject jsonObject = (JSONObject) firstArg;
                            String actionType = jsonObject.optString("action_type");
                            JSONObject actionParam = jsonObject.optJSONObject("action_param");
                            Logger.log("sdkstatis", "--action_type=" + actionType + ", action_param=" + actionParam);
                            String name = method.getName();
                            if ("onFailed".equals(name)) {
                                if (!"REGISTER".equalsIgnoreCase(actionType) && !"PURCHASE".equalsIgnoreCase(actionType)) {
                                    Logger.log("sdkstatis", "--ignore retry event(" + actionType + ")");
                                    return null;
                                }
                                // Example with maxRetryCount 6: failures one to five give counts 1
                                // to 5 and each schedules a retry; the sixth gives 6, resets the
                                // counter to 0 and stops.
                                int count = incrementRetryCount();

                                final int maxCount = getMaxRetryCount();
                                if (count >= maxCount) {
                                    Logger.log("sdkstatis", "--retry " + actionType + " max, finish...");
                                    setRetryCount(0);
                                    return null;
                                }

                                // After 3000 ms the retry runs through trackAction again, so it is
                                // skipped if tracking is disabled and it posts the BackgroundTasks
                                // event again.
                                getMainHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Logger.log("sdkstatis", "--retry " + actionType + " event");
                                        retryAction(actionType, actionParam);
                                    }
                                }, 3000L);
                            } else if ("onSuccess".equals(name)) {
                                Logger.log("sdkstatis", "--" + actionType + " event report success");
                                //只有成功时才需要重置
                                if ("REGISTER".equalsIgnoreCase(actionType) || "PURCHASE".equalsIgnoreCase(actionType)) {
                                    Logger.log("sdkstatis", "--reset trycounter=0");
                                    setRetryCount(0);
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                    return null;
                }
            });

            // setResultListener is looked up and called by reflection with the proxy; if this
            // fails, the exception is swallowed and failed reports are not retried.
            Class clazz = ResultHelper.class;
            Method m_setListener = clazz.getMethod("setResultListener", ResultHelper.IResultListener.class);
            m_setListener.invoke(null, listener);
        } catch (Exception e) {

        }
    }

    public static int setRetryCount(int newCount) {
        retryCount = newCount;
        return retryCount;
    }

    public static int incrementRetryCount() {
        return ++retryCount;
    }

    public static int getMaxRetryCount() {
        return maxRetryCount;
    }

    public static void retryAction(String actionType, JSONObject actionParam) {
        trackAction(actionType, actionParam);
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
