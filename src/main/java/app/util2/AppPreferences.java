/*
 * Stores app-wide flags, timestamps, counters and small JSON strings in one preferences file,
 * through the get/put helpers inherited from PrefsBase. Every getter passes a default, and that
 * default is the answer until the matching setter has run. Some keys end with the current
 * UserSession user id, an app id or a code. Those values are kept separately per user, game or
 * code, so the session must already hold the right user when they are read or written. Day-based
 * checks use local-midnight timestamps in seconds from getTodayStart and getThreeDaysLater; the
 * welfare dialog check uses milliseconds instead.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.prefs.PrefsBase;
import com.google.gson.reflect.TypeToken;
import account.UserSession;

/**
 * <p>
 * 应用的偏好设置<br>
 * {@link #getInstance()} 获取实例<br>
 * {@link #putInt(String, int)} 存储一个整型<br>
 * {@link #putLong(String, long)} 存储一个长整型<br>
 * {@link #putString(String, String)} 存储一个字符串<br>
 * {@link #putBoolean(String, boolean)} 存储一个布尔值<br>
 * {@link #getInt(String, int)} 获取一个整型<br>
 * {@link #getLong(String, long)} 获取一个长整型<br>
 * {@link #getString(String, String)} 获取一个字符串<br>
 * {@link #getBoolean(String, boolean)} 获取一个布尔值<br>
 */
public class AppPreferences extends PrefsBase {

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static AppPreferences instance;

    public AppPreferences(Context context, String filename) {
        super(context, filename);
    }

    /**
     * Synchronized so that two threads calling this at the same time don't both build an instance.
     * The first call needs BaseApplication's app context to be available and binds the instance to
     * the "btgo_preference" file.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            Context context = BaseApplication.getAppContext();
            instance = new AppPreferences(context, "btgo_preference");
        }
        return instance;
    }

    /** 是否是第一次启动程序 */
    public boolean isFirstLauncher() {
        // Defaults to true, so a fresh install reads as a first launch until markNotFirstLaunch
        // stores false.
        return getBoolean("IS_FIRST_LAUNCHER", true);
    }

    /** 标识程序已经不是第一次启动了 */
    public void markNotFirstLaunch() {
        putBoolean("IS_FIRST_LAUNCHER", false);
    }

    /** 获得首次安装日期 */
    public long getFirstInstallDate() {
        return getLong("FIRST_INSTALL_DATE", 0l);
    }

    /** 设置首次安装日期 */
    public void setFirstInstallDate(long installDate) {
        putLong("FIRST_INSTALL_DATE", installDate);
    }

    /** 设置是否需要上报Qg行为 */
    public void setNeedReportQgAction(boolean needReportQgAction) {
        putBoolean("IS_NEED_REPORT_QG_ACTION", needReportQgAction);
    }


    /** 是否自动登录 */
    public boolean isAutoLogin() {
        return getBoolean("IS_AUTO_LOGIN", true);
    }

    /** 设置是否自动登录 */
    public void setAutoLogin(boolean autoLogin) {
        putBoolean("IS_AUTO_LOGIN", autoLogin);
    }


    /** 获取是否需要上报QgAction */
    public boolean isNeedReportQgAction() {
        return getBoolean("IS_NEED_REPORT_QG_ACTION", false);
    }

    /** 获取QG行为上报类型 */
    public int getQgActionType() {
        return getInt("QG_ACTION_ACTION_TYPE", 0);
    }

    /** 设置QG行为上报类型 */
    public void setQgActionType(int type) {
        putInt("QG_ACTION_ACTION_TYPE", type);
    }

    /** 获取上次登录的类型 */
    public int getLastLoginType() {
        // -1 means no login type has been recorded yet.
        return getInt("LAST_LOGIN_TYPE", -1);
    }

    /** 设置上次登录的类型 */
    public void setLastLoginType(int loginType) {
        putInt("LAST_LOGIN_TYPE", loginType);
    }

    /** 获取上次登录的用户 */
    public String getLastLoginUserJson() {
        return getString("LAST_LOGIN_USER_JSON", null);
    }

    /** 设置上次登录的用户 */
    public void setLastLoginUserJson(String lastLoginUser) {
        putString("LAST_LOGIN_USER_JSON", lastLoginUser);
    }

    /** 获取保存的全局配置json */
    public String getGlobalConfig() {
        return getString("GLOBAL_CONFIG", null);
    }

    /** 保存全局配置json */
    public void setGlobalConfig(String globalConfigJson) {
        putString("GLOBAL_CONFIG", globalConfigJson);
    }

    /** 设置是否还原原始样式 */
    public void setMailiangRestoreOriginalStyle(boolean flag) {
        putBoolean("MAILIANG_IS_RESTORE_ORIGINAL_STYLE", flag);
    }

    /** 获取是否还原原始样式 */
    public boolean isMailiangRestoreOriginalStyle() {
        return getBoolean("MAILIANG_IS_RESTORE_ORIGINAL_STYLE", false);
    }

    /** 是否首次显示回归弹窗 */
    public boolean shouldShowReturnBackDialog(String appId) {
        // The app id is appended straight onto the key with no separator, so each game has its own
        // flag and every game starts at true.
        return getBoolean("IS_FIRST_SHOW_RETURNBACK_DIALOG" + appId, true);
    }

    /** 设置是否首次显示回归弹窗 */
    public void setFirstShowReturnBackDialog(String appId, boolean isFirst) {
        putBoolean("IS_FIRST_SHOW_RETURNBACK_DIALOG" + appId, isFirst);
    }

    /** 是否首次显示试玩弹窗 */
    public boolean shouldShowTrialDialog(String appId) {
        return getBoolean("IS_FIRST_SHOW_TRIAL_DIALOG" + appId, true);
    }

    /** 设置是否首次显示试玩弹窗 */
    public void setFirstShowTrialDialog(String appId, boolean isFirst) {
        putBoolean("IS_FIRST_SHOW_TRIAL_DIALOG" + appId, isFirst);
    }

    /** 启动时是否已请求过权限 */
    public boolean hasRequestPermissionWhenLaunch() {
        return getBoolean("HAS_REQUEST_PERMISSION_WHEN_LUANCH", false);
    }

    /** 设置启动时是否已请求过权限 */
    public void setHasRequestPermissionWhenLaunch(boolean isRequest) {
        putBoolean("HAS_REQUEST_PERMISSION_WHEN_LUANCH", isRequest);
    }

    /** Vip 服务弹窗 */
    public boolean shouldShowVipPayDialog() {
        // The key is per user. resetVipPayDialog stores false under the same key, which hides the
        // dialog for that user from then on.
        return getBoolean("VIP_SERVICES_DIALOG_SHOW_ON_PAY_" + UserSession.getUserId(), true);
    }

    public void resetVipPayDialog() {
        putBoolean("VIP_SERVICES_DIALOG_SHOW_ON_PAY_" + UserSession.getUserId(), false);
    }

    /** 返利时的Vip服务弹窗，每天显示一次 */
    public boolean shouldShowVipRebateDialog() {
        // The stored value is a local-midnight timestamp in seconds written by
        // setVipRebateDialogShown. 0, meaning never shown, allows the dialog.
        long lastTime = getLong("VIP_SERVICES_DIALOG_SHOW_ON_REBATE_" + UserSession.getUserId(), 0L);
        if (lastTime <= 0) {
            return true;
        }
        // This stays false for the rest of the day the dialog was shown and becomes true once the
        // next local midnight has passed, because the stored midnight is then earlier than the new
        // getTodayStart().
        return lastTime < getTodayStart();
    }

    /** Vip服务红点控制 */
    public boolean shouldShowVipRedPoint() {
        return getBoolean("VIP_SERVICES_PERSONAL_CENTER_RED_POINT_" + UserSession.getUserId(), true);
    }

    public void resetVipPersonalCenterRedPoint() {
        putBoolean("VIP_SERVICES_PERSONAL_CENTER_RED_POINT_" + UserSession.getUserId(), false);
    }

    public void setVipRebateDialogShown() {
        // Stores today's midnight rather than the current time, so the once-a-day check works on
        // calendar days and not on a rolling 24 hours.
        putLong("VIP_SERVICES_DIALOG_SHOW_ON_REBATE_" + UserSession.getUserId(), getTodayStart());
    }

    /**
     * 是否显示实际下载进度
     */
    public boolean isShowRealDownloadProgress() {
        return getBoolean("IS_SHOW_REAL_DOWNLOAD_PROGRESS", false);
    }

    /**
     * 设置是否显示实际下载进度
     */
    public void setShowRealDownloadProgress(boolean isShow) {
        putBoolean("IS_SHOW_REAL_DOWNLOAD_PROGRESS", isShow);
    }

    /** 获取红点对应的版本号 */
    public String getRedDotVersionCode(int code) {
        // Each code has its own key and the default is "0", so a code that has never been stored
        // reads as version "0".
        return getString("RED_DOT_VERSION_CODE" + code, "0");
    }

    /** 设置红点对应的版本号 */
    public void setRedDotVersionCode(int code, String version) {
        putString("RED_DOT_VERSION_CODE" + code, version);
    }

    /**
     * 渠道包是否已通过
     */
    public boolean isPassedChannelPackage() {
        return getBoolean("IS_PASSED_CHANNEL_PACKAGE", false);
    }

    public void setPassedChannelPackage(boolean isPass) {
        putBoolean("IS_PASSED_CHANNEL_PACKAGE", isPass);
    }


    /** 是否显示渠道礼包弹窗 */
    public boolean shouldShowChannelGiftDialog() {
        return getBoolean("CHANNEL_GIFT_DIALOG_CONFIG", true);
    }

    public void resetChannelGiftDialog() {
        putBoolean("CHANNEL_GIFT_DIALOG_CONFIG", false);
    }

    /** 距上次显示福利弹窗是否已超过一天 */
    public boolean shouldShowWelfareDialog() {
        long lastTime = getWelfareDialogTime();
        // Works in milliseconds: 24 * 60 * 60 * 1000L = 86,400,000. A never-set time of 0 gives a
        // huge difference, so the dialog shows. The setter must be given a currentTimeMillis-style
        // value for this to hold.
        return System.currentTimeMillis() - lastTime >= 24 * 60 * 60 * 1000L;
    }

    /** 设置福利弹窗显示时间 */
    public void setWelfareDialogTime(long time) {
        putLong("SHOW_WELFARE_DIALOG_TIME", time);
    }

    /** 获取福利弹窗显示时间 */
    public long getWelfareDialogTime() {
        return getLong("SHOW_WELFARE_DIALOG_TIME", 0);
    }

    /** 设置新手福利弹窗显示时间 */
    public void setNewbieWelfareDialogTime(String appId, long time) {
        putLong("SHOW_NEWBIE_WELFARE_DIALOG_TIME" + appId, time);
    }

    /** 获取新手福利弹窗显示时间 */
    public long getNewbieWelfareDialogTime(String appId) {
        return getLong("SHOW_NEWBIE_WELFARE_DIALOG_TIME" + appId, 0);
    }

    /** 设置节日弹窗显示时间 */
    public void setFestivalDialogTime(long time) {
        putLong("SHOW_FESTIVAL_DIALOG_TIME", time);
    }

    /** 获取节日弹窗显示时间 */
    public long getFestivalDialogTime() {
        return getLong("SHOW_FESTIVAL_DIALOG_TIME", 0);
    }

    /** 设置退出APP弹窗显示时间 */
    public void setExitAppDialogTime(long time) {
        putLong("SHOW_EXIT_APP_DIALOG_TIME", time);
    }

    /** 获取退出APP弹窗显示时间 */
    public long getExitAppDialogTime() {
        return getLong("SHOW_EXIT_APP_DIALOG_TIME", 0);
    }

    /** 不再提醒的期限已过时才显示游戏推荐 */
    public boolean shouldShowGameRecommend() {
        // Holds the end of a no-reminder period in epoch seconds, written by
        // setGameRecommendReminder. 0 means no period is active.
        long lastTime = getLong("GAME_RECOMMEND_NO_REMINDER_" + UserSession.getUserId(), 0L);
        if (lastTime <= 0) {
            return true;
        }
        // Compares against the current time converted to seconds, matching the unit of
        // getThreeDaysLater.
        return lastTime < System.currentTimeMillis() / 1000L;
    }

    /** 开启时记录三天后的时间，关闭时清零 */
    public void setGameRecommendReminder(boolean flag) {
        String key = "GAME_RECOMMEND_NO_REMINDER_" + UserSession.getUserId();
        if (flag) {
            // Turning the reminder on sets the expiry to three days after today's local midnight.
            // From any time during the day, this hides recommendations until that midnight.
            putLong(key, getThreeDaysLater());
        } else {
            putLong(key, 0L);
        }
    }

    /** 本地时区当天零点再加三天的时间（秒） */
    public final long getThreeDaysLater() {
        // Works in epoch seconds. Adding the zone's raw offset, which excludes daylight saving,
        // turns time into local wall-clock seconds; v % 86400 is then the seconds elapsed since
        // local midnight.
        long time = System.currentTimeMillis() / 1000;
        long v = ((TimeZone.getDefault().getRawOffset() / 1000) + time);
        // With a UTC+8 offset (28800 s) and time = 867600 (01:00 UTC): v = 896400 and v % 86400 =
        // 32400, so midnight = 835200. Adding 259200 returns 1094400.
        return time - v % (24 * 60 * 60) + 3 * 24 * 60 * 60;
    }

    /** 本地时区当天零点的时间（秒） */
    public final long getTodayStart() {
        long time = System.currentTimeMillis() / 1000;
        long v = ((TimeZone.getDefault().getRawOffset() / 1000) + time);
        // Same arithmetic as getThreeDaysLater without the three-day addition. In the UTC+8
        // example, 867600 becomes 835200, which is local 00:00 of the current day.
        return time - v % (24 * 60 * 60);
    }

    /** 保存boss账号已经显示弹窗 */
    public void setBossBillDialogShown(String bossId) {
        // The key joins the user id and the boss id with "_", so the flag is tracked per pair.
        putBoolean("BOSS_BILL_DIALOG_SHOWED_" + UserSession.getUserId() + "_" + bossId, true);
    }

    /** 是否boss账号弹窗已经显示 */
    public boolean isBossBillDialogShown(String bossId) {
        return getBoolean("BOSS_BILL_DIALOG_SHOWED_" + UserSession.getUserId() + "_" + bossId, false);
    }

    /** 设置游戏搜索历史 */
    public void setGameSearchHistory(List<String> data) {
        // Stores the list as a JSON array string, which getGameSearchHistory reads back.
        putString("GAME_SEARCH_HISTORY", new Gson().toJson(data));
    }

    /** 获取游戏搜索历史 */
    public List<String> getGameSearchHistory() {
        // A missing key gives "" and therefore an empty list.
        String historyString = getString("GAME_SEARCH_HISTORY", "");

        if (!TextUtils.isEmpty(historyString)) {
            try {
                Type type = new TypeToken<List<String>>() {
                }.getType();
                // If parsing throws, the exception is caught and an empty list is returned
                // instead.
                return new Gson().fromJson(historyString, type);
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>(0);
            }
        } else {
            return new ArrayList<>(0);
        }
    }

    /** 设置传奇手游搜索历史 */
    public void setChuanQiSearchHistory(List<String> data) {
        putString("CHUAN_QI_GAME_SEARCH_HISTORY", new Gson().toJson(data));
    }

    /** 获取传奇手游搜索历史 */
    public List<String> getChuanQiSearchHistory() {
        // Same storage scheme as the game search history, but under its own key.
        String historyString = getString("CHUAN_QI_GAME_SEARCH_HISTORY", "");
        if (!TextUtils.isEmpty(historyString)) {
            try {
                Type type = new TypeToken<List<String>>() {
                }.getType();
                return new Gson().fromJson(historyString, type);
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>(0);
            }
        } else {
            return new ArrayList<>(0);
        }
    }

    /** 获取视频播放方式 */
    public int getVideoPlayType() {
        // Defaults to play type 1 when nothing has been stored.
        return getInt("SETTING_VIDEO_PLAY_TYPE", 1);
    }


    /** 保存视频播放方式 */
    public void setVideoPlayType(int type) {
        putInt("SETTING_VIDEO_PLAY_TYPE", type);
    }

    /** 设置是否已打开过游戏偏好设置页面 */
    public void setHasOpenedGamePreferenceActivity(boolean isOpen) {
        putBoolean("HAS_OPENED_GAMEPREFERENCE_ACTIVITY", isOpen);
    }

    public boolean hasOpenedGamePreferenceActivity() {
        return getBoolean("HAS_OPENED_GAMEPREFERENCE_ACTIVITY", false);
    }

    /** 设置在非Wifi环境播放视频的提醒时间 */
    public void setVideoPlayMobileNetReminderTime(long times) {
        putLong("THE_REMINDER_OF_VIDEO_PLAY_MOBILE_NET", times);
    }

    /** 获得在非Wifi环境播放视频的提醒时间 */
    public long getVideoPlayMobileNetReminderTime() {
        return getLong("THE_REMINDER_OF_VIDEO_PLAY_MOBILE_NET", 0l);
    }

    /** 保存消息显示的次数 */
    public void setMsgShowTime(String id, int times) {
        // Only one message id is tracked at a time. Saving a count for a new id replaces both the
        // id and the count of the previous one.
        putString("MSG_SHOW_TIME_ID", id);
        putInt("MSG_SHOW_TIME", times);
    }

    /** 获得消息显示的次数 */
    public int getMsgShowTime(String id) {
        String msgId = getString("MSG_SHOW_TIME_ID", "");
        // If the stored id does not match the requested one, the count is 0, so each new message
        // starts counting from zero.
        if (TextUtils.equals(msgId, id)) {
            return getInt("MSG_SHOW_TIME", 0);
        }
        return 0;
    }

    /** 是否已显示过主页面引导 */
    public boolean isShowedMainPagerGuide() {
        return getBoolean("IS_SHOWED_MAIN_PAGER_GUIDE", false);
    }

    /** 设置已经显示过主页面引导 */
    public void setShowedMainPagerGuide(boolean isShowed) {
        putBoolean("IS_SHOWED_MAIN_PAGER_GUIDE", isShowed);
    }

    /** 是否已经显示过开通VIP提示 */
    public boolean hasShowedOpenVipTip() {
        return getBoolean("HAS_SHOWED_OPEN_VIP_TIP", false);
    }

    /** 设置已经显示过开通VIP提示 */
    public void setHasShowedOpenVipTip(boolean isHasShowed) {
        putBoolean("HAS_SHOWED_OPEN_VIP_TIP", isHasShowed);
    }

    /**
     * 设置VIP到期弹框显示
     */
    public void setHasShowVipExpireDialog(String userId, boolean isShow) {
        putBoolean("IS_HAS_SHOW_VIP_EXPIRE_DIALOG" + userId, isShow);
    }


    /** 是否需要弹出交易市场弹框 */
    public boolean isShowFleaMarketDialog(String userid) {
        // The user id is passed in and appended directly to the key. The default of true shows the
        // dialog once per user until it is set to false.
        return getBoolean("IS_SHOW_FLEA_MARKET_DIALOG" + userid, true);
    }

    /** 设置是否需要弹出交易市场弹框 */
    public void setShowFleaMarketDialog(String userid, boolean isFirst) {
        putBoolean("IS_SHOW_FLEA_MARKET_DIALOG" + userid, isFirst);
    }

    /** 增加添加启动广告 */
    public void addSplashImgUrl(String url) {
        // URLs are kept as one comma-joined string. The first URL is stored as it is, and later
        // ones are appended after a comma. Duplicates are not checked, so adding the same URL
        // twice stores it twice.
        String urlList = getSplashImgUrlList();
        if (TextUtils.isEmpty(urlList)) {
            putString("SPLASH_IMG_URL_LIST", url);

        } else {
            putString("SPLASH_IMG_URL_LIST", urlList + "," + url);
        }
    }

    /** 获取启动广告图片链接列表 */
    public String getSplashImgUrlList() {
        return getString("SPLASH_IMG_URL_LIST", "");
    }

    /** 清空启动广告列表 */
    public void clearSplashImgUrlList() {
        // Clearing writes "", which addSplashImgUrl then treats as an empty list.
        putString("SPLASH_IMG_URL_LIST", "");
    }


    /** 设置唤起福利中心的参数（礼包id） */
    public void setMainTabWelfareCenterGiftVipId(String id) {
        putString("MAIN_TAB_WELFARE_CENTER_GIFT_VIP_ID", id);
    }

    /** 获取唤起福利中心的参数（礼包id） */
    public String getMainTabWelfareCenterGiftVipId() {
        return getString("MAIN_TAB_WELFARE_CENTER_GIFT_VIP_ID", "");
    }

    /** 福利中心tips是否显示 */
    public boolean shouldShowWelfareTips(String jumpUrl) {
        // The tips flag is stored per user.
        String key = "MAIN_TAB_WELFARE_TIPS_" + UserSession.getUserId();
        // Only a link starting with "http" (which includes https) can show the tips. In that case
        // the stored flag decides, defaulting to true.
        if (!TextUtils.isEmpty(jumpUrl) && jumpUrl.startsWith("http")) {
            if (getBoolean(key, true)) {
                return true;
            }
        } else {
            // With no usable link the flag is set back to true and false is returned. A later call
            // with a valid link therefore shows the tips again, even if they had been dismissed.
            putBoolean(key, true);
            // 没有链接 再次处理下 tips重置
            return false;
        }
        return false;
    }

    public void resetMainTabWelfareTips() {
        // Stores false, which hides the tips for this user until a call without a valid link turns
        // them back on.
        putBoolean("MAIN_TAB_WELFARE_TIPS_" + UserSession.getUserId(), false);
    }
}
