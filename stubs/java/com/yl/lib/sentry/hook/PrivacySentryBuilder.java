/*
 * Stand-in for com.yl.lib.sentry.hook.PrivacySentryBuilder (privacy-call auditing library): the
 * settings are accepted and dropped.
 */
package com.yl.lib.sentry.hook;

/** Settings of the privacy-call audit. */
public class PrivacySentryBuilder {
    public PrivacySentryBuilder configResultFileName(String name) {
        return this;
    }

    public PrivacySentryBuilder configVisitorModel(boolean visitorModel) {
        return this;
    }

    public PrivacySentryBuilder enableFileResult(boolean enable) {
        return this;
    }

    public PrivacySentryBuilder configWatchTime(long millis) {
        return this;
    }

    public PrivacySentryBuilder configResultCallBack(PrivacyResultCallBack callBack) {
        return this;
    }

    public void setDebug(boolean debug) {
    }
}
