/*
 * Fills MakeMoneyActivity's view fields from an inflated layout and sends clicks on nine of those
 * views to the activity's onClick through debouncing listeners. The constructor looks up each id
 * in source, casts it to the field's type, and keeps the clickable views in its own fields. unbind
 * then nulls every activity field that was set here and removes those click listeners. It can run
 * only once; a second call throws IllegalStateException.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.sdk.ui.widget.button.AlphaFrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MakeMoneyActivity_ViewBinding implements Unbinder {
    /**
     * A null value marks bindings that were already cleared, and unbind checks it.
     */
    public MakeMoneyActivity target;

    /**
     * These view references are kept only so that unbind can remove their click listeners after
     * the activity's fields have been nulled.
     */
    public View viewQuestion;

    public View viewShop;

    public View viewSaveMoneyCard;

    public View viewNewUserTask;

    public View viewTrialTask;

    public View viewInviteTask;

    public View viewReturnTask;

    public View viewEveryDayTask;

    public View viewAchievementTask;

    @UiThread
    public MakeMoneyActivity_ViewBinding(final MakeMoneyActivity target, View source) {
        this.target = target;

        View view;
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        // A view that is both a field and a click target is looked up once and then cast. The
        // description names both, so a missing or wrongly typed view produces an error that
        // identifies them.
        view = Utils.findRequiredView(source, R.id.tv_question, "field 'mTvQuestion' and method 'onClick'");
        target.mTvQuestion = Utils.castView(view, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
        viewQuestion = view;
        // Butter Knife's debouncing listener ignores further clicks until the first one has been
        // handled, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'mTvMyIntegral'", TextView.class);
        // mLayoutShop comes from layout_shop, and mLayoutSaveMoneyCard comes from the next lookup.
        view = Utils.findRequiredView(source, R.id.layout_shop, "field 'mLayoutShop' and method 'onClick'");
        target.mLayoutShop = Utils.castView(view, R.id.layout_shop, "field 'mLayoutShop'", ConstraintLayout.class);
        viewShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_save_money_card, "field 'mLayoutSaveMoneyCard' and method 'onClick'");
        target.mLayoutSaveMoneyCard = Utils.castView(view, R.id.layout_save_money_card, "field 'mLayoutSaveMoneyCard'", ConstraintLayout.class);
        viewSaveMoneyCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_new_user_task, "field 'mIvNewUserTask' and method 'onClick'");
        target.mIvNewUserTask = Utils.castView(view, R.id.iv_new_user_task, "field 'mIvNewUserTask'", ImageView.class);
        viewNewUserTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only the banner image inside this section gets a listener. showTaskList toggles the
        // layout's visibility.
        target.mLayoutNewUserTask = Utils.findRequiredViewAsType(source, R.id.layout_new_user_task, "field 'mLayoutNewUserTask'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_return_task, "field 'mIvReturnTask' and method 'onClick'");
        target.mIvReturnTask = Utils.castView(view, R.id.iv_return_task, "field 'mIvReturnTask'", ImageView.class);
        viewReturnTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The return section is bound the same way: its image is clickable, and the layout is only
        // shown or hidden.
        target.mLayoutReturnTask = Utils.findRequiredViewAsType(source, R.id.layout_return_task, "field 'mLayoutReturnTask'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_trial_task, "field 'mIvTrialTask' and method 'onClick'");
        target.mIvTrialTask = Utils.castView(view, R.id.iv_trial_task, "field 'mIvTrialTask'", ImageView.class);
        viewTrialTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_every_day_task, "field 'mIvEveryDayTask' and method 'onClick'");
        target.mIvEveryDayTask = Utils.castView(view, R.id.iv_every_day_task, "field 'mIvEveryDayTask'", ImageView.class);
        viewEveryDayTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_achievement_task, "field 'mIvAchievementTask' and method 'onClick'");
        target.mIvAchievementTask = Utils.castView(view, R.id.iv_achievement_task, "field 'mIvAchievementTask'", ImageView.class);
        viewAchievementTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_invite_task, "field 'mIvInviteTask' and method 'onClick'");
        target.mIvInviteTask = Utils.castView(view, R.id.iv_invite_task, "field 'mIvInviteTask'", ImageView.class);
        viewInviteTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining fields get no click listeners. View-typed fields use findRequiredView
        // because they need no cast.
        target.mLayoutOtherTask = Utils.findRequiredViewAsType(source, R.id.layout_other_task, "field 'mLayoutOtherTask'", ConstraintLayout.class);
        target.mAppContentLayout = Utils.findRequiredViewAsType(source, R.id.app_content_layout, "field 'mAppContentLayout'", LinearLayout.class);
        target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mIvTitleGift = Utils.findRequiredViewAsType(source, R.id.iv_title_gift, "field 'mIvTitleGift'", ImageView.class);
        target.mViewTitleGiftRedDot = Utils.findRequiredView(source, R.id.view_title_gift_red_dot, "field 'mViewTitleGiftRedDot'");
        target.mLayoutTitleGift = Utils.findRequiredViewAsType(source, R.id.layout_title_gift, "field 'mLayoutTitleGift'", AlphaFrameLayout.class);
        target.mTvTitleTextSubmit = Utils.findRequiredViewAsType(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
        // mLayoutRight is bound to layout_right here, separate from mLayoutTitle on the next line.
        target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'mLayoutRight'", LinearLayout.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TimerTextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the activity's fields be cleared after this.target has been nulled.
        MakeMoneyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling first means a repeated call fails at the check above instead of clearing the
        // fields again.
        this.target = null;

        // After this point the activity's bound fields are null, so any activity code that runs
        // later has to expect that, as onDestroy's mTvTimer check does.
        target.mIvBg = null;
        target.mTvQuestion = null;
        target.mTvMyIntegral = null;
        target.mLayoutShop = null;
        target.mLayoutSaveMoneyCard = null;
        target.mIvNewUserTask = null;
        target.mLayoutNewUserTask = null;
        target.mIvReturnTask = null;
        target.mLayoutReturnTask = null;
        target.mIvTrialTask = null;
        target.mIvEveryDayTask = null;
        target.mIvAchievementTask = null;
        target.mIvInviteTask = null;
        target.mLayoutOtherTask = null;
        target.mAppContentLayout = null;
        target.mViewScroll = null;
        target.mViewStatus = null;
        target.mIvTitleGift = null;
        target.mViewTitleGiftRedDot = null;
        target.mLayoutTitleGift = null;
        target.mTvTitleTextSubmit = null;
        target.mLayoutRight = null;
        target.mLayoutTitle = null;
        target.mTvTimer = null;
        target.mSwipeRefreshLayout = null;

        // The listeners are removed through this class's own references, because the activity's
        // fields were nulled just above.
        viewQuestion.setOnClickListener(null);
        viewQuestion = null;
        viewShop.setOnClickListener(null);
        viewShop = null;
        viewSaveMoneyCard.setOnClickListener(null);
        viewSaveMoneyCard = null;
        viewNewUserTask.setOnClickListener(null);
        viewNewUserTask = null;
        viewReturnTask.setOnClickListener(null);
        viewReturnTask = null;
        viewTrialTask.setOnClickListener(null);
        viewTrialTask = null;
        viewEveryDayTask.setOnClickListener(null);
        viewEveryDayTask = null;
        viewAchievementTask.setOnClickListener(null);
        viewAchievementTask = null;
        viewInviteTask.setOnClickListener(null);
        viewInviteTask = null;
    }
}
