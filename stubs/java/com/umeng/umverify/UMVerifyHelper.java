/*
 * Stand-in for com.umeng.umverify.UMVerifyHelper (Umeng one-click login by the carrier's number, a
 * vendor service). No carrier is reachable here, so every token request answers failure and the
 * app falls back to its own phone/SMS login page.
 */
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

/** One-click login helper; login always fails. */
public class UMVerifyHelper {
    /** The SDK's answer when no token can be had (neither "600000" success nor "700000" closed). */
    private static final String FAILED = "{\"code\":\"600011\",\"msg\":\"一键登录不可用\"}";

    private final UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void checkEnvAvailable(int type) {
    }

    /** Answers at once with a failure. */
    public void getLoginToken(Context context, int timeoutMillis) {
        if (listener != null) {
            listener.onTokenFailed(FAILED);
        }
    }

    /** Pre-fetching the number fails as well. */
    public void accelerateLoginPage(int timeoutMillis, UMPreLoginResultListener preListener) {
        if (preListener != null) {
            preListener.onTokenFailed("", FAILED);
        }
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener clickListener) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
