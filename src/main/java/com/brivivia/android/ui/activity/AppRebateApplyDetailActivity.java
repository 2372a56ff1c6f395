/*
 * Shows one rebate record, passed in the intent under KEY_DATA, and lets the user apply again when
 * its status is 2. onCreate reads the record before building the views, so initView can fill them.
 * If no record was passed, every view keeps its layout default and the apply button gets no
 * listener. Applying copies the record into a new RebateInfo and opens the apply options with the
 * record's apply type. The page closes when the presenter reports the rebate applied.
 */
package com.brivivia.android.ui.activity;

import app.popup.SdkNavigator;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.util2.ActivityNavigator;

import app.price.AppResources;

import app.member.RebateReceiverPresenter;

/**
 * 重新申请返利
 *
 */
public class AppRebateApplyDetailActivity extends BaseTitleActivity<RebateReceiverPresenter> implements View.OnClickListener, RebateReceiverPresenter.RebateReceiverView {
    public TextView appTitleView, nameView, extraView, paidView, createTimeView, orderNoView,
            amountView, rebateTypeView, gameNameView, remarkView, reasonView;
    public View extraContainer;
    public AlphaButton applyButton;
    public RebateRecordInfo rebateRecord;

    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.activity_rebate_apply_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRecord();
        setTitle2("申请返利");
        setViewClickListener(AppResources.IdRes.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openServiceCenter2();
            }
        });

        initView();
    }

    public final void loadRecord() {
        Intent intent = getIntent();
        // Null when the intent carries no such extra; initView and onClick both check for that.
        rebateRecord = intent.getParcelableExtra("KEY_DATA");
    }

    public final void initView() {
        reasonView = findViewById(AppResources.IdRes.tv_reason);
        appTitleView = findViewById(AppResources.IdRes.tv_title);
        nameView = findViewById(AppResources.IdRes.tv_name);
        extraContainer = findViewById(AppResources.IdRes.layout_extra);
        extraView = findViewById(AppResources.IdRes.tv_extra);
        paidView = findViewById(AppResources.IdRes.tv_paid);
        createTimeView = findViewById(AppResources.IdRes.tv_create_time);
        orderNoView = findViewById(AppResources.IdRes.tv_order_no);
        amountView = findViewById(AppResources.IdRes.tv_amount);
        rebateTypeView = findViewById(AppResources.IdRes.tv_rebate_type);
        gameNameView = findViewById(AppResources.IdRes.tv_game_name);
        remarkView = findViewById(AppResources.IdRes.tv_remark);
        applyButton = findViewById(AppResources.IdRes.btn_apply);

        if (rebateRecord != null) {
            appTitleView.setText(rebateRecord.getAppName());
            nameView.setText(rebateRecord.getRoleName());
            // The extra row shows only when the record has sub-account info with a non-empty name.
            if (rebateRecord.getSubAccountInfo() == null || TextUtils.isEmpty(rebateRecord.getSubAccountInfo().getName())) {
                extraContainer.setVisibility(View.GONE);
            } else {
                extraContainer.setVisibility(View.VISIBLE);
                extraView.setText(rebateRecord.getSubAccountInfo().getName());
            }
            paidView.setText(rebateRecord.getPayTimeStr());
            createTimeView.setText(rebateRecord.getTimeStr());
            orderNoView.setText(rebateRecord.getId());
            // Shows the record's formatted money with the unit appended.
            amountView.setText(rebateRecord.formatMoney() + "元");
            rebateTypeView.setText(rebateRecord.getRebateType());
            gameNameView.setText(rebateRecord.getAppName());
            remarkView.setText(rebateRecord.getRemark());
            // 当前申请返利的状态
            if (rebateRecord.getStatus() == 2) {
                reasonView.setVisibility(View.VISIBLE);
                applyButton.setVisibility(View.VISIBLE);
                reasonView.setText(rebateRecord.getReason());
                applyButton.setOnClickListener(this);
            } else {
                reasonView.setVisibility(View.GONE);
                applyButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is set only on the apply button, and the record check guards against a page
        // loaded without a record.
        if (v == applyButton && rebateRecord != null) {
            // 开始申请
            RebateInfo rebateInfo = new RebateInfo();
            rebateInfo.setAppName(rebateRecord.getAppName());
            rebateInfo.setRoleName(rebateRecord.getRoleName());
            rebateInfo.setSubAccountInfo(rebateRecord.getSubAccountInfo());
            rebateInfo.setTimeStr(rebateRecord.getPayTimeStr());
            rebateInfo.setTimeStr(rebateRecord.getTimeStr());
            rebateInfo.setOrderId(rebateRecord.getId());
            // The raw money value is copied, not the formatted string shown on the page.
            rebateInfo.setMoney(rebateRecord.getMoney());
            rebateInfo.setAppName(rebateRecord.getAppName());
            rebateInfo.setRemark(rebateRecord.getRemark());
            SdkNavigator.openApplyRebateOption(rebateInfo, rebateRecord.getApplyType());
        }
    }

    @Override
    public RebateReceiverPresenter createPresenter() {
        return new RebateReceiverPresenter(this);
    }

    @Override
    public void onRebateApplied() {
        // Closes the detail page once the presenter reports that the rebate was applied.
        finish();
    }

}
