/*
 * Shows a titled list of ReportInfo rows. The base list activity loads pages through the
 * AppListRequest from createPresenter and displays them with the MyReportListAdapter from
 * createAdapter.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.ReportInfo;
import com.brivivia.android.ui.adapter.MyReportListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import request.AppListRequest;

public class MyReportActivity extends BaseListActivity<AppListRequest<ReportInfo>, ReportInfo> {
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setTitle2("我的举报");
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<ReportInfo, ?> createAdapter() {
        return new MyReportListAdapter();
    }

    @Override
    public AppListRequest<ReportInfo> createPresenter() {
        // The request is typed to ReportInfo so loaded pages match the adapter's item type; the
        // number and the false flag go to AppListRequest unchanged.
        return new AppListRequest<>(this, ReportInfo.class, 10619, false);
    }

    @Override
    public void onItemClick(int position, ReportInfo reportInfo) {
    }
}
