package app.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import core.AppContext;

/**
 * The accounts that logged in on this device, kept in SharedPreferences as Gson JSON, most
 * recent first, and which of them is the current one. The login screens list them; the current
 * user is the session's user across restarts.
 */
public class UserCache {

    public static final String PREFS = "user_cache";
    public static final String KEY_USERS = "users";
    public static final String KEY_CURRENT = "current_userid";

    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** All stored users, most recent first; never null. */
    public static synchronized ArrayList<UserInfo> getAccountList() {
        SharedPreferences sp = prefs();
        String json = sp == null ? null : sp.getString(KEY_USERS, null);
        ArrayList<UserInfo> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = GSON.fromJson(json, new TypeToken<ArrayList<UserInfo>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list == null ? new ArrayList<UserInfo>() : list;
    }

    /** The stored users with a bound phone, most recent first, as the SMS login page offers them. */
    public static List<UserInfo> getAccounts() {
        ArrayList<UserInfo> users = getAccountList();
        users.removeIf(u -> TextUtils.isEmpty(u.getBindPhoneNum()));
        return users;
    }

    public static List<UserInfo> getLocalUsers() {
        return getAccountList();
    }

    public static List<UserInfo> getRecentUsers() {
        return getAccountList();
    }

    private static void store(List<UserInfo> users, String currentId) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(KEY_USERS, GSON.toJson(users)).putString(KEY_CURRENT, currentId).commit();
        }
    }

    /** Stores the user at the head of the list (replacing the entry with its id) as the current user. */
    public static synchronized void saveUser(UserInfo user) {
        if (user == null) {
            return;
        }
        ArrayList<UserInfo> users = getAccountList();
        for (int i = users.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(users.get(i).getUserId(), user.getUserId())) {
                users.remove(i);
            }
        }
        users.add(0, user);
        store(users, user.getUserId());
    }

    /** The current user, or null when nobody is logged in. */
    public static UserInfo getCurrentUser() {
        SharedPreferences sp = prefs();
        String id = sp == null ? null : sp.getString(KEY_CURRENT, null);
        return TextUtils.isEmpty(id) ? null : getUserById(id);
    }

    public static UserInfo getUser() {
        return getCurrentUser();
    }

    public static UserInfo getUserInfo() {
        return getCurrentUser();
    }

    /** The most recently logged-in user, even after logout (the login screen prefills it). */
    public static UserInfo getLatestUser() {
        ArrayList<UserInfo> users = getAccountList();
        return users.isEmpty() ? null : users.get(0);
    }

    public static UserInfo getLastUserInfo() {
        return getLatestUser();
    }

    public static UserInfo getUserById(String userId) {
        for (UserInfo u : getAccountList()) {
            if (TextUtils.equals(u.getUserId(), userId)) {
                return u;
            }
        }
        return null;
    }

    /** The stored user with this user name. */
    public static UserInfo getUser(String userName) {
        for (UserInfo u : getAccountList()) {
            if (TextUtils.equals(u.getUserName(), userName)) {
                return u;
            }
        }
        return null;
    }

    public static synchronized void removeUser(UserInfo user) {
        if (user == null) {
            return;
        }
        ArrayList<UserInfo> users = getAccountList();
        for (int i = users.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(users.get(i).getUserId(), user.getUserId())) {
                users.remove(i);
            }
        }
        SharedPreferences sp = prefs();
        String current = sp == null ? null : sp.getString(KEY_CURRENT, null);
        store(users, TextUtils.equals(current, user.getUserId()) ? null : current);
    }

    public static void removeAccount(UserInfo user) {
        removeUser(user);
    }

    /** Forgets the current user; the stored accounts stay for the login screen. */
    public static synchronized void clearCurrent() {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().remove(KEY_CURRENT).commit();
        }
    }

    /** Forgets every stored account; true when it was written. */
    public static synchronized boolean clearAll() {
        SharedPreferences sp = prefs();
        return sp != null && sp.edit().clear().commit();
    }
}
