/*
 * Persists app-wide flags, counters, ids and timestamps in one preferences store named
 * "btgo_setting". The store is reached through a single lazily created shared instance. Each
 * getter and setter pair reads and writes the same string key through the get/put helpers
 * inherited from PrefsBase, and a getter returns its default when the key was never written.
 * Several keys add the current UserSession user id, and sometimes a type or id, so each user keeps
 * separate values. The reminder methods store second-based timestamps derived from local midnight
 * and later compare them with the current time to decide whether a suppression still applies.
 */
package app.price;

import android.content.Context;

import java.util.TimeZone;

import core.AppContext;
import app.prefs.PrefsBase;
import account.UserSession;

/**
 * 本应用的一些设置
 * */
public class AppSettings extends PrefsBase {

	/**
	 * Holds the shared instance once getInstance has run; it stays null before that.
	 */
	public static AppSettings instance;

	/**
	 * Takes the application context from AppContext, so callers need no Context of their own.
	 */
	public static synchronized AppSettings getDefault() {
		Context context = AppContext.getContext();
		return getInstance(context);
	}

	/**
	 * Creation is lazy and synchronized: only the first call's context builds the instance, and
	 * every later call returns that same object whatever context it passes.
	 */
	public static synchronized AppSettings getInstance(Context context) {
		if (instance == null) {
			instance = new AppSettings(context, "btgo_setting");
		}

		return instance;
	}

	public AppSettings(Context context, String fileName) {
		super(context, fileName);
	}

	public int getPrivacyVersionCode() {
		return getInt("PRIVACY_VERSION_CODE", 0);
	}

	public String getRebateListLastPayTime() {
		return getString("REBATE_LIST_LAST_PAY_TIME", "");
	}

	public int getPayTypeWhenClickPayNow() {
		return getInt("PAY_TYPE_WHEN_CLICK_PAY_NOW", 0);
	}

	public int getSdkDebugScreenOrientation() {
		return getInt("SDK_DEBUG_SCREEN_ORIENTATION", 0);
	}

	/**
	 * The key is "SERVER_HOST_TYPE" followed directly by debugServer, so "A" reads
	 * "SERVER_HOST_TYPEA" and each debugServer string has its own slot; -1 means that slot was
	 * never set.
	 */
	public int getServerHostType(String debugServer) {
		return getInt("SERVER_HOST_TYPE" + debugServer, -1);
	}

	public long getSystemMsgLastTime() {
		return getLong("SYSTEM_MSG_LAST_TIME", 0L);
	}

	public int getTextPushMsgId() {
		return getInt("TEXT_PUSH_MSG_ID", -1);
	}

	public String getTouTiaoOaidCache() {
		return getString("TOU_TIAO_OAID_CACHE", "");
	}

	public long getUpdateDownloadRequestId() {
		return getLong("UPDATE_DOWNLOAD_MANAGER_REQUEST_ID", 0L);
	}

	public int getUpdatePushMsgId() {
		return getInt("UPDATE_PUSH_MSG_ID", -1);
	}

	/**
	 * Reads with the sentinel default -100 instead of 0, so a stored 0 counts as set while a
	 * missing key does not; the plain getter cannot tell those two apart.
	 */
	public boolean isSdkDebugScreenOrientationSet() {
		return getInt("SDK_DEBUG_SCREEN_ORIENTATION", -100) != -100;
	}

	public final boolean isUserAutoLogin() {
		return getBoolean("USER_IS_AUTO_LOGIN", false);
	}

	public boolean isUserLogout() {
		return getBoolean("USER_IS_LOGOUT", false);
	}

	public boolean isSdkOpenPhoneReg() {
		return getBoolean("SDK_IS_OPEN_PHONE_REG", false);
	}

	public void setPayTypeWhenClickPayNow(int type) {
		putInt("PAY_TYPE_WHEN_CLICK_PAY_NOW", type);
	}

	public void setAppPushMsgId(int id) {
		putInt("APP_PUSH_MSG_ID", id);
	}

	public void setCommentMsgLastId(String last_id) {
		putString("COMMENT_MSG_LASTID", last_id);
	}

	public void setFirstInstallDate(long time) {
		putLong("FIRST_INSTALL_DATE", time);
	}

	public void setHasConfirmPrivacyPolicy(boolean is) {
		putBoolean("HAS_CONFIRM_PRIVACY_POLICY", is);
	}

	public void setHasReportStatisActivation(boolean is) {
		putBoolean("HAS_REPORT_STATIS_ACTIVATION", is);
	}

	public void setHasShowVipServiceDialog(boolean shown) {
		putBoolean("HAS_SHOW_VIP_SERVICE_DIALOG", shown);
	}

	public void setAppHasUsedAlipay(boolean set) {
		putBoolean("APP_HAS_USED_ALIPAY", set);
	}

	public final void setUserAutoLogin(boolean set) {
		putBoolean("USER_IS_AUTO_LOGIN", set);
	}

	public void setFirstLoadSdkConfig(int config) {
		putInt("IS_FIRST_LOAD_SDK_CONFIG", config);
	}

	public void setUserLogout(boolean logout) {
		putBoolean("USER_IS_LOGOUT", logout);
	}

	public void setShowDownloadAppTip(boolean show) {
		putBoolean("IS_SHOW_DOWNLOAD_APP_TIP", show);
	}

	public void setLastReportAppStartTime(long t) {
		putLong("LAST_REPORT_APP_START_TIME", t);
	}

	public void setLastUserDataFilePath(String userDataFilePath) {
		putString("LAST_USER_DATA_FILE_PATH", userDataFilePath);
	}

	public void setSdkOpenPhoneReg(boolean set) {
		putBoolean("SDK_IS_OPEN_PHONE_REG", set);
	}

	public int getAppPushMsgId() {
		return getInt("APP_PUSH_MSG_ID", -1);
	}

	public void setPersonalMsgLastTime(long time) {
		putLong("PERSONAL_MSG_LAST_TIME", time);
	}

	public String getCommentMsgLastId() {
		return getString("COMMENT_MSG_LASTID", "");
	}

	public void setPrivacyVersionCode(int code) {
		putInt("PRIVACY_VERSION_CODE", code);
	}

	public long getFirstInstallDate() {
		return getLong("FIRST_INSTALL_DATE", 0L);
	}

	public void setRebateListLastPayTime(String time) {
		putString("REBATE_LIST_LAST_PAY_TIME", time);
	}

	public boolean hasConfirmedPrivacyPolicy() {
		return getBoolean("HAS_CONFIRM_PRIVACY_POLICY", false);
	}

	public boolean hasReportedStatisActivation() {
		return getBoolean("HAS_REPORT_STATIS_ACTIVATION", false);
	}

	public boolean hasShownVipServiceDialog() {
		return getBoolean("HAS_SHOW_VIP_SERVICE_DIALOG", false);
	}

	public boolean hasAppUsedAlipay() {
		return getBoolean("APP_HAS_USED_ALIPAY", false);
	}

	public void setServerHostType(String debugServer, int type) {
		putInt("SERVER_HOST_TYPE" + debugServer, type);
	}

	public int getFirstLoadSdkConfig() {
		// Defaults to 1 when nothing has been stored, unlike the other int keys here.
		return getInt("IS_FIRST_LOAD_SDK_CONFIG", 1);
	}

	public void setSystemMsgLastTime(long time) {
		putLong("SYSTEM_MSG_LAST_TIME", time);
	}

	public boolean shouldShowDownloadAppTip() {
		// Defaults to true, so the tip shows until setShowDownloadAppTip(false) is called.
		return getBoolean("IS_SHOW_DOWNLOAD_APP_TIP", true);
	}

	public void setTextPushMsgId(int id) {
		putInt("TEXT_PUSH_MSG_ID", id);
	}

	public long getLastReportAppStartTime() {
		return getLong("LAST_REPORT_APP_START_TIME", 0L);
	}

	public void setTouTiaoOaidCache(String oaid) {
		putString("TOU_TIAO_OAID_CACHE", oaid);
	}

	public String getLastUserDataFilePath() {
		return getString("LAST_USER_DATA_FILE_PATH", "");
	}

	public void setUpdateDownloadRequestId(long download_id) {
		putLong("UPDATE_DOWNLOAD_MANAGER_REQUEST_ID", download_id);
	}

	public long getPersonalMsgLastTime() {
		return getLong("PERSONAL_MSG_LAST_TIME", 0L);
	}

	public void setUpdatePushMsgId(int id) {
		putInt("UPDATE_PUSH_MSG_ID", id);
	}








	/**
	 * Writes ts only when it is positive and no positive install date is stored yet, so repeated
	 * calls keep the first recorded value.
	 */
	public void initFirstInstall(long ts) {
		if (ts > 0L && getFirstInstallDate() <= 0L) {
			setFirstInstallDate(ts);
		}

	}

	/**
	 * Keyed by user id and type: user id 42 with type 3 reads "SDK_RED_DOT_LAST_TIME_42_3", the
	 * same key setRedDotLastTime builds.
	 */
	public long getRedDotLastTime(int type) {
		return getLong("SDK_RED_DOT_LAST_TIME_" + UserSession.getUserId() + "_" + type, 0L);
	}

	/**
	 * Returns true when nothing is stored or the stored deadline in seconds is already before now;
	 * it returns false only while a deadline written by setVipDialogNoReminder(true) is still
	 * ahead.
	 */
	public boolean isVipDialogNoReminder() {
		long ts = getLong("BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_" + UserSession.getUserId(), 0L);
		if(ts <= 0L) return true;
		return ts < (System.currentTimeMillis() / 1000L);
	}

	/**
	 * The setter stores today's local midnight, so on that same day ts equals getTodayStart() and
	 * this returns false; from the next local day on, or when nothing is stored, it returns true.
	 */
	public boolean isGameNoticeNoReminderToday() {
		long ts = getLong("GAME_ACTIVITY_NOTICE_NO_REMINDER_TODAY_" + UserSession.getUserId(), 0L);
		if(ts <= 0L) return true;
		return ts < getTodayStart();
	}

	/**
	 * Same rule as the game notice check, but with a separate key for each user and notice id.
	 */
	public boolean isNoticeNoReminderToday(String id) {
		long ts = getLong("NOTICE_NO_REMINDER_TODAY_" + UserSession.getUserId() + "_" + id, 0L);
		if(ts <= 0L) return true;
		return ts < getTodayStart();
	}

	public boolean isVipDialogNoReminderToday() {
		long ts = getLong("BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_TODAY_" + UserSession.getUserId(), 0L);
		if(ts <= 0L) return true;
		return ts < getTodayStart();
	}

	public void setGameHdRedDotTime(long time) {
		// Unlike setRedDotLastTime, no underscore separates the prefix from the user id.
		putLong("SDK_GAME_HD_RED_DOT_LAST_TIME" + UserSession.getUserId(), time);
	}

	public void setRedDotMsg(int msgNum) {
		putInt("SDK_RED_DOT_MSG_" + UserSession.getUserId(), msgNum);
	}

	public void setRedDotLastTime(int type, long time) {
		putLong("SDK_RED_DOT_LAST_TIME_" + UserSession.getUserId() + "_" + type, time);
	}

	public void setVipDialogNoReminder(boolean no) {
		String key = "BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_" + UserSession.getUserId();
		// true stores a deadline three local days ahead; false stores 0, which
		// isVipDialogNoReminder treats as not set.
		if(no){
			putLong(key, getNextThreeDayEnd());
		}else{
			putLong(key,0);
		}
	}
	public void setGameNoticeNoReminderToday(boolean noReminder) {
		String key = "GAME_ACTIVITY_NOTICE_NO_REMINDER_TODAY_" + UserSession.getUserId();
		if (noReminder) {
			// Storing today's midnight rather than the current time makes the check lapse at the
			// next local midnight.
			putLong(key, getTodayStart());
		} else {
			putLong(key, 0);
		}
	}

	public void setNoticeNoReminderToday(String id, boolean noReminder) {
		String key = "NOTICE_NO_REMINDER_TODAY_" + UserSession.getUserId() + "_" + id;
		if (noReminder) {
			putLong(key, getTodayStart());
		} else {
			putLong(key, 0);
		}
	}

	public void setVipDialogNoReminderToday(boolean noReminder) {
		String key = "BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_TODAY_" + UserSession.getUserId();
		if (noReminder) {
			putLong(key, getTodayStart());
		} else {
			putLong(key, 0);
		}
	}

	/**
	 * Same local-midnight formula as getTodayStart plus three days of 86400 seconds: a midnight of
	 * 57600 gives 57600 + 259200 = 316800.
	 */
	public final long getNextThreeDayEnd() {
		long nowTs = System.currentTimeMillis() / 1000L;
		int zoneOffset = TimeZone.getDefault().getRawOffset() / 1000;
		long weeTs = nowTs - (nowTs + (long)zoneOffset) % 86400L;
		return weeTs + 3 * 86400L;
	}

	// Local midnight of the current day, in seconds.
	public final long getTodayStart() {
		// Uses only the raw zone offset, so daylight saving time is not applied. Example: nowTs
		// 100000 and offset 28800 give (100000 + 28800) % 86400 = 42400, so the result is 100000 -
		// 42400 = 57600.
		long nowTs = System.currentTimeMillis() / 1000L;
		int zoneOffset = TimeZone.getDefault().getRawOffset() / 1000;
		return nowTs - (nowTs + (long)zoneOffset) % 86400L;
	}

}
