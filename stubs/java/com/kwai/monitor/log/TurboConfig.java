/*
 * Stand-in for com.kwai.monitor.log.TurboConfig (ad-monitoring SDK, a vendor service).
 */
package com.kwai.monitor.log;

import android.content.Context;

/** Set-up values of the monitoring SDK. */
public class TurboConfig {

    /** Fluent builder. */
    public static class TurboConfigBuilder {
        public static TurboConfigBuilder create(Context context) {
            return new TurboConfigBuilder();
        }

        /**
         * Setters here drop their values and build gives an empty config, unlike the real builder.
         */
        public TurboConfigBuilder setAppId(String appId) {
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            return this;
        }

        public TurboConfigBuilder setAppChannel(String channel) {
            return this;
        }

        public TurboConfigBuilder setEnableDebug(boolean debug) {
            return this;
        }

        public TurboConfig build() {
            return new TurboConfig();
        }
    }
}
