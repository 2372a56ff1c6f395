/*
 * Stand-in for com.openoaid.api.DeviceID (open OAID helper library): this device has no OAID.
 */
package com.openoaid.api;

import android.content.Context;

/** OAID reader; always answers an error. */
public class DeviceID {
    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("no OAID on this device"));
    }
}
