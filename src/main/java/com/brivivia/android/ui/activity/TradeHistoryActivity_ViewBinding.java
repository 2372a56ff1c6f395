/*
 * Connects TradeHistoryActivity's two annotated fields to views in the given root view and clears
 * them again on unbind. The constructor fails if either view is missing or has the wrong type. A
 * second unbind throws because target has already been set to null.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import butterknife.internal.Utils;

public class TradeHistoryActivity_ViewBinding implements Unbinder {

    public TradeHistoryActivity target;

    @UiThread
    public TradeHistoryActivity_ViewBinding(TradeHistoryActivity tradeHistoryActivity, View view) {
        this.target = tradeHistoryActivity;
        tradeHistoryActivity.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(view, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        tradeHistoryActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeHistoryActivity tradeHistoryActivity = this.target;
        if (tradeHistoryActivity != null) {
            this.target = null;
            tradeHistoryActivity.mSimpleViewPagerIndicator = null;
            tradeHistoryActivity.mViewPager = null;
            return;
        }
        // Reached only when unbind is called again after the bindings have been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
