package com.zallevan.client.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylara.utils.ContextHolder;

import org.json.JSONObject;

/** The cloud client's saved values (preferences file "cloud_client"). */
public final class SpUtils {

    static SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences("cloud_client", Context.MODE_PRIVATE);
    }

    /** Saves where the user's cloud phone was last reached: {address, port, deviceId} under "phone_" + id. */
    public static void addUserPhoneInfo(String userPhoneId, String address, int port, String deviceId) {
        try {
            JSONObject info = new JSONObject().put("address", address).put("port", port).put("deviceId", deviceId);
            prefs().edit().putString("phone_" + userPhoneId, info.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
