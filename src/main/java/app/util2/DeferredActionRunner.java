/*
 * Holds one deferred Runnable and runs it later, but only on the screen that was on top when it
 * was registered. setPendingAction stores the action in a SoftReference together with the top
 * activity's local class name. onActivityResumed and scheduleRunPending each post a 500 ms delayed
 * attempt, and executePendingAction clears the slot before running, so one registration runs at
 * most once. The resume path also drops the action when no user is logged in.
 */
package app.util2;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import java.lang.ref.SoftReference;

import account.UserSession;

import lifecycle.ActivityStack;

public class DeferredActionRunner {
    /**
     * A lazily created, process-wide instance. All callers share the one pending slot through it.
     */
    public static DeferredActionRunner instance;
    public SoftReference pendingAction;
    public String activityName;

    public static synchronized DeferredActionRunner getInstance() {
        if (instance == null) {
            instance = new DeferredActionRunner();
        }
        return instance;
    }

    public void onActivityResumed(Activity activity) {
        if (activity != null && TextUtils.equals(activity.getLocalClassName(), activityName)) {
            Handler handler = new Handler();
            // The 500 ms delay lets the resumed screen become the top activity before the name
            // check in executePendingAction.
            handler.postDelayed(() -> runIfLoggedIn(), 500);
        }
    }

    public void scheduleRunPending() {
        if (pendingAction != null) {
            Handler handler = new Handler();
            handler.postDelayed(() -> runPendingDelayed(), 500);
        }
    }

    private void runPendingDelayed() {
        executePendingAction();
    }

    private void runIfLoggedIn() {
        if (UserSession.isLogin()) {
            executePendingAction();
        } else {
            // Without a login, the action is discarded rather than kept for a later resume.
            pendingAction = null;
        }
    }

    public void setPendingAction(Runnable runnable) {
        // If the Runnable is collected under memory pressure, get() returns null and the action is
        // skipped without error. A second call replaces the earlier action.
        pendingAction = new SoftReference(runnable);
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activityName = activity.getLocalClassName();
        }
    }

    public final void executePendingAction() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // only runs while the page that registered the action is on top
        if (activity != null && pendingAction != null
                && TextUtils.equals(activity.getLocalClassName(), activityName)) {
            Runnable runnable = (Runnable) pendingAction.get();
            // The slot is cleared before run(), so a Runnable that registers a new action does not
            // have it wiped afterwards.
            pendingAction = null;
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
