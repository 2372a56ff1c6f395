/*
 * Binds ActivityAndStrategyActivity's title-bar gift views, pager and indicator to its fields
 * after inflation, and routes gift icon clicks to onViewClick. The gift icon is the only view with
 * a listener, so it is the only one kept here for unbind. unbind nulls the activity's fields and
 * works once; a second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

public class ActivityAndStrategyActivity_ViewBinding implements Unbinder {
    public View giftView;
    public ActivityAndStrategyActivity target;

    @UiThread
    public ActivityAndStrategyActivity_ViewBinding(final ActivityAndStrategyActivity activityAndStrategyActivity, View view) {
        this.target = activityAndStrategyActivity;
        activityAndStrategyActivity.mLayoutGift = Utils.findRequiredView(view, R.id.layout_title_gift, "field 'mLayoutGift'");
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_title_gift, "field 'mIvTitleGift' and method 'onViewClick'");
        // The icon is fetched once as a plain view for the listener, then cast to ImageView for
        // the field; a wrong view type fails here with the quoted description.
        activityAndStrategyActivity.mIvTitleGift = Utils.castView(findRequiredView, R.id.iv_title_gift, "field 'mIvTitleGift'", ImageView.class);
        this.giftView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activityAndStrategyActivity.onViewClick(view2);
            }
        });
        // These lookups run after the listener is set, so a missing id throws with the earlier
        // fields already assigned.
        activityAndStrategyActivity.mViewTitleGiftRedDot = Utils.findRequiredView(view, R.id.view_title_gift_red_dot, "field 'mViewTitleGiftRedDot'");
        activityAndStrategyActivity.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(view, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        activityAndStrategyActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityAndStrategyActivity activityAndStrategyActivity = this.target;
        // Nulling the activity's fields is what lets updateGiftRedDot skip red-dot callbacks that
        // arrive after unbinding.
        if (activityAndStrategyActivity != null) {
            this.target = null;
            activityAndStrategyActivity.mLayoutGift = null;
            activityAndStrategyActivity.mIvTitleGift = null;
            activityAndStrategyActivity.mViewTitleGiftRedDot = null;
            activityAndStrategyActivity.mSimpleViewPagerIndicator = null;
            activityAndStrategyActivity.mViewPager = null;
            this.giftView.setOnClickListener(null);
            this.giftView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
