package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the app's settings classes: typed reads and writes of one SharedPreferences file,
 * named by the subclass. Writes are applied at once in memory and saved in the background.
 */
public class PrefsBase {

    private final Context context;

    private final SharedPreferences prefs;

    public PrefsBase(Context context, String fileName) {
        // Before the Application is attached (its attachBaseContext) there is no app context yet.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
