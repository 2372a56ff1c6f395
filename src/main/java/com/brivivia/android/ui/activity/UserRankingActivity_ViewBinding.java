/*
 * Connects UserRankingActivity's view fields to the inflated layout and later releases them. The
 * constructor looks up each view by id and wires the help icon's click, and unbind undoes both.
 * Each binding can be unbound only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * Binds the ranking page's pager, tab indicator and help icon; a tap on the icon goes to
 * onViewClick.
 */
public class UserRankingActivity_ViewBinding implements Unbinder {
    public UserRankingActivity target;

    @UiThread
    public UserRankingActivity_ViewBinding(final UserRankingActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator,
                "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        target.mIvTitleQuestion = Utils.findRequiredViewAsType(source, R.id.iv_title_question,
                "field 'mIvTitleQuestion' and method 'onViewClick'", AlphaImageView.class);
        // DebouncingOnClickListener drops a tap that comes right after another, so a double tap
        // does not run onViewClick twice.
        target.mIvTitleQuestion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRankingActivity target = this.target;
        // A second unbind throws instead of running on a binding that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The listener is removed before the field is nulled, because the listener holds the
        // activity.
        target.mIvTitleQuestion.setOnClickListener(null);
        target.mViewPager = null;
        target.mSimpleViewPagerIndicator = null;
        target.mIvTitleQuestion = null;
    }
}
