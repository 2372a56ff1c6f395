/*
 * Finds the indicator and view pager by id in the given view and assigns them to the activity's
 * fields. ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type.
 * unbind nulls both fields and drops the target.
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

public class MyTreasureRecordActivity_ViewBinding implements Unbinder {
    public MyTreasureRecordActivity target;

    @UiThread
    public MyTreasureRecordActivity_ViewBinding(MyTreasureRecordActivity myTreasureRecordActivity, View view) {
        this.target = myTreasureRecordActivity;
        myTreasureRecordActivity.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(view, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        myTreasureRecordActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTreasureRecordActivity myTreasureRecordActivity = this.target;
        // A null target means the bindings were already cleared, so repeating unbind throws
        // IllegalStateException.
        if (myTreasureRecordActivity != null) {
            this.target = null;
            myTreasureRecordActivity.mSimpleViewPagerIndicator = null;
            myTreasureRecordActivity.mViewPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
