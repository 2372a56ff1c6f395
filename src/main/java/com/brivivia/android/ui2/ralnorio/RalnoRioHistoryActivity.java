package com.brivivia.android.ui2.ralnorio;

import androidx.annotation.Nullable;

import com.brivivia.android.ui2.ralnorio.adapter.RalnoRioHistoryAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import history.SuperCardHistoryInfo;
import request.AppListRequest;

/**
 * 超V卡 purchase records, page by page, in {@link RalnoRioHistoryAdapter}. They come by cmd 11132
 * (chosen; the server's number is not in the code): the session's user and paging → a page of
 * {@link SuperCardHistoryInfo} (the user's card orders).
 */
public class RalnoRioHistoryActivity extends BaseListActivity<AppListRequest<SuperCardHistoryInfo>, SuperCardHistoryInfo> {

    @Override
    public void initView() {
        super.initView();
        setTitle2("购卡记录");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<SuperCardHistoryInfo, ?> createAdapter() {
        return new RalnoRioHistoryAdapter();
    }

    @Override
    public AppListRequest<SuperCardHistoryInfo> createPresenter() {
        return new AppListRequest<>(this, SuperCardHistoryInfo.class, 11132, false);
    }
}
