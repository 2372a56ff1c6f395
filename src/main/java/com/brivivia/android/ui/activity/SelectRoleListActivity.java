package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.core.Actions;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import app.presenter.AccountRoleListPresenter;
import util.LocalBroadcaster;

/**
 * The user's roles (alt accounts) in one game (extra appInfoKey), for selling or
 * transferring one: the chosen role goes out as SELECT_GAME_ROLE_DONE with "appInfo" and
 * "roleInfo", and the page closes.
 */
public class SelectRoleListActivity extends BaseListActivity<AccountRoleListPresenter, AccountRoleInfo>
        implements AccountRoleListPresenter.AccountRoleListView {

    public static final String appInfoKey = "KEY_APP_INFO";

    public AppInfo appInfo;

    @Override
    public void getIntentData() {
        appInfo = getIntent().getParcelableExtra(appInfoKey);
    }

    @Override
    public AccountRoleListPresenter createPresenter() {
        // 12104 asks with the game as its dataid and the list's type (KEY_TYPE), as the game list did.
        return new AccountRoleListPresenter(this, appInfo == null ? "" : appInfo.getAppId(), getIntent().getIntExtra("KEY_TYPE", 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("选择小号");
    }

    @Override
    public BaseRecyclerAdapter<AccountRoleInfo, ?> createAdapter() {
        return new BaseRecyclerAdapter<AccountRoleInfo, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                AccountRoleInfo role = getItem(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(role.getRoleName());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(role.getTransferDesc());
            }
        };
    }

    @Override
    public void onItemClick2(int position, AccountRoleInfo item) {
        Intent intent = new Intent(Actions.SELECT_GAME_ROLE_DONE);
        intent.putExtra("appInfo", appInfo);
        intent.putExtra("roleInfo", item);
        LocalBroadcaster.send(intent);
        finish();
    }

    /** The list's answer carries the game again; it replaces the one given. */
    @Override
    public void onAppSelected(AppInfo info) {
        appInfo = info;
    }
}
