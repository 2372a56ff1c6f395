package config;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppContext;

/**
 * Where the app's server is. The address is a setting, never a host written in the code: the
 * system property {@code server.url} (for runs and tests), else the value stored under
 * {@link #KEY_BASE_URL}, else this machine. The base URL ends in "/?" as its callers expect
 * ({@code getBaseUrl().replace("/?", "") + "/html/..."}).
 */
public class ServerConfig {

    public static final String PREFS = "server_config";
    public static final String KEY_URL_TYPE = "url_type";
    public static final String KEY_BASE_URL = "base_url";

    /** Used when nothing else is set: this machine. */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:7601/?";

    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** 0 online, 1 online test, 2 test; chosen in DebugActivity and kept across restarts. */
    public static int getUrlType() {
        SharedPreferences sp = prefs();
        return sp == null ? 0 : sp.getInt(KEY_URL_TYPE, 0);
    }

    public static void setUrlType(int type) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putInt(KEY_URL_TYPE, type).commit();
        }
    }

    /**
     * The server address for the current URL type: "server.url" or "server.url.&lt;type&gt;" as a
     * system property, then the stored value, then {@link #DEFAULT_BASE_URL}. A value without the
     * trailing "/?" gets it added.
     */
    public static String getBaseUrl() {
        String url = System.getProperty("server.url." + getUrlType(), System.getProperty("server.url"));
        if (url == null) {
            SharedPreferences sp = prefs();
            url = sp == null ? null : sp.getString(KEY_BASE_URL, null);
        }
        if (url == null || url.isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        if (!url.endsWith("/?")) {
            url = (url.endsWith("/") ? url : url + "/") + "?";
        }
        return url;
    }

    /** The endpoint every command batch goes to: the base URL without its "?". */
    public static String getApiUrl() {
        String base = getBaseUrl();
        return base.substring(0, base.length() - 1);
    }
}
