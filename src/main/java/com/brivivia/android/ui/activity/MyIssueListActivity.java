/*
 * Paged list of issue results, loaded by an AppListRequest with code 16104 and shown through
 * MyIssueListAdapter. Tapping an item does nothing.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.IssueResultInfo;
import com.brivivia.android.ui.adapter.MyIssueListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import request.AppListRequest;

public class MyIssueListActivity extends BaseListActivity<AppListRequest<IssueResultInfo>, IssueResultInfo> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("查询处理结果");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<IssueResultInfo, ?> createAdapter() {
        return new MyIssueListAdapter();
    }

    @Override
    public AppListRequest<IssueResultInfo> createPresenter() {
        // No parameters are set, so the request goes out with only what AppListRequest adds
        // itself.
        return new AppListRequest<>(this, IssueResultInfo.class, 16104, false);
    }

    @Override
    public void onItemClick2(int position, IssueResultInfo itemData) {

    }
}
