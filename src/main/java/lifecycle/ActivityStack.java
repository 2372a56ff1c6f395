package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import core.AppContext;

/**
 * The live activities, oldest first: each is added when created and removed when destroyed,
 * through the application's lifecycle callbacks (registered by AppContext.init).
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /** Follows this application's activities (a new application has none yet). */
    public synchronized void register(Application application) {
        activities.clear();
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The activity created last and not yet destroyed, or null. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** The activity at this depth below the top (0 = top), or null past the bottom. */
    public synchronized Activity getActivityAt(int depth) {
        int index = activities.size() - 1 - depth;
        return index >= 0 ? activities.get(index) : null;
    }

    /** The top activity, or the application context when no activity is alive. */
    public Context getCurrentContext() {
        Activity top = getTopActivity();
        return top != null ? top : AppContext.getContext();
    }

    /** Finishes every live activity, the top one first. */
    public void finishAll() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activities);
        }
        for (int i = copy.size() - 1; i >= 0; i--) {
            copy.get(i).finish();
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
