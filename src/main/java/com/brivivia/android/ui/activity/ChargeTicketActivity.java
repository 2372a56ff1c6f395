package com.brivivia.android.ui.activity;

import com.brivivia.android.ui.adapter.ChargeTicketAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.ChargeTicketInfo;

import request.AppListRequest;

/**
 * 充值券: the user's charge tickets (opened from the mine tab), page by page. They come by cmd 212
 * (chosen; the server's number is not in the code): the session's user and paging → a page of
 * {@link ChargeTicketInfo}.
 */
public class ChargeTicketActivity extends BaseListActivity<AppListRequest<ChargeTicketInfo>, ChargeTicketInfo> {

    @Override
    public void initView() {
        super.initView();
        setTitle2("充值券");
    }

    @Override
    public BaseRecyclerAdapter<ChargeTicketInfo, ?> createAdapter() {
        return new ChargeTicketAdapter();
    }

    @Override
    public AppListRequest<ChargeTicketInfo> createPresenter() {
        return new AppListRequest<>(this, ChargeTicketInfo.class, 212, true);
    }
}
