/*
 * Connects each of the 18 trade-history row views to its AppViewHolder field by id and casts it to
 * the needed type. It implements Unbinder directly, with no parent binding to chain to.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class TradeHistoryListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled on unbind; it marks whether the bindings are still live.
     */
    public TradeHistoryListAdapter.AppViewHolder target;

    @UiThread
    public TradeHistoryListAdapter$AppViewHolder_ViewBinding(TradeHistoryListAdapter.AppViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the row or the view is not the
        // given class.
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
        target.mBtnAlter = Utils.findRequiredViewAsType(source, R.id.btn_alter, "field 'mBtnAlter'", TextView.class);
        target.mBtnUseIntro = Utils.findRequiredViewAsType(source, R.id.btn_use_intro, "field 'mBtnUseIntro'", TextView.class);
        target.mBtnPointDetail = Utils.findRequiredViewAsType(source, R.id.btn_point_detail, "field 'mBtnPointDetail'", TextView.class);
        target.mBtnService = Utils.findRequiredViewAsType(source, R.id.btn_service, "field 'mBtnService'", TextView.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
        target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
        // The divider is kept as a plain View, so it is looked up without a type check.
        target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
        target.mTvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'mTvCause'", TextView.class);
        target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
        target.mBtnClosePay = Utils.findRequiredViewAsType(source, R.id.btn_close_pay, "field 'mBtnClosePay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Uses a local copy so the field can be cleared before the holder's views are released.
        TradeHistoryListAdapter.AppViewHolder target = this.target;
        if (target != null) {
            // Nulling target first means a second unbind reaches the exception instead of clearing
            // again.
            this.target = null;
            // Every field set in the constructor is released here, so the holder stops holding the
            // row's views.
            target.ivBanner = null;
            target.tvTitle = null;
            target.tvTime = null;
            target.tvMoney = null;
            target.tvAppName = null;
            target.tvClassName = null;
            target.mTvState = null;
            target.mBtnSubmit = null;
            target.mBtnAlter = null;
            target.mBtnUseIntro = null;
            target.mBtnPointDetail = null;
            target.mBtnService = null;
            target.mBtnCancel = null;
            target.mBtnDelete = null;
            target.mViewDivider = null;
            target.mTvCause = null;
            target.mBtnPay = null;
            target.mBtnClosePay = null;
            return;
        }
        // Thrown when unbind runs on an already cleared binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
