/*
 * Shows the goods search results for the market tab, with GoodsSearchPresenter doing the loading
 * and HomeMarketFragment, its parent, owning the sort and filter controls. Load callbacks report
 * back to the parent: the class list goes to setClassInfos, an end of data stops the spinner, and
 * each loaded page redraws the sort state. Each callback first checks that this fragment is active
 * and that its parent is a HomeMarketFragment. The empty view picks its message from the
 * presenter's keyword and sort field when it is built.
 */
package com.brivivia.android.ui.fragment;

import app.popup.StatusViewHelper;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;

import java.lang.ref.SoftReference;
import java.util.List;

import app.util2.ActivityNavigator;

import app.price.ActivityUtils;

import app.ui.AppHelper;

import app.presenter.GoodsSearchPresenter;

import stats.Analytics;

import listing.BaseEmptyView;

import paging.PageResult;

/**
 * 交易列表
 */
public class HomeMarketListFragment extends BaseListFragment<GoodsSearchPresenter, GoodsInfo> implements GoodsSearchPresenter.GoodsSearchView {

    @Override
    public GoodsSearchPresenter createPresenter() {
        return new GoodsSearchPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new MarketListAdapter();
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        // The empty view reads the presenter and recyclerView in its constructor, so those must
        // already exist when this runs.
        return new MarketEmptyView(this);
    }

    @Override
    public void showClassList(List<ClassInfo> classInfos) {
        // Skipped when the fragment is inactive or hosted by another parent.
        if (ActivityUtils.isFragmentActive(this) && getParentFragment() instanceof HomeMarketFragment) {
            ((HomeMarketFragment) getParentFragment()).setClassInfos(classInfos);
        }
    }

    @Override
    public void onNoMoreData() {
        super.onNoMoreData();
        // With no further page, onDataLoaded will not follow, so the parent's spinner is stopped
        // here.
        if (ActivityUtils.isFragmentActive(this) && getParentFragment() instanceof HomeMarketFragment) {
            ((HomeMarketFragment) getParentFragment()).stopRefresh();
        }
    }

    @Override
    public void onDataLoaded(PageResult<GoodsInfo> result, boolean hasMore) {
        super.onDataLoaded(result, hasMore);
        // refreshSortState also stops the parent's spinner, started by onSearchDone.
        if (ActivityUtils.isFragmentActive(this) && getParentFragment() instanceof HomeMarketFragment) {
            ((HomeMarketFragment) getParentFragment()).refreshSortState();
        }

    }

    @Override
    public void onMoreDataLoaded(PageResult<GoodsInfo> result, boolean hasMore) {
        super.onMoreDataLoaded(result, hasMore);
        if (ActivityUtils.isFragmentActive(this) && getParentFragment() instanceof HomeMarketFragment) {
            ((HomeMarketFragment) getParentFragment()).refreshSortState();
        }
    }

    @Override
    public void onItemClick(int position, GoodsInfo data) {
        // Items missing a goods id or app id are ignored; a detail screen is opened only by goods
        // id.
        if (data == null || TextUtils.isEmpty(data.getGoodsId()) || TextUtils.isEmpty(data.getAppId())) {
            return;
        }
        ActivityNavigator.openGoodsDetail(data.getGoodsId());
        Analytics.trackEventWithExtra("ACTION_CLICK_MARKET_TRADE_ITEM", data.getAltId(), "" + data.getAppId());
    }

    /**
     * Used by the parent as the sticky layout's nested scrolling child.
     */
    public RecyclerView findRecyclerView() {
        return recyclerView;
    }

    /**
     * Exposed so the parent can set sort type, keyword and price range directly.
     */
    public GoodsSearchPresenter getPresenter() {
        return presenter;
    }

    public static HomeMarketListFragment newInstance() {
        return new HomeMarketListFragment();
    }

    //空视图
    public static class MarketEmptyView extends BaseEmptyView<GoodsInfo> {

        /**
         * Held softly, so the empty view does not keep the fragment from being collected.
         */
        public final SoftReference<HomeMarketListFragment> fragmentRef;

        public MarketEmptyView(HomeMarketListFragment marketFragment) {
            super(marketFragment.recyclerView, marketFragment.listener);
            String keyword = marketFragment.presenter.getKeyword();
            String sortField = marketFragment.presenter.getSortField();
            // "0" counts as no keyword, the value set by the parent's clear button. A keyword
            // without a sort field gives the per-game message, a sort field gives the per-type
            // message, and neither gives the general one. The text is chosen once, here.
            if ((!TextUtils.isEmpty(keyword) && !"0".equals(keyword)) || !TextUtils.isEmpty(sortField)) {
                if (TextUtils.isEmpty(sortField)) {
                    setEmptyText("该游戏暂无角色出售，请浏览其他游戏");
                } else {
                    setEmptyText("该类型游戏暂无角色出售，请选择其他类型");
                }
            } else {
                setEmptyText("暂无角色出售");
            }
            fragmentRef = new SoftReference<>(marketFragment);
        }

        @Override
        public View createEmptyView() {
            View emptyView;
            HomeMarketListFragment homeMarketFragment = fragmentRef.get();
            // Once the fragment has been collected, the base class's default empty view is used.
            if (homeMarketFragment == null) {
                emptyView = super.createEmptyView();
            } else {
                // Builds a status view of type 1, 400 dp tall, under the list's RecyclerView,
                // showing the text chosen in the constructor.
                emptyView = StatusViewHelper.ViewBuilder.forType(1)
                        .setParent(homeMarketFragment.recyclerView)
                        .setHeight(AppHelper.dpToPx(400.0F))
                        .setText(getEmptyText())
                        .build();
            }
            return emptyView;
        }

    }
}
