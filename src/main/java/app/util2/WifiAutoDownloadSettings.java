/*
 * Stores per-user, per-package wifi auto-download choices in the preferences module
 * "btgo_wifi_auto_download". Each key joins a prefix, "_u", the current user id, "_" and the app
 * file hash, so the same package keeps separate values for each user. Three key families are kept:
 * the auto-download value, its checked state and the auto-start value. For the first two, whether
 * a key exists is queried separately from its value through getPrefs, which opens the file by the
 * module name.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivia.framework.base.BaseApplication;

import app.prefs.PrefsBase;
import account.UserSession;

/**
 * 简单的偏好设置存储辅助类
 */

public class WifiAutoDownloadSettings extends PrefsBase {

    public static WifiAutoDownloadSettings instance;

    //键
    private static final String KEY_PREFIX_WIFI_AUTO_DOWNLOAD = "wifi_auto_download_prefix";

    private static final String KEY_PREFIX_WIFI_AUTO_DOWNLOAD_CHECK = "wifi_auto_download_check_prefix";

    private static final String KEY_PREFIX_WIFI_AUTO_START_DOWNLOAD = "wifi_auto_start_download_prefix";

    private static final String MODULE_NAME = "btgo_wifi_auto_download";


    public synchronized static WifiAutoDownloadSettings getInstance() {
        if (instance == null) {
            Context context = BaseApplication.getAppContext();
            instance = new WifiAutoDownloadSettings(context, MODULE_NAME);
        }
        return instance;
    }

    public WifiAutoDownloadSettings(Context context, String moduleName) {
        super(context, moduleName);
    }


    /**
     * 获取wifi自动下载
     */
    public boolean isWifiAutoDownload(String appFileHash) {
        // Example: user id 7 and hash "abc" give "wifi_auto_download_prefix_u7_abc".
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(KEY_PREFIX_WIFI_AUTO_DOWNLOAD);
        keyBuilder.append("_u");
        keyBuilder.append(UserSession.getUserId());
        keyBuilder.append("_");
        keyBuilder.append(appFileHash);
        try {
            // Reports whether a value was ever saved, true or false: after
            // setWifiAutoDownload(hash, false) this returns true while isWifiAutoDownloadEnabled
            // returns false. Any error while reading yields false.
            return getPrefs().contains(keyBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取wifi自动下载的设置值
     */
    public boolean isWifiAutoDownloadEnabled(String appFileHash) {
        // Same key as isWifiAutoDownload and setWifiAutoDownload, built by concatenation; false
        // until a value is set.
        String key = KEY_PREFIX_WIFI_AUTO_DOWNLOAD + "_u"
                + UserSession.getUserId() + "_" + appFileHash;
        return getBoolean(key, false);
    }

    /**
     * 判断是否wifi去自动下载已选中
     *
     * @param appFileHash
     */
    public boolean isWifiAutoDownloadChecked(String appFileHash) {
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(KEY_PREFIX_WIFI_AUTO_DOWNLOAD_CHECK);
        keyBuilder.append("_u");
        keyBuilder.append(UserSession.getUserId());
        keyBuilder.append("_");
        keyBuilder.append(appFileHash);
        // Reads the checked state, which defaults to false; isWifiAutoDownloadCheck tells a stored
        // false from a missing key.
        return getBoolean(keyBuilder.toString(), false);
    }

    /**
     * 设置选中的wifi自动下载列表
     */
    public void setWifiAutoDownloadCheck(String appFileHash, boolean isChecked) {
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(KEY_PREFIX_WIFI_AUTO_DOWNLOAD_CHECK);
        keyBuilder.append("_u");
        keyBuilder.append(UserSession.getUserId());
        keyBuilder.append("_");
        keyBuilder.append(appFileHash);
        putBoolean(keyBuilder.toString(), isChecked);
    }


    /**
     * 判断是否已保存wifi自动下载的选中状态
     *
     * @param appFileHash
     */
    public boolean isWifiAutoDownloadCheck(String appFileHash) {
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(KEY_PREFIX_WIFI_AUTO_DOWNLOAD_CHECK);
        keyBuilder.append("_u");
        keyBuilder.append(UserSession.getUserId());
        keyBuilder.append("_");
        keyBuilder.append(appFileHash);
        // Presence check on the checked-state key; unlike isWifiAutoDownload, errors here are not
        // caught.
        return getPrefs().contains(keyBuilder.toString());
    }

    /**
     * 设置wifi自动下载
     *
     * @param appFileHash
     */
    public void setWifiAutoDownload(String appFileHash, boolean isAutoDownload) {
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(KEY_PREFIX_WIFI_AUTO_DOWNLOAD);
        keyBuilder.append("_u");
        keyBuilder.append(UserSession.getUserId());
        keyBuilder.append("_");
        keyBuilder.append(appFileHash);
        putBoolean(keyBuilder.toString(), isAutoDownload);
    }


    public void removeWifiAutoDownload(String appFileHash) {
        String key = KEY_PREFIX_WIFI_AUTO_DOWNLOAD + "_u"
                + UserSession.getUserId() + "_" + appFileHash;
        // After removal, isWifiAutoDownload returns false again, and the value getter falls back
        // to its default of false.
        remove(key);
    }

    public final SharedPreferences getPrefs() {
        // MODE_PRIVATE limits the file to this app.
        return getContext().getSharedPreferences(MODULE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 是否开启游戏wifi自动下载
     */
    public boolean isWifiAutoStartDownload(String appFileHash) {
        // A separate key family from the auto-download value, with a default of false.
        String key = KEY_PREFIX_WIFI_AUTO_START_DOWNLOAD
                + "_u"
                + UserSession.getUserId() + "_" + appFileHash;
        return getBoolean(key, false);
    }

    /**
     * 是否开启游戏wifi自动下载
     */
    public void setWifiAutoStartDownload(String appFileHash, boolean autoDownload) {
        String key = KEY_PREFIX_WIFI_AUTO_START_DOWNLOAD + "_u"
                + UserSession.getUserId() + "_" + appFileHash;
        putBoolean(key, autoDownload);
    }
}
