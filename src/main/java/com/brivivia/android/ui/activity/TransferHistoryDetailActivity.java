/*
 * Shows one transfer application record by its id. It reads the id from the intent, wires the
 * title-bar service icon and the service button to the service center, and asks
 * TransferHistoryDetailPresenter for the record. The presenter answers through onTransferLoading,
 * onTransferFailed or showTransferDetail. showTransferDetail maps the status code to an icon and
 * messages, then fills in the game and account details the user is leaving and the ones being
 * moved into.
 */
package com.brivivia.android.ui.activity;

import app.popup.StatusViewHelper;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TransferHistoryDetailInfo;
import com.brivivia.android.databinding.AppActivityTransferHistoryDetailBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.bumptech.glide.Glide;

import account.UserSession;

import app.util2.ActivityNavigator;

import app.ui.TextViewUtils;

import model.TransferDetailEvent;

import app.presenter.TransferHistoryDetailPresenter;

/**
 * 转游申请记录详情
 */
public class TransferHistoryDetailActivity extends BaseTitleActivity<TransferHistoryDetailPresenter> implements TransferHistoryDetailPresenter.TransferHistoryDetailView {

    public String recordId;

    public StatusViewHelper statusHelper;

    public AppActivityTransferHistoryDetailBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityTransferHistoryDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        // The record id is used for the first load and for every retry.
        recordId = getIntent().getStringExtra("KEY_ID");
    }

    public final void initView() {
        setTitle2("详情");

        // The title-bar icon opens the same service center as the btn_service button handled in
        // onViewClicked.
        setViewClickListener(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openServiceCenter2();
            }
        });

        // Must exist before the request, because every presenter callback calls statusHelper.
        statusHelper = new StatusViewHelper(binding.scrollView);

        presenter.requestTransferDetail(recordId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @OnClick({R.id.btn_service})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_service) {
            ActivityNavigator.openServiceCenter2();

        }
    }

    @Override
    public TransferHistoryDetailPresenter createPresenter() {
        return new TransferHistoryDetailPresenter(this);
    }

    @Override
    public void onTransferLoading() {
        statusHelper.showEmpty();
    }

    @Override
    public void onTransferFailed() {
        statusHelper.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusHelper.showEmpty();
                presenter.requestTransferDetail(recordId);
            }
        });
    }

    @Override
    public void showTransferDetail(TransferDetailEvent event) {
        statusHelper.dismiss();

        TransferHistoryDetailInfo info = event.getInfo();
        // A null info hides the status view and stops here, leaving the layout's default contents.
        if (info == null) {
            return;
        }
        // 0, 1 and 2 map to under review, approved and rejected. Any other code leaves the status
        // icon and texts as the layout sets them.
        switch (info.getStatus()) {
            case 0:
                binding.statusIcon.setImageResource(R.drawable.app_ic_transfer_ongoing);
                binding.statusText.setText("审核中");
                binding.tipsText.setText("提交后，将在7个工作日内回复");
                break;
            case 1:
                binding.statusIcon.setImageResource(R.drawable.app_ic_transfer_passed);
                binding.statusText.setText("审核通过");
                binding.tipsText.setText("等待发放转游福利");
                break;
            case 2:
                binding.statusIcon.setImageResource(R.drawable.app_ic_transfer_failed);
                binding.statusText.setText("审核不通过");
                binding.tipsText.setText("请联系官方客服咨询");
                // Only a rejected record shows the reason row.
                binding.reasonLayout.setVisibility(View.VISIBLE);
                binding.reasonText.setText(info.getReason());
                break;
        }
        binding.timeText.setText(info.getTime());

        Glide.with(binding.exitGameIcon.getContext()).load(info.getExitGameIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .into(binding.exitGameIcon);
        binding.exitGameText.setText(info.getExitGameName());
        TextViewUtils.setSuffixTag(binding.exitSuffixTagText, info.getExitSuffixLabel());
        binding.exitSubAccountText.setText(info.getExitSubAccount());
        // The exit-side account comes from the current UserSession, not from the record, unlike
        // the in-side account below.
        binding.exitAccountText.setText(UserSession.getAccount());
        binding.exitServerText.setText(info.getExitServer());
        binding.exitRoleNameText.setText(info.getExitRoleName());

        binding.inSchemeText.setText(info.getInScheme());
        Glide.with(binding.inGameIcon.getContext()).load(info.getInGameIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .into(binding.inGameIcon);
        binding.inGameNameText.setText(info.getInGameName());
        TextViewUtils.setSuffixTag(binding.inSuffixTagText, info.getInSuffixLabel());
        binding.inAccountText.setText(info.getInAccount());
        binding.inServerText.setText(info.getInServer());
        binding.inRoleNameText.setText(info.getInRoleName());
        binding.inRoleIdText.setText(info.getInRoleId());

        binding.copyrightNoticeText.setText(info.getCopyrightNotice());
    }
}
