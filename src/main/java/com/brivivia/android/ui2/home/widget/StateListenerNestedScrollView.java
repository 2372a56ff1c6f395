/*
 * Extends NestedScrollView to report a coarse scroll state (-1 unknown, 0 idle, 1 dragging, 2
 * flinging) and to let a header region absorb nested scrolling. Touch events drive the nested
 * ScrollStateHandler. A down or move reports dragging through stopPolling. Lifting the finger
 * starts polling that reads scrollY every 50 ms and reports idle once two readings match.
 * onScrollChanged keeps the scrollY field current, and onNestedPreScroll reads it with
 * headViewHeight and viewVisibleRawTop to decide whether this view scrolls itself before its
 * nested child does.
 */
package com.brivivia.android.ui2.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public class StateListenerNestedScrollView extends NestedScrollView {

    /**
     * Turns position changes into state callbacks on message 0. It holds the view weakly, so a
     * queued delayed message does not keep a detached view reachable.
     */
    public static class ScrollStateHandler extends Handler {

        public boolean running = false;
        public int lastY = 0;
        /**
         * Last state set by polling. Flinging (2) is reported only on the transition into it, not
         * on every 50 ms tick.
         */
        public int mLastStatus = -1;
        public final WeakReference<StateListenerNestedScrollView> mNestedScrollViewRef;

        public ScrollStateHandler(StateListenerNestedScrollView nestedScrollView) {
            super(Looper.myLooper());
            mNestedScrollViewRef = new WeakReference<>(nestedScrollView);
        }

        /**
         * Posts the first poll at once. Because stopPolling reset lastY to 0, a view resting at
         * scrollY 0 is reported idle on that first poll.
         */
        public void startPolling() {
            running = true;
            sendEmptyMessage(0);
        }

        /**
         * Cancels queued polls before reporting dragging, so a new touch always ends a running
         * fling poll.
         */
        public void stopPolling() {
            lastY = 0;
            running = false;
            mLastStatus = 1;
            removeMessages(0);
            //显式地通知一次手指拖动状态
            StateListenerNestedScrollView nestedScrollView = mNestedScrollViewRef.get();
            if (nestedScrollView != null && getScrollStateListener(nestedScrollView) != null) {
                getScrollStateListener(nestedScrollView).onScrollStateChanged(1);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (!running) {
                return;
            }
            StateListenerNestedScrollView nestedScrollView = mNestedScrollViewRef.get();
            if (nestedScrollView == null) {
                return;
            }

            // Example: the finger is lifted at scrollY 300 during a fling. The first poll sees 0
            // against 300, reports 2 and stores 300. Later polls at 420 and 470 store silently.
            // Once a poll reads 470 again, state 0 is reported and no message is queued, which
            // ends polling.
            if (lastY == nestedScrollView.getScrollY()) {
                //two polling the status not changed,
                // then we think this is IDLE state
                if (getScrollStateListener(nestedScrollView) != null) {
                    getScrollStateListener(nestedScrollView).onScrollStateChanged(0);
                }
                mLastStatus = 0;
            } else {
                if (getScrollStateListener(nestedScrollView) != null
                        && mLastStatus != 2) {
                    getScrollStateListener(nestedScrollView).onScrollStateChanged(2);
                }
                mLastStatus = 2;
                lastY = nestedScrollView.getScrollY();
                sendEmptyMessageDelayed(0, 50);
            }
        }
    }

    /**
     * Created while the view is constructed, so it runs on the Looper of the constructing thread.
     */
    public final ScrollStateHandler scrollStateHandler = new ScrollStateHandler(this);
    /**
     * Vertical offset mirrored from onScrollChanged. It starts at -1, which is below any positive
     * headViewHeight, so the header branch of onNestedPreScroll applies before the first scroll.
     */
    public int scrollY = -1;
    /**
     * Header height in pixels; 0 or less turns off header consumption in onNestedPreScroll.
     */
    public int headViewHeight = -1;
    /**
     * Screen y, as given by getLocationOnScreen, at which this view counts as pinned; 0 or less
     * turns off the position check.
     */
    public int viewVisibleRawTop = -1;
    /**
     * Reused buffer for getLocationOnScreen, so no array is allocated on each pre-scroll; index 1
     * holds the screen y.
     */
    public final int[] globalUnderlyingPointCache = new int[2];
    public OnScrollStateChangeListener scrollStateListener;
    public OnScrollChangeListener scrollChangeListener;

    public interface OnScrollChangeListener {
        void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY);
    }

    public interface OnScrollStateChangeListener {
        // -1：未知，0：静止，1：手指拖动，2：惯性滑动
        void onScrollStateChanged(int state);
    }

    public StateListenerNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public StateListenerNestedScrollView(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StateListenerNestedScrollView(@NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The handler reads the listener through this on every callback, so a listener that is
     * replaced or cleared mid-poll takes effect at once.
     */
    public static OnScrollStateChangeListener getScrollStateListener(StateListenerNestedScrollView view) {
        return view.scrollStateListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //在手指落下时，中断上一次可能存在的惯性滑动
        if (ev.getAction() == MotionEvent.ACTION_DOWN
                && (getNestedScrollAxes() & ViewCompat.SCROLL_AXIS_VERTICAL) != 0) {
            this.onStopNestedScroll(this, ViewCompat.TYPE_NON_TOUCH);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollStateHandler != null) {
            // Drops queued polls so no state callback fires after detach. running is left
            // unchanged; polling only resumes through startPolling.
            scrollStateHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed,
            int type) {
        // The default nested handling applies while this view's top is still below
        // viewVisibleRawTop on screen. It also applies when the top sits exactly there and the
        // child scrolls toward its start (dy < 0).
        if (viewVisibleRawTop > 0) {
            this.getLocationOnScreen(globalUnderlyingPointCache);
            if (globalUnderlyingPointCache[1] > viewVisibleRawTop) {
                super.onNestedPreScroll(target, dx, dy, consumed, type);
                return;
            } else if (dy < 0 && globalUnderlyingPointCache[1] == viewVisibleRawTop) {
                super.onNestedPreScroll(target, dx, dy, consumed, type);
                return;
            }
        }

        // Otherwise, while the header is not fully scrolled off, this view scrolls by the whole
        // delta and reports all of it as consumed, even if scrollBy stops at an edge. Example:
        // headViewHeight 200, scrollY 150 and dy 30 scroll this view to 180, and the child
        // receives nothing.
        if (headViewHeight > 0 && scrollY < headViewHeight) {
            scrollBy(dx, dy);
            consumed[0] = dx;
            consumed[1] = dy;
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Set before super, so anything super calls back already sees the new offset in scrollY.
        scrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        // A down reports -1 and then 1 through stopPolling. Each move reports 1 again. Up, cancel
        // or outside start polling. With no state listener set, nothing is polled or reported.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (scrollStateListener != null) {
                    scrollStateListener.onScrollStateChanged(-1);
                    scrollStateHandler.stopPolling();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollStateListener != null) {
                    scrollStateHandler.stopPolling();
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (scrollStateListener != null) {
                    scrollStateHandler.startPolling();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setHeadViewHeight(int headViewHeight) {
        this.headViewHeight = headViewHeight;
    }

    public void setOnScrollChangeListener(
            OnScrollChangeListener onScrollChangeListener) {
        this.scrollChangeListener = onScrollChangeListener;
    }

    public void setScrollStateChangeListener(
            OnScrollStateChangeListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    public void setViewVisibleRawTop(int viewVisibleRawTop) {
        this.viewVisibleRawTop = viewVisibleRawTop;
    }
}
