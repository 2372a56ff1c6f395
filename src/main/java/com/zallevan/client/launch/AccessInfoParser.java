package com.zallevan.client.launch;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads the stream's access points from the open-streaming answer and fills the connect address. */
public final class AccessInfoParser {

    /**
     * The first accessInfos entry with an ip and a port above 0, as {ip, port}; null when there is
     * none (or no array).
     */
    public static String[] parseIpPorts(JSONArray accessInfos) {
        if (accessInfos == null) {
            return null;
        }
        for (int i = 0; i < accessInfos.length(); i++) {
            JSONObject info = accessInfos.optJSONObject(i);
            if (info != null && !TextUtils.isEmpty(info.optString("ip")) && info.optInt("port") > 0) {
                return new String[]{info.optString("ip"), String.valueOf(info.optInt("port"))};
            }
        }
        return null;
    }

    /** Puts "ipPorts" = address:aport, the form the player connects to. */
    public static void applyToBundle(Bundle bundle) {
        bundle.putString("ipPorts", bundle.getString("address") + ":" + bundle.getInt("aport"));
    }
}
