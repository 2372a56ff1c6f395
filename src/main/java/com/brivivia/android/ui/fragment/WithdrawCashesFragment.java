/*
 * A withdrawal screen where the user enters a number of points, sees the cash they would get and
 * submits the request, acting as the view of a BankAccountBus presenter. onViewCreated sets up the
 * status overlay and result dialog and starts the config load; the presenter callbacks then fill
 * in the balance, payout account, estimate and result. Each edit is checked in afterTextChanged,
 * and an in-range value triggers a conversion request through the delayed checkNumberRunnable.
 * integralBalance, hasWithdrawWay and moneyLoaded are shared by these callbacks and the click
 * handler, which checks the amount, phone and payout account again before calling submitWithdraw.
 */
package com.brivivia.android.ui.fragment;

import lifecycle.ActivityStack;
import app.ui.dialog.TipDialog;
import app.util2.ActivityNavigator;
import app.popup.SdkNavigator;
import app.popup.StatusViewHelper;
import app.presenter.BankAccountBus;
import account.UserSession;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.BankAccountInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import java.util.List;

/**
 * 提现
 */
public class WithdrawCashesFragment extends BaseMvpFragment<BankAccountBus> implements
        BankAccountBus.BankAccountView, View.OnClickListener, TextWatcher {
    /**
     * The views below are assigned from the layout by WithdrawCashesFragment_ViewBinding and set
     * back to null by its unbind, so they can be used only between binding and unbind.
     */
    @BindView(R.id.tv_integral_nums)
    public TextView mTvIntegralNums;
    @BindView(R.id.et_number)
    public EditText mEtNumber;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    @BindView(R.id.tv_money)
    public TextView mTvMoney;
    @BindView(R.id.tv_withdraw_cashes_way)
    public TextView mTvWithdrawCashesWay;
    @BindView(R.id.layout_withdraw_cashes_way)
    public AlphaLinearLaoyut mLayoutWithdrawCashesWay;
    @BindView(R.id.btn_submit)
    public AlphaButton mBtnSubmit;
    @BindView(R.id.tv_withdraw_cashes_tips)
    public TextView mTvWithdrawCashesTips;
    @BindView(R.id.layout_container)
    public LinearLayout mLayoutContainer;

    /**
     * Overlays mLayoutContainer with loading, empty and error states; it is created in
     * onViewCreated, so it is null before that.
     */
    public StatusViewHelper statusHelper;
    /**
     * One dialog reused for every successful withdrawal; only its text changes per result.
     */
    public TipDialog tipDialog;
    //当前可提现积分
    public long integralBalance;
    /**
     * HTML for a zero estimate, shown whenever the input is empty or zero; it is built in
     * onViewCreated because it needs resources.
     */
    public String defaultMoneyHint;

    public static WithdrawCashesFragment newInstance() {
        return new WithdrawCashesFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_withdraw_cashes;
    }

    @Override
    public BankAccountBus createPresenter() {
        return new BankAccountBus(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        defaultMoneyHint = "可获得<font color='" + getResources().getColor(R.color.ppx_text_highlight) + "'>0元</font>";
        statusHelper = new StatusViewHelper(mLayoutContainer);
        // Registered before any presenter callback can fire, so every later edit, including the
        // reset in onWithdrawSuccess, goes through afterTextChanged.
        mEtNumber.addTextChangedListener(this);

        // Created with empty text; setHtml(true) lets the server tips passed to setText later
        // render as HTML.
        tipDialog = new TipDialog(getActivity(), "");
        tipDialog.setTitle("提现提示");
        tipDialog.setNegativeText("确定");
        tipDialog.setButtonTextColor(getResources().getColor(R.color.ppx_theme));
        tipDialog.setGravity(Gravity.LEFT);
        tipDialog.setHtml(true);
        mTvMoney.setText(Html.fromHtml(defaultMoneyHint));
        // Loads balance, tips and payout accounts; until it succeeds integralBalance remains 0.
        presenter.loadWithdrawConfig();
    }

    @Override
    public void onWithdrawStart() {
        statusHelper.showEmptyWithText("正在请求服务器...");
    }

    @Override
    public void onLoadWithdrawInfoFailed() {
        // The error view's retry click calls loadWithdrawConfig again, so the user can retry the
        // load any number of times.
        hasWithdrawWay = false;
        statusHelper.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadWithdrawConfig();
            }
        });
    }

    @Override
    public void onLoadWithdrawInfoStart() {
        statusHelper.showEmpty();
    }

    public boolean hasWithdrawWay = false;

    @Override
    public void onLoadWithdrawInfoSuccess(String tips, long gold, List<BankAccountInfo> accountInfoList, boolean
            hasMoney) {
        integralBalance = gold;
        // A null or empty list both mean no payout method; only the first account's name is shown.
        hasWithdrawWay = accountInfoList != null && accountInfoList.size() > 0;
        statusHelper.dismiss();
        // Concatenating with "" turns a null tips value into the text "null" instead of throwing.
        mTvWithdrawCashesTips.setText(Html.fromHtml("" + tips));
        mTvIntegralNums.setText("当前可提现积分：" + gold);
        mTvWithdrawCashesWay.setText(hasWithdrawWay ? accountInfoList.get(0)
                .getAccountName() : "未绑定收款方式，点击绑定");
        mTvWithdrawCashesWay.setTextColor(getResources().getColor(hasWithdrawWay?R.color.ppx_text_title:R.color.ppx_text_content));
    }
    
    @Override
    public void onWithdrawFailed() {
        statusHelper.dismiss();
    }

    @Override
    public void onWithdrawSuccess(long gold, String tips) {
        statusHelper.dismiss();
        integralBalance = gold;
        mTvIntegralNums.setText("当前可提现积分：" + gold);
        tipDialog.setText(tips);
        tipDialog.show();
        // Clearing the input fires afterTextChanged with empty text, which restores
        // defaultMoneyHint and resets moneyLoaded to false.
        mEtNumber.setText("");
    }

    /**
     * True only after a conversion succeeds; while false, tapping mTvMoney runs the conversion
     * check again.
     */
    public boolean moneyLoaded = false;

    @Override
    public void onCalculateMoneySuccess(String money) {
        moneyLoaded = true;
        mTvMoney.setText(Html.fromHtml("可获得<font color='" + getResources().getColor(R.color
                .ppx_text_highlight) + "'>" + money + "元</font>"));
        mTvMoney.setVisibility(View.VISIBLE);
        mTvTips.setVisibility(View.GONE);
    }

    @Override
    public void onCalculateMoneyStart() {
        // Reset at request start so a tap on the estimate during a pending request posts another
        // check.
        moneyLoaded = false;
    }

    @Override
    public void onCalculateMoneyFailed(String msg) {
        mTvMoney.setVisibility(View.GONE);
        mTvTips.setVisibility(View.VISIBLE);
        // An empty or null message falls back to a tap-to-retry text; the retry works because
        // moneyLoaded is not set here.
        mTvTips.setText(TextUtils.isEmpty(msg) ? "积分换算人民币失败，请点击重试" : msg);
    }

    @Override
    public void onBankAccountChanged() {
        // Reads the accounts from UserSession rather than from a presenter result, and does
        // nothing when the user is logged out.
        if (UserSession.isLoggedIn()) {
            List<BankAccountInfo> accountList = UserSession.getBankAccountBus().getAccounts();
            hasWithdrawWay = accountList != null && accountList.size() > 0;
            mTvWithdrawCashesWay.setText(hasWithdrawWay ? accountList.get(0)
                    .getAccountName() : "未绑定收款方式，点击绑定");
            mTvWithdrawCashesWay.setTextColor(getResources().getColor(hasWithdrawWay?R.color.ppx_text_title:R.color.ppx_text_content));
        }
    }

    /**
     * Parses the text when it runs, not when it is posted, so it uses the value after the delay;
     * only 1..integralBalance is sent, and parse errors are logged and ignored. With a balance of
     * 500, "200" calls calculateMoney(200) and "600" does nothing.
     */
    public Runnable checkNumberRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Long number = Long.valueOf(mEtNumber.getText().toString());
                if (number > 0 && number <= integralBalance) {
                    presenter.calculateMoney(number);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty input resets the estimate without a request; a check still pending then fails to
        // parse the empty text and its catch ignores it.
        if (TextUtils.isEmpty(s)) {
            mTvMoney.setText(Html.fromHtml(defaultMoneyHint));
            mTvMoney.setVisibility(View.VISIBLE);
            mTvTips.setVisibility(View.GONE);
            moneyLoaded = false;
            return;
        }

        try {
            // Long.valueOf accepts a leading minus sign, so "-5" reaches the negative branch,
            // while letters or values beyond the long range throw and land in the catch below.
            Long value = Long.valueOf(s.toString());
            // Zero shows the zero estimate and sends no request.
            if (value.longValue() == 0L) {
                mTvMoney.setText(Html.fromHtml(defaultMoneyHint));
                mTvMoney.setVisibility(View.VISIBLE);
                mTvTips.setVisibility(View.GONE);
            } else if (value < 0L) {
                mTvMoney.setVisibility(View.GONE);
                mTvTips.setVisibility(View.VISIBLE);
                mTvTips.setText("请输入正整数的积分");
            } else if (value > integralBalance) {
                mTvMoney.setVisibility(View.GONE);
                mTvTips.setVisibility(View.VISIBLE);
                mTvTips.setText("提现积分大于当前可提现积分");
            } else {
                // Removing before reposting keeps only the last edit made within 300 ms; typing
                // "1", "12", "120" quickly produces one request for 120.
                mEtNumber.removeCallbacks(checkNumberRunnable);
                mEtNumber.postDelayed(checkNumberRunnable, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTvMoney.setVisibility(View.GONE);
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText("请输入正整数的积分");
        }
    }

    @Override
    @OnClick({R.id.tv_money, R.id.layout_withdraw_cashes_way, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_money:
                // A tap retries only when no estimate has succeeded; the runnable checks the range
                // again itself.
                if (!moneyLoaded) {
                    mTvMoney.postDelayed(checkNumberRunnable, 10);
                }
                break;
            case R.id.btn_submit:
                String value = mEtNumber.getText().toString();
                // Checks run in order: empty, not positive, above balance, no phone, no payout
                // account, no ID photos on the first account; only then is the withdrawal
                // submitted.
                if (TextUtils.isEmpty(value)) {
                    showToast("请输入提现积分");
                } else {
                    try {
                        // Fetched before parsing; an exception anywhere in this block, including a
                        // bad number, ends in the positive-integer toast.
                        List<BankAccountInfo> accountInfoList = UserSession.getBankAccountBus().getAccounts();
                        Long withdrawPoints = Long.valueOf(value);
                        if (withdrawPoints <= 0) {
                            mTvMoney.setText(Html.fromHtml(defaultMoneyHint));
                            mTvMoney.setVisibility(View.GONE);
                            mTvTips.setVisibility(View.VISIBLE);
                            mTvTips.setText("请输入正整数的积分");
                            showToast("请输入正整数的积分");
                        } else if (withdrawPoints > integralBalance) {
                            mTvMoney.setVisibility(View.GONE);
                            mTvTips.setVisibility(View.VISIBLE);
                            showToast("提现积分大于当前可提现积分");
                        } else if (TextUtils.isEmpty(UserSession.getPhone())) {
                            // A local dialog that hides the field of the same name, shown on
                            // ActivityStack's current activity; its positive button opens phone
                            // binding through SdkNavigator.
                            TipDialog tipDialog = new TipDialog(ActivityStack.getInstance().getCurrentActivity(),
                                    "当前账号未绑定手机号，请绑定后再提现。");
                            tipDialog.setTitle("提示");
                            tipDialog.setNegativeText("取消");
                            tipDialog.setPositiveButton("绑定手机号", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SdkNavigator.openBindPhone();
                                }
                            });
                            tipDialog.show();
                        } else {
                            // When logged in with a null or empty list, the user is sent to bind a
                            // payout method; otherwise only the first account is checked for ID
                            // photos.
                            if (UserSession.isLoggedIn() && (accountInfoList == null || accountInfoList.size() == 0)) {
                                showToast("请先绑定收款方式");
                                ActivityNavigator.openBindBankCard();
                            } else if (TextUtils.isEmpty(accountInfoList.get(0)
                                    .getIdcardPhotos())) {
                                showToast("请重新绑定收款方式并完善身份证信息");
                                ActivityNavigator.openBindBankCard();
                            } else if (TextUtils.isEmpty(UserSession.getPhone())) {
                                ActivityNavigator.openBindPhone();
                            } else {
                                presenter.submitWithdraw(withdrawPoints);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("请输入正整数的积分");
                    }
                }
                break;
            case R.id.layout_withdraw_cashes_way:
                // Editing the payout method requires a bound phone; without one the dialog offers
                // phone binding and the bank card screen is not opened.
                if (TextUtils.isEmpty(UserSession.getPhone())) {
                    TipDialog tipDialog = new TipDialog(ActivityStack.getInstance().getCurrentActivity(),
                            "当前账号未绑定手机号，请绑定后再填写收款信息。");
                    tipDialog.setTitle("提示");
                    tipDialog.setNegativeText("取消");
                    tipDialog.setPositiveButton("绑定手机号", v -> ActivityNavigator.openBindPhone());
                    tipDialog.show();
                    return;
                }
                ActivityNavigator.openBindBankCard();
                break;
            default:
                break;
        }
    }
}
