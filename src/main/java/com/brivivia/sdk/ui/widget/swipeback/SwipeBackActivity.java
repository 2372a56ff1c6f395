/*
 * wrapContent puts the given content inside a new SwipeBackLayout and keeps that layout. The five
 * getters all return that same field, which stays null until wrapContent has run.
 */
package com.brivivia.sdk.ui.widget.swipeback;

import android.view.View;

import com.brivivia.framework.base.BaseMvpActivity;

import mvp.BasePresenter;

/**
 * Screen whose content sits in a {@link SwipeBackLayout}, so a drag from the left edge closes it.
 */
public class SwipeBackActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    private SwipeBackLayout swipeBackLayout;

    @Override
    public View wrapContent(View content) {
        // Each call makes a new layout, so the getters return the one from the latest call.
        swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.addView(content);
        return swipeBackLayout;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public SwipeBackLayout getRootLayout() {
        return swipeBackLayout;
    }

    public SwipeBackLayout getSwipeHelper() {
        return swipeBackLayout;
    }

    public SwipeBackLayout getViewPagerHelper() {
        return swipeBackLayout;
    }

    public SwipeBackLayout getRecyclerViewHolder() {
        return swipeBackLayout;
    }
}
