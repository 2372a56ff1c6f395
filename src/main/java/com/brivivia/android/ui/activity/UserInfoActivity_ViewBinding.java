/*
 * Connects UserInfoActivity's public view fields to the views of its layout and sends clicks on
 * seven row layouts to the activity's single onClick handler. The constructor looks up each view
 * by id and assigns it to the activity; unbind sets those fields to null and removes the click
 * listeners. The binding keeps its own references to the clickable rows only so that unbind can
 * reach them. unbind is meant to run once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserInfoActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared first in unbind; a null value marks the bindings as
     * already released.
     */
    public UserInfoActivity target;
    /**
     * Clickable rows are kept here only so unbind can remove their listeners.
     */
    public View layoutArea;
    public View layoutBankcard;
    public View layoutBirthDate;
    public View layoutNickName;
    public View layoutSex;
    public View layoutUserHead;
    public View layoutUserName;

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity userInfoActivity, View view) {
        this.target = userInfoActivity;
        // findRequiredViewAsType throws if the id is missing from the view or the view has another
        // type; the quoted text names the field in that error.
        userInfoActivity.mIvBindBankArrow = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_bind_bank_arrow, "field 'mIvBindBankArrow'", ImageView.class);
        userInfoActivity.mIvUserHead = (RoundedImageView) Utils.findRequiredViewAsType(view, R.id.app_iv_userhead, "field 'mIvUserHead'", RoundedImageView.class);
        userInfoActivity.mTvUserName = (TextView) Utils.findRequiredViewAsType(view, R.id.app_tv_username, "field 'mTvUserName'", TextView.class);
        userInfoActivity.mTvNickName = (TextView) Utils.findRequiredViewAsType(view, R.id.app_tv_nickname, "field 'mTvNickName'", TextView.class);
        userInfoActivity.mTvArea = (TextView) Utils.findRequiredViewAsType(view, R.id.app_tv_area, "field 'mTvArea'", TextView.class);
        userInfoActivity.mTvSex = (TextView) Utils.findRequiredViewAsType(view, R.id.app_tv_sex, "field 'mTvSex'", TextView.class);
        userInfoActivity.mTvBirthDate = (TextView) Utils.findRequiredViewAsType(view, R.id.app_tv_birthdate, "field 'mTvBirthDate'", TextView.class);
        // Clickable rows are found and cast in two steps, so the plain View can also be stored for
        // unbind.
        View userHeadView = Utils.findRequiredView(view, R.id.app_layout_userhead, "field 'mLayoutUserHead' and method 'onClick'");
        userInfoActivity.mLayoutUserHead = (ConstraintLayout) Utils.castView(userHeadView, R.id.app_layout_userhead, "field 'mLayoutUserHead'", ConstraintLayout.class);
        this.layoutUserHead = userHeadView;
        // DebouncingOnClickListener filters rapid repeated taps, then passes the view to onClick,
        // which picks the action from the view's id.
        userHeadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                userInfoActivity.onClick(clicked);
            }
        });
        // The username row gets a listener too, but onClick has no case for its id, so tapping it
        // does nothing.
        View userNameView = Utils.findRequiredView(view, R.id.app_layout_username, "field 'mLayoutUserName' and method 'onClick'");
        userInfoActivity.mLayoutUserName = (LinearLayout) Utils.castView(userNameView, R.id.app_layout_username, "field 'mLayoutUserName'", LinearLayout.class);
        this.layoutUserName = userNameView;
        userNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                userInfoActivity.onClick(clicked);
            }
        });
        View nickNameView = Utils.findRequiredView(view, R.id.app_layout_nickname, "field 'mLayoutNickName' and method 'onClick'");
        userInfoActivity.mLayoutNickName = (LinearLayout) Utils.castView(nickNameView, R.id.app_layout_nickname, "field 'mLayoutNickName'", LinearLayout.class);
        this.layoutNickName = nickNameView;
        nickNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                userInfoActivity.onClick(clicked);
            }
        });
        View areaView = Utils.findRequiredView(view, R.id.app_layout_area, "field 'mLayoutArea' and method 'onClick'");
        userInfoActivity.mLayoutArea = (LinearLayout) Utils.castView(areaView, R.id.app_layout_area, "field 'mLayoutArea'", LinearLayout.class);
        this.layoutArea = areaView;
        areaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                userInfoActivity.onClick(clicked);
            }
        });
        View sexView = Utils.findRequiredView(view, R.id.app_layout_sex, "field 'mLayoutSex' and method 'onClick'");
        userInfoActivity.mLayoutSex = (LinearLayout) Utils.castView(sexView, R.id.app_layout_sex, "field 'mLayoutSex'", LinearLayout.class);
        this.layoutSex = sexView;
        sexView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                userInfoActivity.onClick(clicked);
            }
        });
        View birthDateView = Utils.findRequiredView(view, R.id.app_layout_birthdate, "field 'mLayoutBirthDate' and method 'onClick'");
        userInfoActivity.mLayoutBirthDate = (LinearLayout) Utils.castView(birthDateView, R.id.app_layout_birthdate, "field 'mLayoutBirthDate'", LinearLayout.class);
        this.layoutBirthDate = birthDateView;
        birthDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                userInfoActivity.onClick(clicked);
            }
        });
        userInfoActivity.mAppTvBankcardState = (TextView) Utils.findRequiredViewAsType(view, R.id.app_tv_bankcard_state, "field 'mAppTvBankcardState'", TextView.class);
        View bankcardView = Utils.findRequiredView(view, R.id.app_layout_bankcard, "field 'mAppLayoutBankcard' and method 'onClick'");
        userInfoActivity.mAppLayoutBankcard = (LinearLayout) Utils.castView(bankcardView, R.id.app_layout_bankcard, "field 'mAppLayoutBankcard'", LinearLayout.class);
        this.layoutBankcard = bankcardView;
        bankcardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                userInfoActivity.onClick(clicked);
            }
        });
        // The two review labels are only looked up; no click handling is attached to them.
        userInfoActivity.mTvUnderReviewUserHead = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_under_review_userhead, "field 'mTvUnderReviewUserHead'", TextView.class);
        userInfoActivity.mTvUnderReviewNickname = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_under_review_nickname, "field 'mTvUnderReviewNickname'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity userInfoActivity = this.target;
        // Clearing target first means any second call finds null and reaches the exception below.
        if (userInfoActivity != null) {
            this.target = null;
            // The activity's view fields are set to null so it no longer references the views
            // after unbinding.
            userInfoActivity.mIvBindBankArrow = null;
            userInfoActivity.mIvUserHead = null;
            userInfoActivity.mTvUserName = null;
            userInfoActivity.mTvNickName = null;
            userInfoActivity.mTvArea = null;
            userInfoActivity.mTvSex = null;
            userInfoActivity.mTvBirthDate = null;
            userInfoActivity.mLayoutUserHead = null;
            userInfoActivity.mLayoutUserName = null;
            userInfoActivity.mLayoutNickName = null;
            userInfoActivity.mLayoutArea = null;
            userInfoActivity.mLayoutSex = null;
            userInfoActivity.mLayoutBirthDate = null;
            userInfoActivity.mAppTvBankcardState = null;
            userInfoActivity.mAppLayoutBankcard = null;
            userInfoActivity.mTvUnderReviewUserHead = null;
            userInfoActivity.mTvUnderReviewNickname = null;
            // Removing the listeners stops the views from holding the anonymous DebouncingOnClickListener
            // objects, which hold the activity.
            this.layoutUserHead.setOnClickListener(null);
            this.layoutUserHead = null;
            this.layoutUserName.setOnClickListener(null);
            this.layoutUserName = null;
            this.layoutNickName.setOnClickListener(null);
            this.layoutNickName = null;
            this.layoutArea.setOnClickListener(null);
            this.layoutArea = null;
            this.layoutSex.setOnClickListener(null);
            this.layoutSex = null;
            this.layoutBirthDate.setOnClickListener(null);
            this.layoutBirthDate = null;
            this.layoutBankcard.setOnClickListener(null);
            this.layoutBankcard = null;
            return;
        }
        // Reached only when unbind runs again after the bindings were already released.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
