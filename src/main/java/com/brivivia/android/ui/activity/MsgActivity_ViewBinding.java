/*
 * Binds MsgActivity's indicator and pager: the constructor finds both views in the given root and
 * assigns them to the activity's public fields, and unbind sets them back to null.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. The first unbind
 * clears target, so a second call throws IllegalStateException.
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

public class MsgActivity_ViewBinding implements Unbinder {
    public MsgActivity target;

    @UiThread
    public MsgActivity_ViewBinding(MsgActivity target, View source) {
        this.target = target;

        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field cleared before the views are nulled, which
        // is what makes a repeated unbind fail.
        MsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSimpleViewPagerIndicator = null;
        target.mViewPager = null;
    }
}
