package app.price;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AltIntroInfo;
import com.brivivia.sdk.common.entity.BtgoAppInfo;
import com.brivivia.sdk.common.entity.ChlConfInfo;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.common.entity.GameCloudConfigInfo;
import com.brivivia.sdk.common.entity.GivingScoreInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.entity.UserWelfareConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import account.UserSession;
import api.remote.UserProfile;
import core.AppContext;
import log.Logger;
import toast.ToastUtils;

/**
 * Static helpers the screens share: whether an activity/fragment/presenter view is still usable,
 * status bar looks, clipboard, opening links, QQ and dialer, installed apps, device ids, icons
 * looked up by name, and the two server answers kept app-wide (global config, user profile).
 * The app runs as the box itself (not embedded in a game), which fixes the mode flags below.
 */
public class ActivityUtils {

    /** The speed last chosen in the speed dialog; 1 is normal. */
    public static float gameSpeed = 1f;

    // ---------------------------------------------------------------- alive checks

    /**
     * True while the target can still be shown on: an activity not finishing or destroyed, a
     * fragment added to such an activity, a view or context whose activity is alive. Any other
     * non-null object (a presenter's view interface that is neither) counts as alive.
     */
    public static boolean isAlive(Object target) {
        if (target == null) {
            return false;
        }
        if (target instanceof Fragment) {
            Fragment fragment = (Fragment) target;
            return fragment.isAdded() && !fragment.isDetached() && isAlive(fragment.getActivity());
        }
        if (target instanceof View) {
            return isAlive(((View) target).getContext());
        }
        if (target instanceof Context) {
            Activity activity = findActivity((Context) target);
            if (activity == null) {
                return !(target instanceof ContextWrapper) || ((ContextWrapper) target).getBaseContext() != null;
            }
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isActivityAlive(Object target) {
        return isAlive(target);
    }

    public static boolean isActivityValid(Object target) {
        return isAlive(target);
    }

    public static boolean isActivityUsable(Object target) {
        return isAlive(target);
    }

    public static boolean isValid(Object target) {
        return isAlive(target);
    }

    public static boolean isActive(Object target) {
        return isAlive(target);
    }

    public static boolean isContextValid(Object target) {
        return isAlive(target);
    }

    public static boolean isFragmentActive(Object fragment) {
        return isAlive(fragment);
    }

    public static boolean isFragmentAlive(Object fragment) {
        return isAlive(fragment);
    }

    public static boolean isFragmentValid(Object fragment) {
        return isAlive(fragment);
    }

    /** Alive and in the foreground (resumed). */
    public static boolean isActivityVisible(Activity activity) {
        if (!isAlive(activity)) {
            return false;
        }
        if (activity instanceof LifecycleOwner) {
            return ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        }
        return activity.hasWindowFocus();
    }

    public static boolean isActivityForeground(Activity activity) {
        return isActivityVisible(activity);
    }

    public static void finishActivity(Activity activity) {
        if (isAlive(activity)) {
            activity.finish();
        }
    }

    /** Throws when not called on the main thread. */
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---------------------------------------------------------------- status bar

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Dark icons and text on the status bar when dark, light ones otherwise. */
    public static void setStatusBarDark(boolean dark, Activity activity) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarMode(boolean dark, Activity activity) {
        setStatusBarDark(dark, activity);
    }

    public static void setStatusBarTextDark(boolean dark, Activity activity) {
        setStatusBarDark(dark, activity);
    }

    public static void setLightStatusBar(boolean dark, Activity activity) {
        setStatusBarDark(dark, activity);
    }

    /** A status bar of that colour resource, with dark text on a white one. */
    public static void setStatusBarColor(int colorRes, Activity activity) {
        if (activity == null) {
            return;
        }
        int color = ContextCompat.getColor(activity, colorRes);
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setStatusBarDark(color == Color.WHITE, activity);
    }

    /**
     * Lays the content out under a transparent status bar (the screen pads its own top by
     * {@link #getStatusBarHeight}), with dark status bar text when dark.
     */
    public static void setStatusBarTransparent(boolean dark, Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void setImmersiveStatusBar(boolean dark, Activity activity) {
        setStatusBarTransparent(dark, activity);
    }

    public static void setImmersive(boolean dark, Activity activity) {
        setStatusBarTransparent(dark, activity);
    }

    public static void setTranslucent(boolean dark, Activity activity) {
        setStatusBarTransparent(dark, activity);
    }

    public static void setTranslucentStatusBar(boolean dark, Activity activity) {
        setStatusBarTransparent(dark, activity);
    }

    public static void setTransparentStatusBar(boolean dark, Activity activity) {
        setStatusBarTransparent(dark, activity);
    }

    public static void setStatusBarTranslucent(boolean dark, Activity activity) {
        setStatusBarTransparent(dark, activity);
    }

    public static void setWindowStyle(boolean dark, Activity activity) {
        setStatusBarTransparent(dark, activity);
    }

    // ---------------------------------------------------------------- clipboard, links, contact

    public static void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    public static void copyText(String text) {
        copyToClipboard(text);
    }

    /** Opens the address in the browser (or the app that handles it); false when none can. */
    public static boolean openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return startView(Uri.parse(url));
    }

    public static boolean openBrowser(String url) {
        return openUrl(url);
    }

    public static boolean openLink(String url) {
        return openUrl(url);
    }

    public static boolean openExternal(String url) {
        return openUrl(url);
    }

    private static boolean startView(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppContext.getContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.log("open " + uri + " failed: " + e.getMessage());
            return false;
        }
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            startView(Uri.parse("tel:" + phone));
        }
    }

    /**
     * A QQ chat with that number; with no number, the second argument is a web address of the
     * chat and is opened instead. Without QQ the number is copied and the user told.
     */
    public static void openQqChat(String qq, String url) {
        if (TextUtils.isEmpty(qq)) {
            openUrl(url);
            return;
        }
        openQqChat(qq, 0);
    }

    /** A QQ chat with that number; mode 1 is a business (crm) account, others a personal one. */
    public static void openQqChat(String qq, int mode) {
        if (TextUtils.isEmpty(qq)) {
            return;
        }
        String type = mode == 1 ? "crm" : "wpa";
        if (!startView(Uri.parse("mqqwpa://im/chat?chat_type=" + type + "&uin=" + qq + "&version=1"))) {
            copyToClipboard(qq);
            ToastUtils.show("未安装QQ，已复制QQ号");
        }
    }

    public static void openQQChat(String qq, String url) {
        openQqChat(qq, url);
    }

    public static void openChat(String qq) {
        openQqChat(qq, 0);
    }

    public static void openQq(String key, String group) {
        joinQqGroup(key, group);
    }

    public static void openGroupChat(String key, String group) {
        joinQqGroup(key, group);
    }

    /** Joins a QQ group by its key; without QQ the group number is copied and the user told. */
    public static void joinQqGroup(String key, String group) {
        Uri uri = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key);
        if (TextUtils.isEmpty(key) || !startView(uri)) {
            copyToClipboard(group);
            ToastUtils.show("未安装QQ，已复制QQ群号");
        }
    }

    public static void joinQQGroup(String key, String group) {
        joinQqGroup(key, group);
    }

    /** Customer service: the service QQ group when a key is given, the service QQ otherwise. */
    public static void contactService(String serviceId, String serviceKey) {
        if (!TextUtils.isEmpty(serviceKey)) {
            joinQqGroup(serviceKey, serviceId);
        } else {
            openQqChat(serviceId, 0);
        }
    }

    // ---------------------------------------------------------------- installed apps

    public static boolean isAppInstalled(String packageName) {
        return !TextUtils.isEmpty(packageName) && SdkUtils.isPackageInstalled(packageName);
    }

    public static boolean isInstalled(String packageName) {
        return isAppInstalled(packageName);
    }

    /** Starts the app's launcher screen; false when it has none. */
    public static boolean launchApp(Context context, String packageName) {
        Context ctx = context != null ? context : AppContext.getContext();
        Intent intent = TextUtils.isEmpty(packageName) ? null : ctx.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
        return true;
    }

    /** When the box's entry screen can't be started: the box's launcher screen with the jump data. */
    public static void fallbackJump(Activity activity, String targetPackage, String jumpData) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(targetPackage);
        if (intent == null) {
            Logger.log("sdkJumper,no launcher in " + targetPackage);
            return;
        }
        intent.putExtra("jumpData", jumpData);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** Packages of the running processes (each process name up to its ':' suffix). */
    public static List<String> getRunningPackages(Context context) {
        List<String> list = new ArrayList<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                String pkg = info.processName.split(":")[0];
                if (!list.contains(pkg)) {
                    list.add(pkg);
                }
            }
        }
        return list;
    }

    /** The box app's package as the global config names it. */
    public static String getHostPackageName() {
        OtherConfigInfo other = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        return other != null ? other.getAppPackageName() : "";
    }

    public static String getAppName() {
        return SdkUtils.getAppName(AppContext.getContext());
    }

    public static String getPlatform() {
        return "Android";
    }

    /** The device id the server knows this install by. */
    public static String getMid() {
        return SdkUtils.getUuid();
    }

    /** The Wi-Fi MAC address, or "" when the system hides it. */
    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if ("wlan0".equalsIgnoreCase(ni.getName()) && mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            Logger.log("mac: " + e.getMessage());
        }
        return "";
    }

    public static String getMac() {
        return getMacAddress();
    }

    // ---------------------------------------------------------------- icons by name

    /** A drawable of this app by name; 0 when there is none. */
    public static int getDrawableId(String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        Context ctx = AppContext.getContext();
        return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
    }

    public static int getVipIcon(int vipLevel) {
        return getDrawableId("app_ic_vip_" + vipLevel);
    }

    public static int getVipLevelIcon(int vipLevel) {
        return getVipIcon(vipLevel);
    }

    public static int getVipBadgeResId(int badgeType) {
        return getDrawableId("app_ic_vip_badge_" + badgeType);
    }

    public static int getGradeIcon(int grade) {
        return getDrawableId("app_ic_grade_" + grade);
    }

    public static int getGradeCrownRes(int grade) {
        return getDrawableId("app_ic_grade_crown_" + grade);
    }

    // ---------------------------------------------------------------- mode and style flags

    /** The box shows service pages full screen (not the side panel a game shows). */
    public static boolean isFullPageMode() {
        return true;
    }

    /** Coupon "use" launches or opens the game: the box can do that. */
    public static boolean isAppMode() {
        return true;
    }

    public static boolean isClickAllowed() {
        return true;
    }

    public static boolean isNewStyle() {
        return true;
    }

    public static boolean isStyleEnabled() {
        return true;
    }

    public static boolean isAlternateStyle() {
        return false;
    }

    public static boolean isListBackgroundEnabled() {
        return true;
    }

    public static boolean useListBackground() {
        return true;
    }

    public static boolean shouldSkipActivityPopup() {
        return false;
    }

    public static boolean shouldSkipPayDelay() {
        return false;
    }

    // ---------------------------------------------------------------- actions

    /** Type 2 is a claimed coupon. */
    public static void showCouponResult(String couponTitle, int type) {
        ToastUtils.show(type == 2 ? "领取成功：" + couponTitle : couponTitle);
    }

    /**
     * Keeps the speed chosen in the speed dialog. Changing the game's own clock needs the speed
     * engine, which this build does not have, so nothing else changes.
     */
    public static void setGameSpeed(float speed) {
        gameSpeed = speed;
        Logger.debug("speed", "game speed " + speed);
    }

    /**
     * Reads the global config JSON (as cached under KEY_SDK_GLOBAL_CONFIG) into
     * {@link SdkGlobalConfig#getInstance()}. The wire names are not known from the app, so each
     * part is read under the snake_case of its setter; the parts themselves are the entities'
     * own (Gson) shapes. Absent parts keep their values.
     */
    public static void parseGlobalConfig(String json) {
        try {
            JSONObject o = new JSONObject(json);
            Gson gson = new Gson();
            SdkGlobalConfig c = SdkGlobalConfig.getInstance();
            if (o.has("service_info")) c.setServiceInfo(gson.fromJson(o.getString("service_info"), ServiceInfo.class));
            if (o.has("rebate_intro_info")) c.setRebateIntroInfo(gson.fromJson(o.getString("rebate_intro_info"), RebateIntroInfo.class));
            if (o.has("control_info")) c.setControlInfo(gson.fromJson(o.getString("control_info"), ControlInfo.class));
            if (o.has("alt_intro")) c.setAltIntro(gson.fromJson(o.getString("alt_intro"), AltIntroInfo.class));
            if (o.has("chl_conf_info")) c.setChlConfInfo(gson.fromJson(o.getString("chl_conf_info"), ChlConfInfo.class));
            if (o.has("btgo_app_info")) c.setBtgoAppInfo(gson.fromJson(o.getString("btgo_app_info"), BtgoAppInfo.class));
            if (o.has("giving_score_info")) c.setGivingScoreInfo(gson.fromJson(o.getString("giving_score_info"), GivingScoreInfo.class));
            if (o.has("game_cloud_config_info")) c.setGameCloudConfigInfo(gson.fromJson(o.getString("game_cloud_config_info"), GameCloudConfigInfo.class));
            if (o.has("other_scattered_config_info")) c.setOtherScatteredConfigInfo(gson.fromJson(o.getString("other_scattered_config_info"), OtherConfigInfo.class));
            if (o.has("user_welfare_config_info")) c.setUserWelfareConfigInfo(gson.fromJson(o.getString("user_welfare_config_info"), UserWelfareConfigInfo.class));
            if (o.has("user_welfare_config_info1")) c.setUserWelfareConfigInfo1(gson.fromJson(o.getString("user_welfare_config_info1"), UserWelfareConfigInfo.class));
            c.setPrivacyCode(o.optInt("privacy_code", c.getPrivacyCode()));
            if (o.has("protocol_url")) c.setProtocolUrl(o.optString("protocol_url"));
            if (o.has("privacy_url")) c.setPrivacyUrl(o.optString("privacy_url"));
            if (o.has("protocol_child_url")) c.setProtocolChildUrl(o.optString("protocol_child_url"));
            if (o.has("sdk_url")) c.setSdkUrl(o.optString("sdk_url"));
            if (o.has("license_tips")) c.setLicenseTips(o.optString("license_tips"));
            if (o.has("welfare_tips")) c.setWelfareTips(o.optString("welfare_tips"));
            c.setGrayMode(o.optInt("gray_mode", c.getGrayMode()));
            c.setAutoLogin(o.optInt("auto_login", c.getAutoLogin()));
            c.setInit(true);
        } catch (Exception e) {
            Logger.log("global config unreadable: " + e.getMessage());
        }
    }

    /**
     * The 802 profile answer: while logged in it becomes the current user, keeping the session's
     * token when the profile carries none. A profile of another user id (a guest's "0") is ignored.
     */
    public static void handleUserProfile(UserProfile request, String data) {
        UserInfo profile = UserInfo.fromJson(data);
        UserInfo current = UserSession.getUserInfo();
        if (profile == null || current == null || !TextUtils.equals(profile.getUserId(), current.getUserId())) {
            return;
        }
        if (TextUtils.isEmpty(profile.getToken())) {
            profile.setToken(current.getToken());
        }
        UserSession.saveUser(profile);
    }
}
