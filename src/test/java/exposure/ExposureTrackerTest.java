/*
 * Drives ExposureTracker on Robolectric's main looper: start schedules a pass that runs only once
 * SETTLE_DELAY_MS of looper time has passed, and suspend, stop or release before then leaves the
 * count unchanged.
 */
package exposure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExposureTrackerTest {

    /** One exposure pass per settled list; a drag or the page's end before it settles drops it. */
    @Test
    public void passRunsOnceAfterTheListSettles() {
        // A one-element array, so the anonymous listener can count passes.
        int[] passes = {0};
        ExposureTracker tracker = new ExposureTracker(new ExposureTracker.ExposureListener() {
            @Override
            public void startScrollText() {
                passes[0]++;
            }
        }, "page");

        tracker.start();
        // A second start before settling still yields one pass.
        tracker.start();
        settle();
        assertEquals(1, passes[0]);

        tracker.start();
        tracker.suspend();
        tracker.stop();
        settle();
        tracker.start();
        tracker.release();
        settle();
        assertEquals(1, passes[0]);
    }

    private static void settle() {
        // Advances the looper clock by exactly the settle delay, so a pass scheduled by start
        // becomes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ExposureTracker.SETTLE_DELAY_MS));
    }
}
