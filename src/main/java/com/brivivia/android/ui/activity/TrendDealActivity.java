/*
 * Lists recent completed deals as goods with a paged list from GoodsListPresenter2. Tapping an
 * item opens its goods detail. EmptyViewProvider supplies the empty state shown when the list has
 * no items. It reaches the activity only through a SoftReference.
 */
package com.brivivia.android.ui.activity;

import app.popup.StatusViewHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.TrendDealAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;

import java.lang.ref.SoftReference;

import app.util2.ActivityNavigator;

import app.presenter.GoodsListPresenter2;

import listing.BaseEmptyView;

/**
 * 成交动态
 */
public class TrendDealActivity extends BaseListActivity<GoodsListPresenter2, GoodsInfo>
        implements GoodsListPresenter2.GoodsView {

    @Override
    public void onItemClick2(int position, GoodsInfo data) {
        // Both the goods id and the app id must be non-empty to open the detail, although only the
        // goods id is passed on.
        if (data != null && !TextUtils.isEmpty(data.getGoodsId()) && !TextUtils.isEmpty(data.getAppId())) {
            ActivityNavigator.openGoodsDetail(data.getGoodsId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle2("成交动态");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new TrendDealAdapter();
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        // Supplies the list's empty-state view through the base list's item config.
        return new EmptyViewProvider(this);
    }

    @Override
    public GoodsListPresenter2 createPresenter() {
        return new GoodsListPresenter2(this);
    }

    public static class EmptyViewProvider extends BaseEmptyView<GoodsInfo> {

        /**
         * Held softly, so the provider does not keep the activity from being collected.
         * createEmptyView falls back when it is gone.
         */
        public final SoftReference<TrendDealActivity> activityRef;

        public EmptyViewProvider(TrendDealActivity activity) {
            // The parent constructor receives the activity's recycler view and listener directly,
            // so the activity must be fully set up when createItemConfig runs.
            super(activity.recyclerView, activity.listener);
            setEmptyText("暂无成交的交易");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            TrendDealActivity activity = activityRef.get();
            if (activity == null) {
                // If the activity has been collected, the base class's default empty view is used
                // instead.
                return super.createEmptyView();
            } else {
                return StatusViewHelper.ViewBuilder.forType(1)
                        .setParent(activity.recyclerView)
                        .setText(getEmptyText())
                        .build();
            }
        }
    }
}
