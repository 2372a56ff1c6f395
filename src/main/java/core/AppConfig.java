package core;

import app.prefs.PrefsBase;

/**
 * App-wide flags kept in the preferences, and the search box hint.
 */
public final class AppConfig extends PrefsBase {

    /** Hint of the search box; null shows none. */
    public static String searchHint;

    private static AppConfig instance;

    private AppConfig() {
        super(AppContext.getContext(), "btgo_app_config");
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /** Whether the tip of the intercept-register guide has been shown once. */
    public boolean isInterceptGuideTipShown() {
        return getBoolean("INTERCEPT_GUIDE_TIP_SHOWN", false);
    }

    public void setInterceptGuideTipShown(boolean shown) {
        putBoolean("INTERCEPT_GUIDE_TIP_SHOWN", shown);
    }
}
