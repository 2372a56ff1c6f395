package com.brivivia.framework.base;

import android.content.BroadcastReceiver;

/**
 * Base of the app's broadcast receivers, registered through the local broadcaster.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
}
