package com.brivivia.sdk.ui.activity;

import com.brivivia.android.ui.adapter.PayRecordAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.PayRecordInfo;

import request.AppListRequest;

/**
 * 充值记录: the user's charges (every order the server holds for the user, unpaid ones too), page
 * by page. They come by cmd 211 (chosen; the server's number is not in the code): the session's
 * user and paging → a page of {@link PayRecordInfo}.
 */
public class ChargeHistoryActivity extends BaseListActivity<AppListRequest<PayRecordInfo>, PayRecordInfo> {

    @Override
    public void initView() {
        super.initView();
        setTitle("充值记录");
    }

    @Override
    public BaseRecyclerAdapter<PayRecordInfo, ?> createAdapter() {
        return new PayRecordAdapter();
    }

    @Override
    public AppListRequest<PayRecordInfo> createPresenter() {
        return new AppListRequest<>(this, PayRecordInfo.class, 211, true);
    }
}
