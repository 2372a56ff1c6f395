/*
 * Shows the daily sign-in screen: a five-column grid of day entries, a sign button and a rules
 * dialog. onViewCreated builds the views and asks SignInPresenter for the sign-in state. The
 * presenter answers through onSignInSuccess or onSignInError, and both hand off to
 * refreshSignInfo, which posts the score, sets the description, the button state and the day list.
 * The signed flag mirrors the last reported state and blocks a second sign request. When created
 * with autoSign true, the first refresh that reports an unsigned day with a non-empty list for a
 * logged-in user starts one sign request by itself.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common.RemoteConfig;
import app.popup.StatusViewHelper;
import app.ui.dialog.TipDialog;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SignInInfo;
import com.brivivia.android.databinding.AppFragmentSignInBinding;
import com.brivivia.android.ui2.welfare.adapter.SignDayListAdapter;
import com.brivivia.framework.base.BaseMvpFragment;

import presenters.SignInPresenter;

import java.util.List;

import app.util2.ActivityNavigator;

import stats.Analytics;

import account.UserSession;

import util.EventBus;
import toast.ToastUtils;

public class SignInFragment extends BaseMvpFragment<SignInPresenter> implements SignInPresenter.SignInView {

    public AppFragmentSignInBinding binding;
    public ProgressDialog progressDialog;
    public SignDayListAdapter signDayAdapter;
    /**
     * 状态视图辅助
     */
    public StatusViewHelper loadingHelper;

    /**
     * Read from the "isAutoSign" argument; cleared after the first automatic sign request so later
     * refreshes never repeat it.
     */
    public boolean autoSign;

    /**
     * True only when the last refresh reported todaySigned == 1.
     */
    public boolean signed; // 今日已签到

    /**
     * The flag is stored under "isAutoSign", the key readArguments reads back.
     */
    public static SignInFragment newInstance(boolean autoSign) {
        SignInFragment fragment = new SignInFragment();
        Bundle args = new Bundle();
        args.putBoolean("isAutoSign", autoSign);
        fragment.setArguments(args);
        return fragment;
    }

    public static SignInFragment newDefaultInstance() {
        return newInstance(false);
    }

    /**
     * 签到按钮点击
     *
     * @param view view
     */
    private void onSignClick(View view) {
        // Checked before login, so an already-signed user gets the repeat message even when logged
        // out.
        if(!signed) {
            if (!UserSession.isLoggedIn()) {
                ToastUtils.show("请先登录");
                ActivityNavigator.openLogin();
            } else {
                presenter.sign();
                Analytics.track("ACTION_CLICK_SIGN");
            }
        } else {
            ToastUtils.show("您今天已签到，请勿重复签到");
        }
    }

    /**
     * 签到规则点击
     *
     * @param view view
     */
    private void onRuleClick(View view) {
        // The rule text is whatever onSignInSuccess last stored in RemoteConfig.unusedText; until
        // a successful fetch supplies non-empty text, tapping the rule does nothing.
        if (!TextUtils.isEmpty(RemoteConfig.unusedText)) {
            TipDialog dialog = new TipDialog(getContext(),  RemoteConfig.unusedText);
            dialog.setTitle("签到规则");
            dialog.setPositiveText("确定");
            dialog.setGravity(Gravity.START);
            dialog.setButtonTextColor(getResources().getColor(R.color.ppx_theme));
            dialog.setHtml(true);
            dialog.show();
        }
    }

    @Override
    public SignInPresenter createPresenter() {
        return new SignInPresenter(this);
    }

    @Override
    public View createView() {
        binding = AppFragmentSignInBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            autoSign = getArguments().getBoolean("isAutoSign");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        loadData();
    }

    public void loadData() {
        // No request is made if the presenter has not been created.
        if (presenter != null) {
            presenter.fetchSignInfo();
        }
    }

    public final void initViews() {
        // The dialog cannot be dismissed by the user; only hideLoading or onSignInError closes it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        loadingHelper = new StatusViewHelper(binding.getRoot());

        binding.signRecyclerView.setHasFixedSize(false);
        binding.signRecyclerView.setNestedScrollingEnabled(false);

        signDayAdapter = new SignDayListAdapter();
        // Day entries are laid out five per row, so seven days fill one row and two cells of the
        // next.
        binding.signRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.signRecyclerView.setAdapter(signDayAdapter);
        binding.signButton.setOnClickListener(this::onSignClick);
        binding.daySignRule.setOnClickListener(this::onRuleClick);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    /**
     * Any todaySigned other than 1 counts as not signed. A null or empty day list stops right
     * after the button update, which leaves the previous grid in place and skips the automatic
     * sign.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void refreshSignInfo(long totalScore, String desc, int todaySigned, List<SignInInfo> list) {
        EventBus.post("BUS_SIGN_IN_SCORE_REFRESH", totalScore);
        binding.daySignDesc.setText(Html.fromHtml("" + desc));
        signed = todaySigned == 1;
        binding.signButton.setEnabled(!signed);
        binding.signButton.setText(todaySigned == 1 ? "已签到" : "签到赚积分");
        binding.signButton.setBackgroundResource(todaySigned == 1 ? R.drawable.app_shape_c9c9c9_r24 : R.drawable.app_shape_gradient_7634_r24);
        if (list == null || list.size() <= 0) {
            return;
        }
        // Replaces the adapter's current entries rather than appending to them.
        signDayAdapter.getDatas().clear();
        signDayAdapter.addDatas(list);
        signDayAdapter.notifyDataSetChanged();

        // autoSign is cleared before sign() so the refresh that follows the sign result cannot
        // start another request.
        if(!signed && autoSign && UserSession.isLoggedIn()) {
            autoSign = false;
            presenter.sign();
        }
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onSignInSuccess(long totalScore, int totalDay, String unusedText, String summary, int todaySigned, List<SignInInfo> infos) {
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
        // Stored globally so onRuleClick can show it later.
        RemoteConfig.unusedText = unusedText;
        refreshSignInfo(totalScore, summary, todaySigned, infos);
    }

    @Override
    public void onSignInError(long totalScore, int totalDay, String summary, String msg, int todaySigned, List<SignInInfo> infos) {
        // Only the progress dialog is closed here; the summary, when present, becomes a toast, and
        // msg replaces the description text.
        progressDialog.dismiss();
        if (!TextUtils.isEmpty(summary)) {
            showToast(summary);
        }
        refreshSignInfo(totalScore, msg, todaySigned, infos);
    }


}
