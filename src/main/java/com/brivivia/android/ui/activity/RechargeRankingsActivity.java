/*
 * Shows the recharge ranking list and a button that switches whether the user's name is shown.
 * RankNamePresenter loads the list and reports the current mode through onRankChanged, or a
 * failure through onRankNameError. Each tap asks the presenter for the opposite mode, and the
 * button shows a waiting text until one of those callbacks resets it.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.RechargeRankingsListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.user.UserInfo;

import account.UserSession;

import app.presenter.RankNamePresenter;

/**
 * 充值排行榜
 */
public class RechargeRankingsActivity extends BaseListActivity<RankNamePresenter, UserInfo>
        implements RankNamePresenter.RankNameView, OnClickListener {

    @BindView(R.id.tv_txt_vip_grade)
    public TextView mTvTxtVipGrade;
    @BindView(R.id.btn_show_name)
    public Button mBtnShowName;

    /**
     * Mode from the presenter: 1 labels the button "hide my name", and any other value labels it
     * "show my name".
     */
    public int nameDisplayMode = 0;

    @Override
    public void onRankChanged(int rank) {
        // Results that arrive while the activity is finishing are dropped.
        if (isFinishing()) {
            return;
        }
        nameDisplayMode = rank;
        // The button becomes visible only after the first successful mode report.
        mBtnShowName.setVisibility(View.VISIBLE);
        updateShowNameText();
    }

    @Override
    public void onRankNameError() {
        if (isFinishing()) {
            return;
        }
        // The requested mode is not applied, so the label returns to the last known mode and
        // clears the waiting text.
        updateShowNameText();
    }

    @Override
    public void logout() {
        finish();
    }

    public final void updateShowNameText() {
        if (nameDisplayMode == 1) {
            mBtnShowName.setText("低调隐藏名字");
        } else {
            mBtnShowName.setText("高调展示名字");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_recharege_rankings;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
        setTitle2("充值排行榜");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume; the VIP grade text shows only when the level is exactly 1.
        mTvTxtVipGrade.setVisibility(UserSession.getVipLevel() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int position, UserInfo data) {

    }

    @Override
    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.btn_show_name) {
            // Requests the opposite mode: from 1 it sends 2, from 0 or 2 it sends 1, e.g. mode 1
            // sends 2, and onRankChanged(2) then labels the button "高调展示名字".
            presenter.submitRank(nameDisplayMode == 1 ? 2 : 1);
            mBtnShowName.setText("正在请求服务器...");
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<UserInfo, ?> createAdapter() {
        return new RechargeRankingsListAdapter();
    }

    @Override
    public RankNamePresenter createPresenter() {
        return new RankNamePresenter(this);
    }
}
