/*
 * Form screen for applying a rebate on one order. The order details come from the intent, and
 * server, role name, role id and remark are prefilled from them and left editable. Submit builds a
 * RebateRecordInfo from the fields and hands it to the presenter, which reports back through
 * onSubmitStart, onSubmitFailed or onVipLoaded. A progress dialog is shown on start and dismissed
 * on failure or success. On success the page also broadcasts APPLY_REBATE_SUCCESS and finishes.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.VipInfo;

import app.member.RebatePresenter;
import app.popup.SdkNavigator;
import app.util2.ProgressDialogManager;
import util.LocalBroadcaster;

/**
 * 申请返利: the rebate of one order (extra KEY_DATA, a RebateInfo; KEY_OPT_TYPE the rebate
 * type, KEY_RECORD_ID a record being applied again) with server, role and remark, submitted as
 * cmd 701 through RebatePresenter. The app's screen refreshes the VIP state before
 * onVipInfoLoaded closes the page.
 */
public class ApplyRebateActivity extends BaseTitleActivity<RebatePresenter> implements RebatePresenter.RebateView {

    /**
     * Public fields are filled by getIntentData and onCreate and are used again by submit.
     */
    public RebateInfo rebateInfo;
    public int optType;
    public String recordId;
    public EditText etServer;
    public EditText etRoleName;
    public EditText etRoleId;
    public EditText etRemark;

    @Override
    public void getIntentData() {
        // A missing KEY_DATA gives null, which onCreate turns into a toast and finish; a missing
        // KEY_OPT_TYPE gives 0, and a missing KEY_RECORD_ID gives null.
        rebateInfo = getIntent().getParcelableExtra("KEY_DATA");
        optType = getIntent().getIntExtra("KEY_OPT_TYPE", 0);
        recordId = getIntent().getStringExtra("KEY_RECORD_ID");
    }

    @Override
    public RebatePresenter createPresenter() {
        return new RebatePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_apply_rebate_form;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("申请返利");
        // Checked after super.onCreate and before any view is filled, so a page opened without
        // order data closes without dereferencing it.
        if (rebateInfo == null) {
            showToast("数据为空");
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_rebate_game)).setText(rebateInfo.getAppName());
        ((TextView) findViewById(R.id.tv_rebate_content)).setText(rebateInfo.getContent());
        etServer = findViewById(R.id.et_rebate_server);
        etRoleName = findViewById(R.id.et_rebate_role_name);
        etRoleId = findViewById(R.id.et_rebate_role_id);
        etRemark = findViewById(R.id.et_rebate_remark);
        // Prefills from the order so the user edits rather than retypes; a null value simply
        // leaves that field blank.
        etServer.setText(rebateInfo.getServerName());
        etRoleName.setText(rebateInfo.getRoleName());
        etRoleId.setText(rebateInfo.getRoleId());
        etRemark.setText(rebateInfo.getRemark());
        findViewById(R.id.btn_rebate_submit).setOnClickListener(v -> submit());
        findViewById(R.id.tv_rebate_service).setOnClickListener(v -> openCustomerService());
    }

    public final void submit() {
        RebateRecordInfo record = new RebateRecordInfo();
        // A non-empty recordId means an earlier record is being applied again and is reused as the
        // id; otherwise the order id is used. For example, recordId "" with order id "A1" gives id
        // "A1".
        record.setId(TextUtils.isEmpty(recordId) ? rebateInfo.getOrderId() : recordId);
        record.setServer(etServer.getText().toString());
        record.setRoleName(etRoleName.getText().toString());
        record.setRole(etRoleId.getText().toString());
        record.setRemark(etRemark.getText().toString());
        record.setSubAccountInfo(rebateInfo.getSubAccountInfo());
        // The role name is passed both inside the record and as a separate argument, read back
        // through record.getRoleName().
        presenter.submitRebate(rebateInfo.getAppId(), record, optType, record.getRoleName());
    }

    public void openCustomerService() {
        SdkNavigator.openServiceCenter();
    }

    /** The application went through: tells the rebate lists and closes. */
    public void onVipInfoLoaded(VipInfo vipInfo) {
        ProgressDialogManager.getInstance().dismiss();
        showToast("提交成功");
        // The broadcast lets other open rebate lists refresh before this page closes.
        LocalBroadcaster.send(new Intent(SDKActions.APPLY_REBATE_SUCCESS));
        finish();
    }

    /**
     * The presenter's success callback, routed to onVipInfoLoaded so both names end in the same
     * close path.
     */
    @Override
    public void onVipLoaded(VipInfo vip) {
        onVipInfoLoaded(vip);
    }

    @Override
    public void onSubmitStart() {
        ProgressDialogManager.getInstance().show("正在提交...");
    }

    @Override
    public void onSubmitFailed() {
        // Only dismisses the dialog and leaves the form open with its input, so the user can
        // submit again.
        ProgressDialogManager.getInstance().dismiss();
    }
}
