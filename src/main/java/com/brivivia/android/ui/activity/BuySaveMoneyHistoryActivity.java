/*
 * Purchase-history list built on BaseListActivity. The base class runs loading and display, while
 * this subclass supplies the layout, the title, a BuySaveMoneyHistoryAdapter for rows and an
 * AppListRequest that fetches BuySaveMoneyInfo records. Row clicks do nothing.
 */
package com.brivivia.android.ui.activity;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BuySaveMoneyInfo;
import com.brivivia.android.ui.adapter.BuySaveMoneyHistoryAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import request.AppListRequest;

public class BuySaveMoneyHistoryActivity extends BaseListActivity<AppListRequest<BuySaveMoneyInfo>, BuySaveMoneyInfo> {


    @Override
    public void initView() {
        // The base setup runs first, and then the title is set.
        super.initView();
        setTitle2("购买记录");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_buy_save_money_history;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<BuySaveMoneyInfo, ?> createAdapter() {
        return new BuySaveMoneyHistoryAdapter();
    }

    @Override
    public AppListRequest<BuySaveMoneyInfo> createPresenter() {
        // The request is typed to BuySaveMoneyInfo, the same item type the adapter takes, so
        // results can fill the list directly.
        return new AppListRequest<>(this, BuySaveMoneyInfo.class, 11128, false);
    }

    @Override
    public void onItemClick2(int position, BuySaveMoneyInfo data) {
        //无操作
    }
}
