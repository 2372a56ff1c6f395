/*
 * Shows the user's trade history as a paged goods list whose presenter is built with the sortType
 * argument and reloaded on every resume. After each page arrives, a Handler on this fragment
 * redraws the adapter once a second, so any time shown in the rows stays current. The ticks keep
 * going while some row has goods status 2. They stop once the list is empty, the fragment is no
 * longer alive, or ten minutes have passed since the last first page. Trade actions follow one
 * order: the presenter calls showTradeLoading, then onTradeFailed or onTradeStateChanged, and both
 * of those close the progress dialog.
 */
package com.brivivia.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.TradeHistoryListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;

import app.util2.ActivityNavigator;
import app.util2.ProgressDialogManager;

import listing.BaseEmptyView;

import paging.PageResult;

import app.price.ActivityUtils;

import app.presenter.GoodsTradePresenter2;

/**
 * 交易记录
 */
public class TradeHistoryFragment extends BaseListFragment<GoodsTradePresenter2, GoodsInfo>
        implements GoodsTradePresenter2.GoodsListView {

    /**
     * The sort type is stored under "sortType", the same key readArguments reads back with a
     * default of 0.
     */
    public static TradeHistoryFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("sortType", type);

        TradeHistoryFragment fragment = new TradeHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter gets a copy of this int when it is built, so changing it afterwards does not
     * change which list is loaded.
     */
    public int sortType;
    /**
     * Milliseconds at the last first-page load; 0 means none yet, and the redraw handler refuses
     * to tick while it is 0.
     */
    public long lastLoadTime;
    public TradeHistoryListAdapter tradeHistoryAdapter;
    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            sortType = args.getInt("sortType", 0);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on each resume, so changes made on screens opened from here show up
        // on return.
        presenter.refresh();
    }

    @Override
    public GoodsTradePresenter2 createPresenter() {
        // sortType holds the argument only if readArguments has already run; otherwise the
        // presenter receives 0.
        return new GoodsTradePresenter2(this, sortType);
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        BaseEmptyView<?> emptyView = new BaseEmptyView<>(recyclerView, listener);
        emptyView.setEmptyText("你没有相关的交易记录");
        return emptyView;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        // The adapter is kept in tradeHistoryAdapter so the refresh handler can read its rows and
        // redraw them.
        tradeHistoryAdapter = new TradeHistoryListAdapter(presenter);
        return tradeHistoryAdapter;
    }

    @Override
    public void onDataLoaded(PageResult<GoodsInfo> data, boolean hasMore) {
        super.onDataLoaded(data, hasMore);
        // lastLoadTime is stamped before the tick is queued, so the handler's ten-minute check
        // measures from this load.
        onRefreshed(true, false);
        // Any pending tick is removed first, so repeated loads leave one pending tick instead of
        // several per second.
        handler.removeMessages(MSG_REFRESH);
        handler.sendEmptyMessageDelayed(MSG_REFRESH, 1000);
    }

    @Override
    public void onMoreDataLoaded(PageResult<GoodsInfo> pageResult, boolean hasMore) {
        super.onMoreDataLoaded(pageResult, hasMore);
        handler.removeMessages(MSG_REFRESH);
        handler.sendEmptyMessageDelayed(MSG_REFRESH, 1000);
    }

    /** A first page has been shown (the list base has no hook of its own for it). */
    public void onRefreshed(boolean success, boolean force) {
        lastLoadTime = System.currentTimeMillis();
    }

    @Override
    public void onGoodsDeleted(String goodsId) {
        tradeHistoryAdapter.removeById(goodsId);
    }

    @Override
    public void onItemClick(int position, GoodsInfo data) {
        // Both ids must be non-empty before the detail opens, even though only the goods id is
        // passed on.
        if (data != null
                && !TextUtils.isEmpty(data.getGoodsId())
                && !TextUtils.isEmpty(data.getAppId())) {
            ActivityNavigator.openGoodsDetail(data.getGoodsId());
        }
    }

    @Override
    public void showTradeLoading() {
        ProgressDialogManager.getInstance().show("正在操作中...");
    }

    @Override
    public void onTradeFailed() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onTradeStateChanged(String id, int status) {
        ProgressDialogManager.getInstance().dismiss();
        // Status -2 drops the row locally without a reload; any other status reloads the whole
        // list through the presenter.
        if (status == -2) {
            tradeHistoryAdapter.removeById(id);
            showToast("该交易记录已删除");
        } else {
            presenter.refresh();
            showToast("撤销成功");
        }
    }

    private static final int MSG_REFRESH = 12300;
    public Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Each tick redraws all rows, then queues the next tick only if the checks below still
            // pass.
            switch (msg.what) {
                case MSG_REFRESH:
                    if (tradeHistoryAdapter == null) {
                        return false;
                    }
                    if (!ActivityUtils.isAlive(TradeHistoryFragment.this)) {
                        return false;
                    }
                    // Example: if the first page loaded at t=0, a tick at t=600,001 ms finds the
                    // gap above 10*60*1000 = 600,000 and stops the cycle.
                    if (tradeHistoryAdapter.getData() == null
                            || tradeHistoryAdapter.getData().size() == 0
                            || lastLoadTime <= 0
                            || System.currentTimeMillis() - lastLoadTime > 10 * 60 * 1000) {
                        return false;
                    }
                    // 刷新时间
                    tradeHistoryAdapter.notifyDataSetChanged();
                    // 重启计时器
                    for (GoodsInfo item : tradeHistoryAdapter.getData()) {
                        if (item.getGoodsStatus() == 2) {
                            handler.sendEmptyMessageDelayed(MSG_REFRESH, 1000);
                            break;
                        }
                    }
                    break;
            }
            return false;
        }
    });
}
