/*
 * The constructor finds the dialog's Activity and registers with that activity's Application;
 * until release is called, the Application holds this helper, and with it the dialog and the
 * activity.
 */
package support;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

/**
 * Ties a shown dialog to the activity it belongs to: when that activity is destroyed the dialog
 * is dismissed, so its window does not outlive the activity. {@link #release()} stops watching.
 */
public class DialogHelper implements Application.ActivityLifecycleCallbacks {

    public final Dialog dialog;
    public final Activity activity;

    public DialogHelper(Dialog dialog) {
        this.dialog = dialog;
        Context context = dialog.getContext();
        // A dialog's context may wrap the activity, so wrappers are peeled until an Activity or a
        // context that is not a wrapper remains.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // If no activity is found, nothing is registered and release does nothing.
        activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    public void release() {
        if (activity != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // Callbacks arrive for every activity, so only the dialog's own activity dismisses it, and
        // only while it is showing.
        if (destroyed == activity && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
