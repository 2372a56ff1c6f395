/*
 * onInterceptTouchEvent records the down point, and on each move decides whether the gesture is a
 * back swipe. Once it returns true, the rest of the gesture goes to onTouchEvent. That method
 * moves the first child with the finger, and on release either slides it off and finishes the
 * activity or slides it back. The horizontal views list is filled by setRecyclerView, bind and
 * bindViewPager, and is read only in the move test.
 */
package com.brivivia.sdk.ui.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of a swipe-back screen: a rightward drag that starts at the left edge slides the content
 * out and finishes the activity once it passes a third of the width; a shorter drag springs back.
 * Drags that start on a registered horizontal list or pager are left to that view.
 */
public class SwipeBackLayout extends FrameLayout {

    private final Activity activity;
    /**
     * Width in pixels of the strip where a swipe may start: 24 dp, e.g. 72 px at density 3.
     */
    private final int edgeSize;
    private final int touchSlop;
    private final List<View> horizontalViews = new ArrayList<>();
    /**
     * Captured on ACTION_DOWN in this layout's coordinates. Both callbacks use them for the whole
     * gesture.
     */
    private float downX;
    private float downY;
    /**
     * Cleared on down, set by the move test, and cleared again on up or cancel. It decides which
     * path onTouchEvent takes.
     */
    private boolean dragging;
    /**
     * Read only in onInterceptTouchEvent.
     */
    private boolean enabled = true;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        edgeSize = (int) (24 * activity.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public void setSwipeBackEnable(boolean enable) {
        this.enabled = enable;
    }

    /** A horizontally scrolling list inside the page keeps its own drags. */
    public void setRecyclerView(RecyclerView recyclerView) {
        // null is ignored. Adding the same view twice stores it twice.
        if (recyclerView != null) {
            horizontalViews.add(recyclerView);
        }
    }

    public void bind(ViewPager viewPager) {
        if (viewPager != null) {
            horizontalViews.add(viewPager);
        }
    }

    public void bindViewPager(ViewPager viewPager) {
        bind(viewPager);
    }

    /**
     * Works in screen coordinates, so the caller passes raw event coordinates. The point checked
     * is the current finger position, not the down point. Views that are not shown never block.
     */
    private boolean onHorizontalView(float x, float y) {
        Rect rect = new Rect();
        int[] loc = new int[2];
        for (View v : horizontalViews) {
            if (v.isShown()) {
                v.getLocationOnScreen(loc);
                rect.set(loc[0], loc[1], loc[0] + v.getWidth(), loc[1] + v.getHeight());
                if (rect.contains((int) x, (int) y)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no child there is nothing to slide. Returning false leaves events to the children.
        if (!enabled || getChildCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = Math.abs(ev.getY() - downY);
                // At density 3 with a slop of 24, a down at x 50 that moves to x 80 with 10 px of
                // vertical travel starts a drag (50 ≤ 72, 30 > 24, 30 > 10). A down at x 100 never
                // does.
                if (downX <= edgeSize && dx > touchSlop && dx > dy
                        && !onHorizontalView(ev.getRawX(), ev.getRawY())) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once set, dragging stays true until the next down. The move that set it hands the
        // gesture over.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a drag, events here are ones no child consumed. They get the normal FrameLayout
        // handling.
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        View content = getChildAt(0);
        // Clamped at 0, so moving left of the start point leaves the content at rest instead of
        // shifting it left.
        float dx = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Only a lift past a third of the width closes the screen; a cancel always springs
                // back. At width 1080 the drag must pass 360 px.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                    // finish runs after the 150 ms slide ends. overridePendingTransition(0, 0)
                    // drops the usual exit animation, since the content has already left the
                    // screen.
                    content.animate().translationX(getWidth()).setDuration(150)
                            .withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    activity.finish();
                                    activity.overridePendingTransition(0, 0);
                                }
                            }).start();
                } else {
                    content.animate().translationX(0).setDuration(150).start();
                }
                break;
            default:
                break;
        }
        // Every event of an active drag is consumed here.
        return true;
    }
}
