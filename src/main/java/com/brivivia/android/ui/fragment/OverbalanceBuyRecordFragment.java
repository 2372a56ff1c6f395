/*
 * Shows a paged list of purchase records and keeps it redrawn while any record is in status 2.
 * createPresenter picks the request code from the list type and a remote flag, and createAdapter
 * keeps the adapter in recordAdapter so the handler can read its items. HeaderProvider inflates a
 * hidden header into headerView; each non-empty page load reveals it and restarts a one-second
 * redraw loop on the handler. The loop keeps running only while the ten-minute window that
 * onLoadStart opens in lastLoadTime has not expired.
 */
package com.brivivia.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.FleaMarketRecordListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps.ListHeaderFactory;

import app.common.RemoteConfig;

import java.lang.ref.SoftReference;

import request.AppListRequest;
import listing.BaseEmptyView;

import paging.PageResult;

import app.price.ActivityUtils;

/**
 * 已购买记录
 */
public class OverbalanceBuyRecordFragment extends BaseListFragment<AppListRequest<GoodsInfo>, GoodsInfo> {

    /**
     * Read from the "type" argument, defaulting to 0; it chooses the request code and is passed to
     * the adapter.
     */
    public int listType;
    public View headerView;
    public FleaMarketRecordListAdapter recordAdapter;
    // Refreshes the list every second while an item is in status 2, for at most ten minutes after loading
    public Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 12300) {
                // Returning without a resend ends the loop, so no tick follows before the adapter
                // exists or after the fragment is no longer valid.
                if (recordAdapter == null) return false;
                if (!ActivityUtils.isFragmentValid(OverbalanceBuyRecordFragment.this)) {
                    return false;
                }
                // The window is 600000 ms, or ten minutes, counted from lastLoadTime; for example,
                // a load started at T lets a tick at T+600000 redraw, but a tick at T+600001 stops
                // the loop, as does a lastLoadTime of 0.
                if (recordAdapter.getItems() != null && recordAdapter.getItems().size() != 0 && lastLoadTime > 0 &&
                        (System.currentTimeMillis() - lastLoadTime) <= 600000L) {
                    recordAdapter.notifyDataSetChanged();
                    // At most one follow-up message is queued per tick, however many items are in
                    // status 2; if none is, the loop stops until the next page load.
                    for (GoodsInfo goodsInfo : recordAdapter.getItems()) {
                        if (goodsInfo.getGoodsStatus() == 2) {
                            handler.sendEmptyMessageDelayed(12300, 1000L);
                            break;
                        }
                    }
                }
            }
            return false;
        }
    });

    /**
     * Set at each load start; the handler's ten-minute window is measured from it.
     */
    public long lastLoadTime;

    public static OverbalanceBuyRecordFragment newInstance(int overbalanceType) {
        OverbalanceBuyRecordFragment fragment = new OverbalanceBuyRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", overbalanceType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            listType = bundle.getInt("type", 0);
        }
    }

    @Override
    public AppListRequest<GoodsInfo> createPresenter() {
        boolean isOriginalRecycle = RemoteConfig.isOriginalRecycle == 1;
        // Code 19104 is used only when listType is 0 and RemoteConfig.isOriginalRecycle is 1;
        // every other combination uses 12116.
        if (listType == 0 && isOriginalRecycle) {
            return new AppListRequest<GoodsInfo>(this, GoodsInfo.class, 19104, false);
        } else {
            return new AppListRequest<GoodsInfo>(this, GoodsInfo.class, 12116, false);
        }
    }

    @Override
    public void onLoadStart() {
        super.onLoadStart();
        // Restarting the clock here gives each new load a fresh ten-minute redraw window.
        lastLoadTime = System.currentTimeMillis();
    }

    @Override
    public void onDataLoaded(PageResult<GoodsInfo> result, boolean hasMore) {
        super.onDataLoaded(result, hasMore);
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            // The header is created hidden in createHeaderView and is shown only once a page with
            // items arrives.
            headerView.setVisibility(View.VISIBLE);
            // Clearing pending ticks before queuing one keeps repeated loads from running several
            // loops at once.
            handler.removeMessages(12300);
            handler.sendEmptyMessageDelayed(12300, 1000L);
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<GoodsInfo> result, boolean hasMore) {
        super.onMoreDataLoaded(result, hasMore);
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            headerView.setVisibility(View.VISIBLE);
            handler.removeMessages(12300);
            handler.sendEmptyMessageDelayed(12300, 1000L);
        }
    }

    @Override
    public void onItemClick(int position, GoodsInfo goodsInfo) {

    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        // Kept in a field because the handler reads its items to decide on further redraws.
        recordAdapter = new FleaMarketRecordListAdapter(listType);
        return recordAdapter;
    }

    @Override
    public ListHeaderFactory createItemConfig() {
        return new HeaderProvider(this);
    }

    public static class HeaderProvider extends BaseEmptyView<GoodsInfo> {

        /**
         * A soft reference, so the provider alone does not keep the fragment alive; once it is
         * cleared, the default header is used.
         */
        public final SoftReference<OverbalanceBuyRecordFragment> fragmentRef;

        public HeaderProvider(OverbalanceBuyRecordFragment fragment) {
            super(fragment.recyclerView, fragment.listener);
            fragmentRef = new SoftReference<OverbalanceBuyRecordFragment>(fragment);
        }

        @Override
        public View createHeaderView() {
            OverbalanceBuyRecordFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createHeaderView();
            }
            if (fragment.getActivity() == null) {
                return super.createHeaderView();
            }
            // Inflated with attachToRoot false so the list can place it, and stored on the
            // fragment so onDataLoaded can reveal it.
            fragment.headerView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.app_view_header_flea_record, fragment.recyclerView, false);
            fragment.headerView.setVisibility(View.GONE);
            return fragment.headerView;
        }
    }
}
