/*
 * Checks three separate pieces with Robolectric. PrefsBase values persist across instances that
 * share a store name. ActivityStack orders live activities and falls back once they are gone.
 * ShellRunner runs real shell commands and stops reading as soon as a filter callback returns
 * true.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.cylara.utils.ShellRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.regex.Pattern;

import app.prefs.PrefsBase;
import lifecycle.ActivityStack;

/** The stores and the activity stack the app's services rest on, and the stream SDK's shell runner. */
@RunWith(RobolectricTestRunner.class)
public class CoreServicesTest {

    @Test
    public void settingSurvivesNewStoreInstance() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsBase first = new PrefsBase(app, "btgo_setting");
        first.putLong("FIRST_INSTALL_DATE", 42L);
        first.putBoolean("IS_FIRST_LAUNCHER", false);

        // A second instance with the same name reads back what the first wrote, while a store with
        // another name gives the default.
        PrefsBase second = new PrefsBase(app, "btgo_setting");
        assertEquals(42L, second.getLong("FIRST_INSTALL_DATE", 0L));
        assertEquals(false, second.getBoolean("IS_FIRST_LAUNCHER", true));
        assertEquals(0L, new PrefsBase(app, "other").getLong("FIRST_INSTALL_DATE", 0L));
    }

    @Test
    public void stackTracksLiveActivitiesAfterInit() {
        // Called before either activity is created so both creations happen after init.
        AppContext.init(RuntimeEnvironment.getApplication());
        ActivityController<Activity> lower = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> upper = Robolectric.buildActivity(Activity.class).create();
        ActivityStack stack = ActivityStack.getInstance();

        assertSame(upper.get(), stack.getTopActivity());
        // Index 0 is the top; index 1 is the activity below it, and an index past the end returns
        // null rather than throwing.
        assertSame(lower.get(), stack.getActivityAt(1));
        assertNull(stack.getActivityAt(2));

        // Destroying the top activity drops it, leaving the lower one current.
        upper.destroy();
        assertSame(lower.get(), stack.getCurrentActivity());
        stack.finishAll();
        lower.destroy();
        assertNull(stack.getTopActivity());
        // With no activity left, the current context falls back to the context AppContext was
        // initialised with.
        assertSame(AppContext.getContext(), stack.getCurrentContext());
    }

    /** A filtered command whose output callback stops the listening returns while the command still runs. */
    @Test
    public void shellRunnerReturnsOnceItsOutputCallbackStops() {
        ShellRunner runner = new ShellRunner() {
            @Override
            public boolean onOutputMatch(Pattern pattern, String line) {
                // Returning true on the first "ready" line tells the runner to stop listening.
                return true;
            }
        };
        runner.setFilters(Collections.singletonList(Pattern.compile("ready")), Collections.<Pattern>emptyList());
        long start = System.currentTimeMillis();
        // exec replaces the shell with sleep, so the process lives 30 s; returning under 10 s
        // shows exec came back at the match and not at exit.
        runner.exec("echo ready; exec sleep 30");
        assertTrue(System.currentTimeMillis() - start < 10000);
    }

    /** A filter on stderr alone (null for stdout) still reads the command's output and sees its error line. */
    @Test
    public void shellRunnerWithOnlyAnErrorFilterSeesTheErrorLine() {
        // A one-slot array lets the anonymous subclass record the line.
        final String[] seen = new String[1];
        ShellRunner runner = new ShellRunner() {
            @Override
            public boolean onMatch(Pattern pattern, String line) {
                seen[0] = line;
                return true;
            }
        };
        runner.setFilters(null, Collections.singletonList(Pattern.compile("failed")));
        // "working" goes to stdout and matches nothing; after a one-second pause "failed" reaches
        // stderr, where the only filter is.
        runner.exec("echo working; sleep 1; echo failed >&2");
        assertEquals("failed", seen[0]);
    }
}
