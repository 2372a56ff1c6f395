/*
 * Stores app-wide boolean settings in the preferences module "btgo_setting" through PrefsBase's
 * getBoolean and putBoolean. Each getter supplies the default returned before any value has been
 * written. The singleton is built lazily with the application context. The game-recommend flag is
 * kept per user by prefixing its key with the current user id, while the other keys are shared by
 * all users.
 */
package app.util2;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;

import app.prefs.PrefsBase;
import account.UserSession;

/**
 * 简单的偏好设置存储辅助类
 */

public class SettingManager extends PrefsBase {

    //键
    private static final String KEY_AUTO_DELETE_AFTER_INSTALL = "atuo_delete_after_install";
    private static final String KEY_HAS_SHOWED_LICENCE = "has_showed_licence";
    private static final String KEY_AUTO_INSTALL = "atuo_install";
    private static final String KEY_ONLY_WIFI_DOWNLOAD = "only_wifi_download";
    private static final String KEY_USER_LOGOUT = "user_logout"; //用户是否主动登出

    private static final String KEY_GAME_RECOMMEND = "game_recommend";
    private static final String KEY_SHOW_NOVICE_GUIDE = "show_novice_guide";
    /**
     * Name of the preference file; changing it, or any key string above, makes values already
     * saved unreachable.
     */
    private static final String MODULE_NAME = "btgo_setting";


    public static SettingManager instance;


    public synchronized static SettingManager getInstance() {
        if (instance == null) {
            Context context = BaseApplication.getAppContext();
            // Uses the application context so the singleton holds no activity.
            instance = new SettingManager(context, MODULE_NAME);
        }
        return instance;
    }

    public SettingManager(Context context, String moduleName) {
        super(context, moduleName);
    }

    /**
     * 是否已经显示协议
     */
    public boolean isLicenceShown() {
        // False until setLicenceShown(true) is called.
        return getBoolean(KEY_HAS_SHOWED_LICENCE, false);
    }

    /**
     * 是否自动删除安装包
     */
    public boolean isAutoDeleteAfterInstall() {
        // Defaults to true, as do auto-install and wifi-only download.
        return getBoolean(KEY_AUTO_DELETE_AFTER_INSTALL, true);
    }

    /**
     * 是否自动安装,默认是
     */
    public boolean isAutoInstall() {
        return getBoolean(KEY_AUTO_INSTALL, true);
    }

    /**
     * 是否仅在wifi才下载
     */
    public boolean isOnlyWifiDownload() {
        return getBoolean(KEY_ONLY_WIFI_DOWNLOAD, true);
    }

    /**
     * 用户是否主动登出
     */
    public boolean isUserLogout() {
        // False unless setUserLogout(true) has been stored.
        return getBoolean(KEY_USER_LOGOUT, false);
    }

    /**
     * 是否自动删除安装包
     */
    public void setAutoDeleteAfterInstall(boolean autoDeleteAfterInstall) {
        putBoolean(KEY_AUTO_DELETE_AFTER_INSTALL, autoDeleteAfterInstall);
    }

    /**
     * 是否自动安装
     */
    public void setAutoInstall(boolean autoInstall) {
        putBoolean(KEY_AUTO_INSTALL, autoInstall);
    }


    /**
     * 是否已经显示协议
     */
    public void setLicenceShown(boolean shown) {
        putBoolean(KEY_HAS_SHOWED_LICENCE, shown);
    }

    /**
     * 是否仅在wifi才下载
     */
    public void setOnlyWifiDownload(boolean onlyWifiDownload) {
        putBoolean(KEY_ONLY_WIFI_DOWNLOAD, onlyWifiDownload);
    }

    /**
     * 用户是否主动登出
     */
    public void setUserLogout(boolean userLogout) {
        putBoolean(KEY_USER_LOGOUT, userLogout);
    }

    public boolean isGameRecommendEnabled() {
        StringBuilder keyBuilder = new StringBuilder();
        // Example: user id 42 gives the key "42game_recommend", with no separator; the default
        // true keeps recommendations on for a user who never changed it.
        keyBuilder.append(UserSession.getUserId());
        keyBuilder.append(KEY_GAME_RECOMMEND);
        return getBoolean(keyBuilder.toString(), true);
    }

    public void setGameRecommendEnabled(boolean enabled) {
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(UserSession.getUserId());
        keyBuilder.append(KEY_GAME_RECOMMEND);
        putBoolean(keyBuilder.toString(), enabled);
    }

    /**
     * 设置是否显示新手引导
     */
    public void setShowNoviceGuide(boolean show) {
        // Only written here; this class has no matching getter.
        putBoolean(KEY_SHOW_NOVICE_GUIDE, show);
    }
}
