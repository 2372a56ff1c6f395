/*
 * Stand-in for com.umeng.umverify.listener.UMTokenResultListener (Umeng one-click login SDK).
 */
package com.umeng.umverify.listener;

/** Result of a login-token request; the argument is the SDK's JSON answer. */
public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
