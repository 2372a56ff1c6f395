/*
 * In-game side panel listing the user's charge records page by page. It reuses PayRecordAdapter
 * for rows and an AppListRequest of PayRecordInfo for loading, and the side-list base class drives
 * the paging.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.android.ui.adapter.PayRecordAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.entity.PayRecordInfo;

import request.AppListRequest;

/**
 * In-game panel of the user's charges, as {@link ChargeHistoryActivity} lists them (cmd 211).
 */
public class ChargeHistorySideActivity extends BaseSideListActivity<AppListRequest<PayRecordInfo>, PayRecordInfo> {

    @Override
    public BaseRecyclerAdapter<PayRecordInfo, ?> createAdapter() {
        return new PayRecordAdapter();
    }

    @Override
    public AppListRequest<PayRecordInfo> createPresenter() {
        // The arguments are the view, the row type Gson parses into, command 211 and a true flag,
        // the same as the full-screen charge history list.
        return new AppListRequest<>(this, PayRecordInfo.class, 211, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so that the base class's own setup runs before the title is
        // applied.
        setTitle("充值记录");
    }
}
