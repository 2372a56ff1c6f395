/*
 * Sends the vendor's open-API calls through the shared ApiManager registry. initSdk registers a
 * client named "openapi", built from the host, app id, channel and a signer over the key. Each
 * request method then looks that client up by name and posts its params to a fixed path. So
 * initSdk must run first; if it has not, the callback still fires, with a response carrying an
 * IllegalStateException. Every answer is delivered synchronously on the caller's thread.
 */
package com.zallevan.client.request.cpc.openapi;

import android.os.Bundle;

import com.sq.api.ApiClient;
import com.sq.api.ApiManager;
import com.sq.api.core.HttpResponse;
import com.sq.api.core.callbak.HttpResponseCallback;
import com.sq.api.sign.RequestSigner;
import com.zallevan.client.request.cpc.BaseRequest;
import com.zallevan.client.request.cpc.HttpConfig;

/**
 * The open API on the vendor's host, client "openapi": requests are signed with the app's open-API
 * key (HttpConfig.getKey()) and sent on the caller's thread.
 */
public class OpenApiRequest implements OpenApi {

    private final String baseUrl;
    private final String key;

    public OpenApiRequest(String host, HttpConfig.CloudEnv env, String key) {
        this.baseUrl = host;
        this.key = key;
    }

    @Override
    public void initSdk(boolean isTest) {
        // The name "openapi" is what call() later looks up, and the app id and channel are read
        // once here, not per request.
        ApiManager.getInstance().register(new ApiClient.Builder("openapi")
                .setHost(baseUrl)
                .setApiUrl(baseUrl + "/openapi/")
                .setAppId(HttpConfig.getAppId())
                .setChannel(HttpConfig.getChannel())
                .setSigner(new RequestSigner(key))
                .build());
    }

    /** Sends the params and hands the answer to the callback; before initSdk the answer carries the error. */
    private void call(String path, Bundle params, HttpResponseCallback callback) {
        // A missing client gives a zero-status response holding the error instead of a throw, so
        // callers handle both cases through the same callback.
        ApiClient client = ApiManager.getInstance().getClient("openapi");
        HttpResponse response = client == null
                ? new HttpResponse(path, 0, null, new IllegalStateException("openapi is not initialised"))
                : client.post(path, BaseRequest.toMap(params));
        callback.onResponse(response);
    }

    @Override
    public void requestDeviceList(Bundle params, HttpResponseCallback callback) {
        call("/openapi/v1/device/list", params, callback);
    }

    @Override
    public void requestDeviceDistribute(Bundle params, HttpResponseCallback callback) {
        call("/openapi/v1/device/distribute", params, callback);
    }

    @Override
    public void requestSdkLatestFixVersion(Bundle params, HttpResponseCallback callback) {
        call("/openapi/v1/sdk/latestFixVersion", params, callback);
    }

    @Override
    public void requestUserIdByPhoneNumber(Bundle params, HttpResponseCallback callback) {
        call("/openapi/v1/user/byPhone", params, callback);
    }

    @Override
    public void requestRegisterUserId(Bundle params, HttpResponseCallback callback) {
        call("/openapi/v1/user/register", params, callback);
    }

    @Override
    public void requestTempAuthToken(Bundle params, HttpResponseCallback callback) {
        call("/openapi/v1/auth/tempToken", params, callback);
    }
}
