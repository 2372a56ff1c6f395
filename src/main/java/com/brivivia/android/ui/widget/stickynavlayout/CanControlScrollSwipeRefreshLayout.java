package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh layout for pages whose scrolling content is not its direct child: the page says through setCanChildScrollUp whether that content can still scroll up, and pulling down refreshes only when it cannot.
 */
public class CanControlScrollSwipeRefreshLayout extends SwipeRefreshLayout {

    private boolean canChildScrollUp;

    public void setCanChildScrollUp(boolean canChildScrollUp) {
        this.canChildScrollUp = canChildScrollUp;
    }

    @Override
    public boolean canChildScrollUp() {
        return canChildScrollUp || super.canChildScrollUp();
    }

    public CanControlScrollSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CanControlScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
