/*
 * Lists the transfer schemes for one app for the user to pick from. It reads the app id and a
 * prior TransferSchemeInfo from the intent. The base list activity loads pages through an
 * AppListRequest built with the app id as the "id" parameter. The prior selection is handed to the
 * adapter.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.TransferSchemeInfo;
import com.brivivia.android.ui.adapter.TransferSchemeListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import request.AppListRequest;

/**
 * 转游方案选择列表
 */
public class TransferSchemeListActivity extends BaseListActivity<AppListRequest<TransferSchemeInfo>, TransferSchemeInfo> {

    public String appId;
    public TransferSchemeInfo result;

    @Override
    public void getIntentData() {
        appId = getIntent().getStringExtra("KEY_APP_ID");
        // The TransferSchemeInfo passed in by the caller; it goes to the adapter, which receives
        // the current choice.
        result = getIntent().getParcelableExtra("KEY_RESULT");
    }

    @Override
    public AppListRequest<TransferSchemeInfo> createPresenter() {
        AppListRequest request = new AppListRequest<>(this, TransferSchemeInfo.class, 18104, false);
        // The app id from the intent is the only parameter added to the request.
        request.addParam("id", appId);
        return request;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("选择转游方案");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<TransferSchemeInfo, ?> createAdapter() {
        // createAdapter reads result, which getIntentData set.
        return new TransferSchemeListAdapter(result);
    }

    @Override
    public void onItemClick2(int position, TransferSchemeInfo item) {

    }

}
