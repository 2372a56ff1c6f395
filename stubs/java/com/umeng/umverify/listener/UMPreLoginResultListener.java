/*
 * Stand-in for com.umeng.umverify.listener.UMPreLoginResultListener (Umeng one-click login SDK).
 */
package com.umeng.umverify.listener;

/** Result of pre-fetching the phone number before the login page opens. */
public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
