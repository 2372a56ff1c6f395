/*
 * Stand-in for com.yl.lib.sentry.hook.PrivacyResultCallBack (privacy-call auditing library).
 */
package com.yl.lib.sentry.hook;

/** Receives the audit result file's path. */
public interface PrivacyResultCallBack {
    void onResultCallBack(String resultInfo);
}
