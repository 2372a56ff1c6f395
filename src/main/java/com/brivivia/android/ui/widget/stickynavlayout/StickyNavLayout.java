package com.brivivia.android.ui.widget.stickynavlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A page of a top view, a tab row and a content view (usually a pager of lists), top to bottom.
 * Scrolling the content up first slides the whole page up until the top view is hidden and the
 * tab row sticks under the title bar (the page's "sticky" state); only then does the content
 * scroll. Scrolling down, the content first goes back to its start, then the top view comes
 * back. The content is sized to fill the page below the tab row.
 * <p>
 * setDonotToScrollDistance keeps that many pixels of the top view shown (room for a title bar);
 * with setHasSpecifyNestedScrollingChildView(true), whether the content is at its start is read
 * from the view given to setSpecifyNestedScrollingChildView instead of the one scrolling.
 */
public class StickyNavLayout extends LinearLayout {

    /** Told each scroll position of the page and each change of the sticky state. */
    public interface OnStickyNavLayoutListener {
        void onScrollChanged(int scrollY);

        void onStickyStateChanged(boolean isSticky);
    }

    private int donotToScrollDistance;
    private boolean disableScroll;
    private boolean hasSpecifyChild;
    private View specifyChild;
    private boolean sticky;
    private float lastY;
    private OnStickyNavLayoutListener listener;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnStickyNavLayoutListener(OnStickyNavLayoutListener listener) {
        this.listener = listener;
    }

    public void setDonotToScrollDistance(int distance) {
        this.donotToScrollDistance = distance;
        requestLayout();
    }

    /** true: the page stays where it is and only the content scrolls. */
    public void setDisableScoll(boolean disable) {
        this.disableScroll = disable;
    }

    public void setHasSpecifyNestedScrollingChildView(boolean hasSpecify) {
        this.hasSpecifyChild = hasSpecify;
    }

    public void setSpecifyNestedScrollingChildView(View view) {
        this.specifyChild = view;
    }

    /** Whether the page is slid up as far as it goes. */
    public boolean isTopHidden() {
        return getScrollY() >= getMaxScroll();
    }

    private int getMaxScroll() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getMeasuredHeight() - donotToScrollDistance);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        if (count < 2) {
            return;
        }
        // the top view and the tab row take the height they need (the page scrolls them away); the content the rest
        int headers = 0;
        for (int i = 0; i < count - 1; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            if (i > 0) {
                headers += child.getMeasuredHeight();
            }
        }
        View content = getChildAt(count - 1);
        int height = Math.max(0, getMeasuredHeight() - headers - donotToScrollDistance);
        content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        y = Math.max(0, Math.min(getMaxScroll(), y));
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        if (listener != null) {
            listener.onScrollChanged(y);
        }
        boolean nowSticky = getMaxScroll() > 0 && y >= getMaxScroll();
        if (nowSticky != sticky) {
            sticky = nowSticky;
            if (listener != null) {
                listener.onStickyStateChanged(sticky);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return !disableScroll && (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        View scrolling = hasSpecifyChild && specifyChild != null ? specifyChild : target;
        boolean hideTop = dy > 0 && getScrollY() < getMaxScroll();
        boolean showTop = dy < 0 && getScrollY() > 0 && !scrolling.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - before;
        }
    }

    /** Drags that start outside a scrolling child (e.g. on the top view) move the page. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (disableScroll) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(0, (int) (lastY - event.getY()));
                lastY = event.getY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
