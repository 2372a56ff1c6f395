/*
 * Stand-in for com.umeng.umverify.view.UMAuthRegisterXmlConfig (Umeng one-click login SDK).
 */
package com.umeng.umverify.view;

/** An app layout to show on the SDK's login page. */
public class UMAuthRegisterXmlConfig {

    /** Builds the config. */
    public static class Builder {
        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return new UMAuthRegisterXmlConfig();
        }
    }
}
