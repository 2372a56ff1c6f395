package f0;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.SdkContext;

/**
 * Which games have already shown the play-without-worry trial tip, kept in the app's preferences
 * so the tip appears once per package.
 */
public class TrialRecordManager {

    private static TrialRecordManager instance;

    private final SharedPreferences prefs;

    private TrialRecordManager(Context context) {
        prefs = context.getSharedPreferences("play_without_worry_trial", Context.MODE_PRIVATE);
    }

    public static synchronized TrialRecordManager getInstance() {
        if (instance == null) {
            instance = new TrialRecordManager(SdkContext.getAppContext());
        }
        return instance;
    }

    public boolean hasRecord(String packageName) {
        return prefs.getBoolean(String.valueOf(packageName), false);
    }

    public void addRecord(String packageName) {
        prefs.edit().putBoolean(String.valueOf(packageName), true).apply();
    }
}
