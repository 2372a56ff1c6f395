package exposure;

import android.os.Handler;
import android.os.Looper;

/**
 * Drives what a home list shows while it is scrolled. Once the list has been still for
 * {@link #SETTLE_DELAY_MS}, an exposure pass runs: cards on screen are told they are displayed
 * (which makes them report their exposure) and playing content resumes. While the list is
 * dragged, playing content pauses.
 * <p>
 * The pages name the same steps differently (the card pages startTracking/stopTracking/
 * pauseTracking/resumeTracking, the recommend page start/stop/pause/release, the order list
 * suspend/resume/stop/report), so several steps have more than one name.
 */
public class ExposureTracker {

    /** How long the list must stay still before the exposure pass runs. */
    public static final long SETTLE_DELAY_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pass = this::report;
    private ExposureListener listener;
    private ExposureCallback callback;

    public ExposureTracker(ExposureListener listener, String pageName) {
        this(listener, pageName, null);
    }

    /**
     * @param pageName the page's class name (the pages pass it; nothing here needs it)
     * @param callback the card page whose cards the passes drive, or null for a plain list
     */
    public ExposureTracker(ExposureListener listener, String pageName, ExposureCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    /** Schedules an exposure pass after the settle delay; a pass already waiting is pushed back. */
    public void start() {
        handler.removeCallbacks(pass);
        handler.postDelayed(pass, SETTLE_DELAY_MS);
    }

    /** Drops a waiting exposure pass. */
    public void stop() {
        handler.removeCallbacks(pass);
    }

    /** The exposure pass, run now. */
    public void report() {
        handler.removeCallbacks(pass);
        if (callback != null) {
            callback.updateCardViewVisibility();
        }
        resume();
    }

    /** Playing and scrolling content starts again. */
    public void resume() {
        if (listener != null) {
            listener.startScrollText();
        }
        if (callback != null) {
            callback.resumeCardViews();
            callback.resumeVerticalPicCards();
        }
    }

    /** Playing and scrolling content stops where it is. */
    public void pause() {
        if (listener != null) {
            listener.pauseVideo();
            listener.stopScrollText();
        }
        if (callback != null) {
            callback.pauseCardViews();
        }
    }

    /** Stops everything: no pass waits, content is paused, players are freed, cards are hidden. */
    public void release() {
        stop();
        pause();
        if (listener != null) {
            listener.releasePlayers();
        }
        if (callback != null) {
            callback.stopCardViews();
        }
    }

    /** Releases and forgets the page; later calls do nothing. */
    public void destroy() {
        release();
        listener = null;
        callback = null;
    }

    /** A rank card switched its list. */
    public void onRankChanged() {
        if (callback != null) {
            callback.refreshRankCards();
        }
    }

    /** A new-game-order card on screen switched its tab. */
    public void reportExposureOnSwitch() {
        if (callback != null) {
            callback.refreshNewGameOrderCards();
        }
    }

    /** The top game strip started scrolling: content pauses until the page settles again. */
    public void pauseForScroll() {
        pause();
        start();
    }

    // Other names of the steps above, as the card pages and the order list call them.

    public void startTracking() {
        start();
    }

    public void resumeTracking() {
        start();
    }

    public void pauseTracking() {
        pause();
    }

    public void stopTracking() {
        release();
    }

    public void suspend() {
        pause();
    }

    public void reportExposure() {
        report();
    }

    public void exposeOnRankChange() {
        onRankChanged();
    }

    public void exposeOnSwitch() {
        reportExposureOnSwitch();
    }

    public void scrollStarted() {
        pauseForScroll();
    }

    /** A page with moving content; each step is optional. */
    public interface ExposureListener {
        default void startScrollText() {
        }

        default void stopScrollText() {
        }

        default void pauseVideo() {
        }

        default void releasePlayers() {
        }
    }

    /** A page of home cards. */
    public interface ExposureCallback {
        /** Cards on screen are told they are displayed. */
        void updateCardViewVisibility();

        /** All cards stop being displayed. */
        void stopCardViews();

        void resumeCardViews();

        void pauseCardViews();

        void resumeVerticalPicCards();

        void refreshRankCards();

        void refreshNewGameOrderCards();
    }
}
