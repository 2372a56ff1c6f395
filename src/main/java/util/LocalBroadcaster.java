package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import core.AppContext;

/**
 * The app's one in-process broadcaster (LocalBroadcastManager on the application context):
 * actions such as login, logout and user changes go to the receivers registered for them.
 */
public class LocalBroadcaster {

    private static LocalBroadcastManager manager() {
        Context context = AppContext.getContext();
        return context == null ? null : LocalBroadcastManager.getInstance(context);
    }

    public static void send(Intent intent) {
        LocalBroadcastManager m = manager();
        if (m != null && intent != null) {
            m.sendBroadcast(intent);
        }
    }

    public static void sendBroadcast(Intent intent) {
        send(intent);
    }

    /** Sends an intent with just this action. */
    public static void send(String action) {
        send(new Intent(action));
    }

    public static void register(BroadcastReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager m = manager();
        if (m != null && receiver != null) {
            m.registerReceiver(receiver, filter);
        }
    }

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        register(receiver, filter);
    }

    public static void unregister(BroadcastReceiver receiver) {
        LocalBroadcastManager m = manager();
        if (m != null && receiver != null) {
            m.unregisterReceiver(receiver);
        }
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        unregister(receiver);
    }
}
