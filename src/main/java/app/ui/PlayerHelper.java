package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.util2.AppPreferences;
import core.AppContext;
import toast.ToastUtils;

/**
 * Whether list and detail videos start by themselves, from the user's video play setting
 * (AppPreferences.getVideoPlayType: 0 never, 1 on Wi-Fi only (the default), 2 always), and the
 * player listener that warns once a day when a video plays on mobile data.
 */
public class PlayerHelper {

    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    public static boolean canAutoPlay() {
        int type = AppPreferences.getInstance().getVideoPlayType();
        return type == 2 || (type == 1 && isWifi());
    }

    public static boolean canPlay() {
        return canAutoPlay();
    }

    public static boolean isPlayAllowed() {
        return canAutoPlay();
    }

    public static boolean shouldAutoPlay() {
        return canAutoPlay();
    }

    /** A video started: off Wi-Fi, tells the user it uses mobile data, at most once a day. */
    public static void onPlayerEvent() {
        AppPreferences prefs = AppPreferences.getInstance();
        long now = System.currentTimeMillis();
        if (!isWifi() && now - prefs.getVideoPlayMobileNetReminderTime() > DAY_MS) {
            prefs.setVideoPlayMobileNetReminderTime(now);
            ToastUtils.show("当前为非WiFi环境，请注意流量消耗");
        }
    }

    public static void onPlayerStateChanged() {
        onPlayerEvent();
    }

    private static boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm != null ? cm.getNetworkCapabilities(cm.getActiveNetwork()) : null;
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
