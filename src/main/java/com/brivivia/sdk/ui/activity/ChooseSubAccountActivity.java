package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.ui.adapter.SubAccountAdapter;

import java.util.Collections;

import account.UserSession;
import app.member.SubAccountPresenter;

/**
 * 选择小号: the sub-account to enter the game with, as SubAccountPresenter loads it for the
 * session's sub-account id (rows marked by last login). Signing in as a sub-account is not
 * available here, so a row is only shown.
 */
public class ChooseSubAccountActivity extends BaseSideTitleActivity<SubAccountPresenter>
        implements SubAccountPresenter.SubAccountView {

    public TextView emptyView;
    public SubAccountAdapter adapter;

    @Override
    public int getSideLayoutId() {
        return R.layout.app_activity_sub_account;
    }

    @Override
    public SubAccountPresenter createPresenter() {
        return new SubAccountPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择小号");
        emptyView = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_sub_account);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubAccountAdapter();
        recyclerView.setAdapter(adapter);
        presenter.loadSubAccount(UserSession.getSubAccountId());
    }

    @Override
    public void showLoading() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText("加载中...");
    }

    @Override
    public void onSubAccountLoaded(SubAccountInfo info) {
        emptyView.setVisibility(View.GONE);
        adapter.setDatas(Collections.singletonList(info));
    }

    @Override
    public void showError() {
        emptyView.setText("加载失败");
    }
}
