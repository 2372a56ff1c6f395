/*
 * Stand-in for com.yl.lib.sentry.hook.PrivacySentry (privacy-call auditing library): no audit runs.
 */
package com.yl.lib.sentry.hook;

import android.content.Context;

/** Entry of the privacy-call audit. */
public class PrivacySentry {

    /** The library's singleton (a Kotlin object, hence INSTANCE). */
    public static class Privacy {
        public static final Privacy INSTANCE = new Privacy();

        public void init(Context context, PrivacySentryBuilder builder) {
        }

        public void updatePrivacyShow() {
        }

        public void closeVisitorModel() {
        }
    }
}
