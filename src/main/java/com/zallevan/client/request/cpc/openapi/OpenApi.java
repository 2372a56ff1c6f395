package com.zallevan.client.request.cpc.openapi;

import android.os.Bundle;

import com.sq.api.core.callbak.HttpResponseCallback;

/** The vendor's open API (devices and users of the app's account); each call hands its answer to the callback. */
public interface OpenApi {

    /** Registers the API client; must run before any call. */
    void initSdk(boolean isTest);

    void requestDeviceList(Bundle params, HttpResponseCallback callback);

    void requestDeviceDistribute(Bundle params, HttpResponseCallback callback);

    void requestSdkLatestFixVersion(Bundle params, HttpResponseCallback callback);

    void requestUserIdByPhoneNumber(Bundle params, HttpResponseCallback callback);

    void requestRegisterUserId(Bundle params, HttpResponseCallback callback);

    void requestTempAuthToken(Bundle params, HttpResponseCallback callback);
}
