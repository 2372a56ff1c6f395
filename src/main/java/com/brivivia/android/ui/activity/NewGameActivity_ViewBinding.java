/*
 * Binds the activity's tab indicator and view pager from the given view by id, casting each to its
 * type. ButterKnife's findRequiredViewAsType throws if a view is absent or mistyped. unbind clears
 * both fields and releases the target.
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

public class NewGameActivity_ViewBinding implements Unbinder {
    public NewGameActivity target;

    @UiThread
    public NewGameActivity_ViewBinding(NewGameActivity newGameActivity, View view) {
        this.target = newGameActivity;
        newGameActivity.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(view, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        newGameActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGameActivity newGameActivity = this.target;
        // The target is nulled on the first unbind, so a second call reaches the
        // IllegalStateException.
        if (newGameActivity != null) {
            this.target = null;
            newGameActivity.mSimpleViewPagerIndicator = null;
            newGameActivity.mViewPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
