package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.prefs.PrefsBase;
import lifecycle.ActivityStack;

/** The stores and the activity stack the app's services rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreServicesTest {

    @Test
    public void settingSurvivesNewStoreInstance() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsBase first = new PrefsBase(app, "btgo_setting");
        first.putLong("FIRST_INSTALL_DATE", 42L);
        first.putBoolean("IS_FIRST_LAUNCHER", false);

        PrefsBase second = new PrefsBase(app, "btgo_setting");
        assertEquals(42L, second.getLong("FIRST_INSTALL_DATE", 0L));
        assertEquals(false, second.getBoolean("IS_FIRST_LAUNCHER", true));
        assertEquals(0L, new PrefsBase(app, "other").getLong("FIRST_INSTALL_DATE", 0L));
    }

    @Test
    public void stackTracksLiveActivitiesAfterInit() {
        AppContext.init(RuntimeEnvironment.getApplication());
        ActivityController<Activity> lower = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> upper = Robolectric.buildActivity(Activity.class).create();
        ActivityStack stack = ActivityStack.getInstance();

        assertSame(upper.get(), stack.getTopActivity());
        assertSame(lower.get(), stack.getActivityAt(1));
        assertNull(stack.getActivityAt(2));

        upper.destroy();
        assertSame(lower.get(), stack.getCurrentActivity());
        stack.finishAll();
        lower.destroy();
        assertNull(stack.getTopActivity());
        assertSame(AppContext.getContext(), stack.getCurrentContext());
    }
}
