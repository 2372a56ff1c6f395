package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.OpAltAccountInfo;
import com.brivivia.sdk.ui.adapter.SdkSubAccountCommonAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import api.remote.CommandRequest;
import app.popup.TaskRunner;
import app.ui.dialog.AddSubAccountDialog;

/**
 * 小号 (jump 86): the user's sub-accounts by game in {@link SdkSubAccountCommonAdapter} (each game
 * with its 前往出售 jump), and 添加小号, which opens {@link AddSubAccountDialog}; an added one
 * reloads the list. The list comes by cmd 122 (chosen; the server's number is not in the code):
 * the session's user → a list of {@link OpAltAccountInfo}.
 */
public class SdkSubAccountActivity extends BaseSideTitleActivity {

    public TextView emptyView;
    public SdkSubAccountCommonAdapter adapter;

    @Override
    public int getSideLayoutId() {
        return R.layout.app_activity_sub_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的小号");
        emptyView = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_sub_account);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SdkSubAccountCommonAdapter();
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_add_sub_account).setOnClickListener(
                v -> new AddSubAccountDialog(this, info -> loadSubAccounts()).show());
        loadSubAccounts();
    }

    public final void loadSubAccounts() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText("加载中...");
        CommandRequest.sendInBackground(122, null, new TaskRunner.ResultCallback<CommandRequest>() {
            @Override
            public void onResult(CommandRequest result) {
                if (!result.isSuccess()) {
                    emptyView.setText("加载失败");
                    return;
                }
                List<OpAltAccountInfo> games = new Gson().fromJson(result.getData(),
                        new TypeToken<List<OpAltAccountInfo>>() { }.getType());
                adapter.setDatas(games);
                emptyView.setText("暂无小号");
                emptyView.setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
