package com.zallevan.client.cache;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the stream licence (the "token" the server issued with the stream) per cloud phone, so a
 * retry or a reconnect hands back the one the server gave. It holds only what the server issued:
 * nothing here makes or checks a licence.
 */
public final class LicenseCache {

    private static final LicenseCache INSTANCE = new LicenseCache();

    private final Map<String, String> licenses = new ConcurrentHashMap<>();

    public static LicenseCache getInstance() {
        return INSTANCE;
    }

    /** Keeps the bundle's licence under its userPhoneId. */
    public void pushLicense(Bundle bundle) {
        pushLicense(bundle.getString("userPhoneId"), bundle);
    }

    /** Keeps the bundle's licence under the phone id; an empty id or licence is not kept. */
    public void pushLicense(String userPhoneId, Bundle bundle) {
        String token = bundle.getString("token");
        if (!TextUtils.isEmpty(userPhoneId) && !TextUtils.isEmpty(token)) {
            licenses.put(userPhoneId, token);
        }
    }
}
