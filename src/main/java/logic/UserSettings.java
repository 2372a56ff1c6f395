package logic;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppContext;

/** Per-device choices the user makes in dialogs, kept in SharedPreferences. */
public class UserSettings {

    private static final UserSettings INSTANCE = new UserSettings();

    public static UserSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
    }

    /** "Don't remind me again" of the promotion dialog. */
    public void setPromotionNoRemind(boolean noRemind) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putBoolean("promotion_no_remind", noRemind).apply();
        }
    }
}
