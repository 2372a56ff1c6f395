/*
 * Looks up the tab indicator and the view pager inside the given view and stores them in the
 * activity's fields, typed as SimpleViewPagerIndicator and ViewPager. ButterKnife's
 * findRequiredViewAsType throws if either id is missing or the view has the wrong type. unbind
 * clears both fields and the target.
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

public class MyQaActivity_ViewBinding implements Unbinder {
    public MyQaActivity target;

    @UiThread
    public MyQaActivity_ViewBinding(MyQaActivity myQaActivity, View view) {
        this.target = myQaActivity;
        myQaActivity.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(view, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        myQaActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQaActivity myQaActivity = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // clearing nothing.
        if (myQaActivity != null) {
            this.target = null;
            myQaActivity.mSimpleViewPagerIndicator = null;
            myQaActivity.mViewPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
