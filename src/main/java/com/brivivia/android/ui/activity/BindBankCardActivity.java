/*
 * Screen for binding payee details: name, ID number, region, bank and card number, backed by an
 * SMS code and two ID photos. On creation it asks the BankPresenter for the bank list behind a
 * loading state. The presenter then calls back through the BankView methods with the list,
 * failure, submit progress and result. All clickable views go through onViewClicked, and its bind
 * branch checks every input in order before submitting. ID photos come back from
 * UploadIdcardActivity through onActivityResult, and a successful submit broadcasts GET_MINE_INFO
 * and closes the screen.
 */
package com.brivivia.android.ui.activity;

import app.popup.StatusViewHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.BankInfo;
import com.brivivia.android.ui.dialog.AreaSelectDialog;
import com.brivivia.android.ui.dialog.BankChooseDialog;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;

import app.common.RemoteConfig;

import java.util.ArrayList;
import java.util.List;

import account.UserSession;

import app.util2.ProgressDialogManager;

import app.ui.AppHelper;

import app.member.SmsCountdownPresenter;

import util.LocalBroadcaster;
import toast.ToastUtils;

import app.presenter.BankPresenter;

public class BindBankCardActivity extends BaseTitleActivity<BankPresenter>
        implements BankPresenter.BankView, SmsCountdownPresenter.SmsCountdownView {
    @BindView(R.id.scrollview)
    public ScrollView mScrollview;

    @BindView(R.id.layout_content)
    public LinearLayout mLayoutContent;

    @BindView(R.id.et_name)
    public EditText mEtName;

    @BindView(R.id.app_layout_bankcard)
    public LinearLayout mAppLayoutBankcard;

    @BindView(R.id.et_card_num)
    public EditText mEtCardNum;

    @BindView(R.id.et_card_num2)
    public EditText mEtCardNum2;

    @BindView(R.id.tv_phone_num)
    public TextView mTvPhoneNum;

    @BindView(R.id.et_verify_code)
    public EditText mEtVerifyCode;

    @BindView(R.id.btn_bind)
    public TextView mBtnBind;

    @BindView(R.id.tv_bank_name)
    public TextView mTvBankName;

    @BindView(R.id.tv_region)
    public TextView mTvRegion;

    @BindView(R.id.tv_get_code)
    public TextView mTvGetCode;

    @BindView(R.id.tv_state)
    public TextView mTvState;

    @BindView(R.id.et_idcard)
    public EditText mEtIdcard;

    /**
     * Wraps the content layout to show loading, error-with-retry and dismissed states. It is
     * created in onCreate before the first bank request.
     */
    public StatusViewHelper loadingHelper;

    /**
     * Created lazily on the first get-code click and then reused, so one instance owns the
     * countdown across clicks.
     */
    public SmsCountdownPresenter verifyCodePresenter;

    /**
     * The bank picked in BankChooseDialog. It stays null until a pick is made, and while null it
     * blocks submission.
     */
    public BankInfo selectedBank;

    /**
     * Set only from a non-null result in onBanksLoaded and passed to the bank dialog as is.
     */
    public List<BankInfo> bankList;
    /**
     * Image references returned by the upload screen. Submission needs at least two entries.
     */
    public List<String> idCardImages;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_bind_bankcard;
    }

    @Override
    public BankPresenter createPresenter() {
        return new BankPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("绑定收款信息");
        // Must exist before loadBanks runs, because the bank result callbacks below use this
        // helper.
        loadingHelper = new StatusViewHelper(mLayoutContent);
        presenter.loadBanks();
    }

    @Override
    public void onBanksLoaded(List<BankInfo> list) {
        // A null list is ignored, so the loading view stays up and the phone number is not filled
        // in.
        if (list != null) {
            bankList = list;
            showPhoneNum();
            loadingHelper.dismiss();
        }
    }

    @Override
    public void onBanksFailed() {
        // The error view's retry action re-requests the bank list through onRetryClicked.
        loadingHelper.showError(this::onRetryClicked);
    }

    private void onRetryClicked(View v) {
        presenter.loadBanks();
    }

    @Override
    public void showLoading() {
        loadingHelper.showEmptyWithText("请求中...");
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_layout_bankcard:
                //银行卡
                new BankChooseDialog(this, bankList, (selectedBank == null ? "" : selectedBank.getBankId()), new BankChooseDialog.BankSelectListener() {
                    @Override
                    public void onBankSelected(BankInfo data) {
                        selectedBank = data;
                        showBankName(data);
                    }
                }).show();
                break;
            case R.id.tv_get_code:
                //获取验证码
                String phone = mTvPhoneNum.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("未绑定手机号");
                    return;
                }
                if (verifyCodePresenter == null) {
                    verifyCodePresenter = new SmsCountdownPresenter(this);
                }
                // Sends the request with the session's user id and login name. Countdown progress
                // comes back through onCountdownTick and onCountdownFinished.
                verifyCodePresenter.verifyCode(UserSession.getUserId(), UserSession.getLoginName(), phone, 7);
                break;
            case R.id.tv_region:
                //选择地区
                if (RemoteConfig.stringList == null || RemoteConfig.stringList.size() == 0
                        || RemoteConfig.stringListMap == null || RemoteConfig.stringListMap.size() == 0) {
                    AppHelper.registerCallback(new AppHelper.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showAreaDialog();
                                }
                            });
                        }

                        @Override
                        public void onFailure() {
                            ToastUtils.showToast("加载省市数据失败，暂时不能编辑");
                        }
                    });
                } else {
                    showAreaDialog();
                }
                break;
            case R.id.btn_bind:
                //绑定
                if (selectedBank == null) {
                    ToastUtils.showToast("请选择收款方式");
                    return;
                }
                String name = mEtName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请填写姓名");
                    return;
                }
                String idCard = mEtIdcard.getText().toString();
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtils.showToast("请填写身份证号");
                    return;
                }

                String region = mTvRegion.getText().toString();
                if (TextUtils.isEmpty(region)) {
                    ToastUtils.showToast("请选择省市");
                    return;
                }

                String bankNum1 = mEtCardNum.getText().toString();
                String bankNum2 = mEtCardNum2.getText().toString();
                if (TextUtils.isEmpty(bankNum1)) {
                    ToastUtils.showToast("请填写银行卡号");
                    return;
                }
                // Both card entries must match exactly; for example, 123 in the first box and 124
                // in the second fails here even though neither is empty.
                if (!TextUtils.equals(bankNum1, bankNum2)) {
                    ToastUtils.showToast("两次填写的银行卡号不一样");
                    return;
                }

                String code = mEtVerifyCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请填写手机验证码");
                    return;
                }

                // A list with one image is rejected the same way as none; two or more pass.
                if (idCardImages == null || idCardImages.size() < 2) {
                    showToast("请上传身份证照片");
                    return;
                }

                // Only the first card-number entry is sent, and the bank goes by name rather than
                // id.
                presenter.submitBankInfo(selectedBank.getBankName(), name, idCard, region, bankNum1, code, idCardImages);
                break;
            case R.id.layout_upload_idcard:
                // 上传身份证照片
                Intent intent = new Intent(this, UploadIdcardActivity.class);
                if (idCardImages != null) {
                    intent.putStringArrayListExtra("KEY_ID_IMG", new ArrayList<>(idCardImages));
                }
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 0 with data is used, so a cancelled upload keeps the
        // earlier images.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            idCardImages = data.getStringArrayListExtra("KEY_ID_IMG");
            // The state label uses the same two-image threshold as the bind check: "已上传" for two
            // or more, otherwise "未上传".
            if (idCardImages != null && idCardImages.size() > 1) {
                mTvState.setText("已上传");
            } else {
                mTvState.setText("未上传");
            }
        }
    }

    public final void showAreaDialog() {
        String province = "";
        String city = "";
        // Prefills the dialog with the profile's province and city when a user is cached, and with
        // empty strings otherwise.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            province = userInfo.getProvince();
            city = userInfo.getCity();
        }
        AreaSelectDialog dialog = new AreaSelectDialog(this, province, city);
        dialog.setListener(new AreaSelectDialog.AreaSelectListener() {
            @Override
            public void onAreaSelected(String province, String city) {
                // Province and city are joined with no separator, and the bind check only tests
                // that this text is non-empty.
                mTvRegion.setText(province + city);
            }
        });
        dialog.show();
    }

    @Override
    public void onSmsSent() {
        ToastUtils.showToast("验证码发送成功，请注意查收");
    }

    @Override
    public void onSmsError(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onCountdownTick(int second) {
        // Each tick disables the button and shows the seconds left, such as 42s. Finishing
        // re-enables it with a retry label.
        mTvGetCode.setEnabled(false);
        mTvGetCode.setText(second + "s");
    }

    @Override
    public void onCountdownFinished() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("重新获取");
    }

    public final void showPhoneNum() {
        mTvPhoneNum.setText(UserSession.getPhoneNum());
    }

    public final void showBankName(BankInfo data) {
        if (data != null) {
            mTvBankName.setText(data.getBankName());
        }
    }

    @Override
    public void refreshUserInfo() {
        // Only the phone number is re-read from the session.
        showPhoneNum();
    }

    @Override
    public void showSubmitLoading() {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onSubmitFinished() {
        // Closes the shared progress dialog opened by showSubmitLoading.
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onSubmitSuccess() {
        // Dismisses the progress dialog, then sends GET_MINE_INFO over the local broadcaster
        // before closing the screen.
        ProgressDialogManager.getInstance().dismiss();
        showToast("绑定成功");
        LocalBroadcaster.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
        finish();
    }
}
