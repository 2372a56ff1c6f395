package com.brivivia.android.ui2.ralnorio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityRalnoRioBinding;
import com.brivivia.android.ui2.ralnorio.model.RalnoRioItemInfo;
import com.brivivia.android.ui2.ralnorio.model.RalnoRioResp;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import api.remote.CommandRequest;
import app.popup.TaskRunner;
import app.ralnorio.PaySuccessDialog;
import app.ralnorio.RalnoRioPayDialog;
import app.util2.ActivityNavigator;
import pay.PayLauncher;
import toast.ToastUtils;

/**
 * 超V卡 (jump 97; opened after the login and payment gates with extra KEY_ENTRANCE, where the user
 * came from). Shows the user, the card's state, its goods, privileges, daily bonus, service and
 * rules; every buy button opens {@link RalnoRioPayDialog} with the goods, which pays through
 * {@link PayLauncher}; the pay result comes back here. The title's 购卡记录 opens the records.
 * <p>
 * The page's data comes by cmd 11131 (chosen; the server's number is not in the code): the
 * session's user, no parameters → {@link RalnoRioResp}.
 */
public class AppRalnoRioActivity extends BaseTitleActivity {

    /** Where the page was opened from ("其他" when the caller gave none). */
    public String entrance;
    public AppActivityRalnoRioBinding binding;
    /** The last loaded page, null until it has loaded. */
    public RalnoRioResp resp;
    public RalnoRioPayDialog payDialog;

    @Override
    public void getIntentData() {
        entrance = getIntent().getStringExtra("KEY_ENTRANCE");
    }

    @Override
    public View createContentView() {
        binding = AppActivityRalnoRioBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("超V卡");
        setViewAction(R.id.tv_title_text, "购卡记录", v -> ActivityNavigator.openRalnoRioHistory());
        binding.btnSubmit.setOnClickListener(v -> openPayDialog());
        binding.btnSubmitInfo.setOnClickListener(v -> openPayDialog());
        binding.btnSubmitBottom.setOnClickListener(v -> openPayDialog());
        load();
    }

    public final void load() {
        CommandRequest.sendInBackground(11131, null, new TaskRunner.ResultCallback<CommandRequest>() {
            @Override
            public void onResult(CommandRequest result) {
                if (!result.isSuccess()) {
                    ToastUtils.show(result.getMessage());
                    return;
                }
                resp = new Gson().fromJson(result.getData(), RalnoRioResp.class);
                showCard(resp);
            }
        });
    }

    public final void showCard(RalnoRioResp card) {
        binding.tvUserName.setText(card.getNickname());
        Glide.with(this).load(card.getHeadurl()).placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default).into(binding.ivUserHead);
        // A holder (state above 0) sees the expiry and renews; others buy.
        boolean holder = card.getState() > 0;
        binding.tvStateContent.setText(holder ? card.getExpiretimeStr() : "未开通超V卡");
        binding.tvSaveMoneyContent.setText(card.getSaveMoney());
        String buy = holder ? "立即续费" : "立即开通";
        binding.btnSubmit.setText(buy);
        binding.btnSubmitInfo.setText(buy);
        binding.btnSubmitBottom.setText(buy);
        binding.ralnoRioGoodsView.setDatas(card.getSaveMoneyCardInfos());
        binding.ralnoRioPrivilege.setDatas(card.getRalnoRioPrivilegeInfos());
        if (card.getBonus() != null) {
            binding.tvSuperCoinText.setText("每日可领" + card.getBonus().getNumber() + card.getBonus().getCoinName());
        }
        binding.cardviewBonus.setVisibility(card.getBonus() == null ? View.GONE : View.VISIBLE);
        binding.tvServiceContent.setText(card.getServiceContent());
        binding.tvRuleContent.setText(Html.fromHtml(card.getActivitiesRule() == null ? "" : card.getActivitiesRule()));
    }

    /** The pay dialog with the goods, the page's chosen one selected; nothing before the page has loaded. */
    public final void openPayDialog() {
        if (resp == null || resp.getSaveMoneyCardInfos() == null) {
            return;
        }
        RalnoRioItemInfo chosen = binding.ralnoRioGoodsView.getSelectItemInfo();
        payDialog = new RalnoRioPayDialog(this, resp.getSaveMoneyCardInfos(), chosen == null ? 0 : chosen.getId(), true);
        payDialog.show();
    }

    /** The pay result: paid shows the success dialog and reloads the card; a failure its message; a cancel says so. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PayLauncher.REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (payDialog != null) {
            payDialog.dismiss();
        }
        int result = data.getIntExtra("pay_result", -1);
        if (result == 1) {
            new PaySuccessDialog(this).show();
            load();
        } else if (result == 2) {
            ToastUtils.show(data.getStringExtra("pay_msg"));
        } else if (result == 3) {
            ToastUtils.show("已取消支付");
        }
    }
}
