/*
 * In-game side panel listing the user's charge tickets page by page. It reuses ChargeTicketAdapter
 * for rows and an AppListRequest of ChargeTicketInfo for loading, and the side-list base class
 * drives the paging.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.android.ui.adapter.ChargeTicketAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.entity.ChargeTicketInfo;

import request.AppListRequest;

/**
 * In-game panel of the user's charge tickets (opened from the pay page), as
 * {@link com.brivivia.android.ui.activity.ChargeTicketActivity} lists them (cmd 212).
 */
public class ChargeTicketSideActivity extends BaseSideListActivity<AppListRequest<ChargeTicketInfo>, ChargeTicketInfo> {

    @Override
    public BaseRecyclerAdapter<ChargeTicketInfo, ?> createAdapter() {
        return new ChargeTicketAdapter();
    }

    @Override
    public AppListRequest<ChargeTicketInfo> createPresenter() {
        // The arguments are the view, the row class Gson parses into, command 212 and a true flag,
        // matching the full-screen ticket list so both show the same data.
        return new AppListRequest<>(this, ChargeTicketInfo.class, 212, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so the base layout exists before the title is applied.
        setTitle("充值券");
    }
}
