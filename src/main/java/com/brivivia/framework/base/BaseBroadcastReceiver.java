package com.brivivia.framework.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the app's broadcast receivers, registered through the local broadcaster.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    /** Nothing by default; subclasses call it before handling the action. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
