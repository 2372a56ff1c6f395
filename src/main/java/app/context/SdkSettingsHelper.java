/*
 * Reads and writes a single boolean in the default AppSettings through its SdkOpenPhoneReg
 * accessors.
 */
package app.context;

import app.price.AppSettings;

public class SdkSettingsHelper {

    public static void setSdkFlag(boolean flag) {
        AppSettings.getDefault().setSdkOpenPhoneReg(flag);
    }

    public static boolean getSdkFlag() {
        return AppSettings.getDefault().isSdkOpenPhoneReg();
    }

}
