/*
 * Shows the user's own gifts as a list, loaded through a generic list request for AppInfo items
 * with the fixed arguments given to it. Taps on rows do nothing.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.ui.adapter.AppGiftListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import request.AppListRequest;

/**
 * 我的礼包页面
 *
 */
public class AppMyGiftListActivity extends BaseListActivity<AppListRequest<AppInfo>, AppInfo> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("我的礼包");
    }

    @Override
    public void onItemClick2(int position, AppInfo data) {

    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // Uses the same adapter class as the all-gifts page, here built with no argument.
        return new AppGiftListAdapter();
    }

    @Override
    public AppListRequest<AppInfo> createPresenter() {
        return new AppListRequest<AppInfo>(this, AppInfo.class, 10503, false);
    }
}
