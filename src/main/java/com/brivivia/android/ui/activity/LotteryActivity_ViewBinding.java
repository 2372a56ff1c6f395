/*
 * Binds LotteryActivity's views. The constructor looks up each required view by id under source,
 * casts it and stores it in the activity's fields, and wires the sign-rule icon to onViewClicked.
 * unbind reverses this once by clearing those fields and the click listener.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.lottery.LotteryPanelView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LotteryActivity_ViewBinding implements Unbinder {
    public LotteryActivity target;
    /**
     * Held only so unbind can remove the listener it was given.
     */
    public View signRuleView;

    @UiThread
    public LotteryActivity_ViewBinding(final LotteryActivity target, View source) {
        this.target = target;
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
        target.mIvGradeCrown = Utils.findRequiredViewAsType(source, R.id.iv_grade_crown, "field 'mIvGradeCrown'", ImageView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mLotteryPanel = Utils.findRequiredViewAsType(source, R.id.lottery_panel, "field 'mLotteryPanel'", LotteryPanelView.class);
        // Fetched uncast first so the same view can be cast into the field and also get the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.iv_sign_rule, "field 'mIvSignRule' and method 'onViewClicked'");
        target.mIvSignRule = Utils.castView(view, R.id.iv_sign_rule, "field 'mIvSignRule'", ImageView.class);
        signRuleView = view;
        // The debouncing listener forwards taps to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutScrollview = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'mLayoutScrollview'", ScrollView.class);
        target.mTvLotteryRule = Utils.findRequiredViewAsType(source, R.id.tv_lottery_rule, "field 'mTvLotteryRule'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mIvHead = null;
            target.mIvGradeCrown = null;
            target.mTvScore = null;
            target.mLotteryPanel = null;
            target.mIvSignRule = null;
            target.mLayoutScrollview = null;
            target.mTvLotteryRule = null;
            // The listener is removed so the view stops holding a reference back to the activity.
            signRuleView.setOnClickListener(null);
            signRuleView = null;
        }
    }
}
