package com.zallevan.client.request.cpc;

import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.utils.SpUtils;

import org.json.JSONObject;

/** Reads the device-mapping answer (the user's cloud phone address) into the request bundle. */
public final class CpcPhoneIpParser {

    /**
     * Puts data's address, aport and deviceId into args and saves them for the phone (userPhoneId);
     * no data or no address changes nothing.
     */
    public static void parseUserPhoneIp(Bundle args, JSONObject data) {
        if (data == null || TextUtils.isEmpty(data.optString("address"))) {
            return;
        }
        String address = data.optString("address");
        int port = data.optInt("aport");
        String deviceId = data.optString("deviceId", args.getString("deviceId"));
        args.putString("address", address);
        args.putInt("aport", port);
        args.putString("deviceId", deviceId);
        String userPhoneId = args.getString("userPhoneId");
        if (!TextUtils.isEmpty(userPhoneId)) {
            SpUtils.addUserPhoneInfo(userPhoneId, address, port, deviceId);
        }
    }
}
