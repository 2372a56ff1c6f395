/*
 * Lists goods for sale whose rows open the linked game's detail page. The presenter delivers pages
 * and the class list. Each result is forwarded to the host when it is a FleaMarketActivity and
 * isFragmentActive reports true. The empty state comes from the nested EmptyViewProvider, which
 * reaches the fragment's list view and listener through the static accessors and holds the
 * fragment only by a soft reference.
 */
package com.brivivia.android.ui.fragment;

import app.popup.StatusViewHelper;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.activity.FleaMarketActivity;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;

import java.lang.ref.SoftReference;
import java.util.List;

import app.util2.ActivityNavigator;

import app.price.ActivityUtils;

import app.ui.AppHelper;

import app.presenter.GoodsSearchPresenter2;

import listing.BaseEmptyView;

import paging.PageResult;

public class FleaMarketListFragment extends BaseListFragment<GoodsSearchPresenter2, GoodsInfo> implements GoodsSearchPresenter2.GoodsSearchView {

    public static FleaMarketListFragment newInstance() {
        return new FleaMarketListFragment();
    }

    @Override
    public GoodsSearchPresenter2 createPresenter() {
        return new GoodsSearchPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Override
    public void onItemClick(int position, GoodsInfo goodsInfo) {
        ActivityNavigator.openGameDetailByName(goodsInfo.getAppId(), goodsInfo.getAppName());
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new EmptyViewProvider(this);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        FleaMarketListAdapter adapter = new FleaMarketListAdapter(0);
        adapter.setShowPrice(true);
        return adapter;
    }

    @Override
    public void onClassListLoaded(List<ClassInfo> classList) {
        // Returns early when isFragmentActive reports false, and the class list is dropped when
        // the host is any other activity.
        if (!ActivityUtils.isFragmentActive(this)) {
            return;
        }
        if (getActivity() instanceof FleaMarketActivity) {
            ((FleaMarketActivity) getActivity()).showClassList(classList);
        }
    }

    @Override
    public void onSearchAppFound(int appType, String appId) {

    }

    @Override
    public void onDataLoaded(PageResult<GoodsInfo> result, boolean hasMore) {
        super.onDataLoaded(result, hasMore);
        // Base handling always runs first; the activity is told afterwards, and only when both
        // checks pass.
        if (ActivityUtils.isFragmentActive(this) && getActivity() instanceof FleaMarketActivity) {
            ((FleaMarketActivity) getActivity()).onListLoaded();
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<GoodsInfo> result, boolean hasMore) {
        super.onMoreDataLoaded(result, hasMore);
        if (ActivityUtils.isFragmentActive(this) && getActivity() instanceof FleaMarketActivity) {
            ((FleaMarketActivity) getActivity()).onMoreLoaded();
        }
    }

    @Override
    public void onNoMoreData() {
        super.onNoMoreData();
        if (ActivityUtils.isFragmentActive(this) && getActivity() instanceof FleaMarketActivity) {
            ((FleaMarketActivity) getActivity()).onNoMoreData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setBackgroundResource(R.color.ppx_view_bg);
    }

    /**
     * Static so the nested class can read the fragment's listener while its super constructor
     * runs, before fragmentRef is assigned.
     */
    public static ListDataOps.DataOpListener getDataSource(FleaMarketListFragment fragment) {
        return fragment.listener;
    }

    /**
     * getRecyclerView and getListRecyclerView return the same field.
     */
    public static RecyclerView getRecyclerView(FleaMarketListFragment fragment) {
        return fragment.recyclerView;
    }

    public static RecyclerView getListRecyclerView(FleaMarketListFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * Returns the list view, or null before it is set up.
     */
    public RecyclerView getListView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            return recyclerView;
        }
        return null;
    }

    public GoodsSearchPresenter2 getGoodsPresenter() {
        return presenter;
    }

    public static class EmptyViewProvider extends BaseEmptyView<GoodsInfo> {

        /**
         * The soft reference lets the fragment be collected while the empty view lives on;
         * createEmptyView then falls back to the base view.
         */
        public final SoftReference<FleaMarketListFragment> fragmentRef;

        public EmptyViewProvider(FleaMarketListFragment fragment) {
            super(getListRecyclerView(fragment), getDataSource(fragment));
            // Set in the constructor, so the custom view reads this text back through
            // getEmptyText.
            setEmptyText("暂无角色出售");

            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            FleaMarketListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createEmptyView();
            }
            // The custom view is sized to 400 dp converted to pixels and is parented to the
            // fragment's list.
            return StatusViewHelper.ViewBuilder.forType(1)
                    .setParent(getRecyclerView(fragment))
                    .setHeight(AppHelper.dpToPx(400.0F))
                    .setText(getEmptyText())
                    .build();
        }
    }

}
