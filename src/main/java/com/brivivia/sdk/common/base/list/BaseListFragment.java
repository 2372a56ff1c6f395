/*
 * Fragment version of the list base. When its view is created, it finds the list views in the root
 * view, builds the adapter, listener and optional header factory, and joins them in a ListDataOps.
 * ListDataView callbacks from the presenter go to that helper, while the FragmentListener carries
 * refresh, load-more and row taps back to the presenter or the fragment. The helper is released in
 * onDestroyView, and setupViews builds a new one each time a view is created.
 */
package com.brivivia.sdk.common.base.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.lang.ref.WeakReference;

import paging.PageResult;

import mvp.BasePresenter;

import app.price.ActivityUtils;
import app.price.AppResources;

public abstract class BaseListFragment<P extends ListPresenter<?, M>, M> extends BaseMvpFragment<P>
        implements ListPresenter.ListDataView<M> {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ListDataOps<M> listHelper;
    public BaseRecyclerAdapter<M, ?> adapter;
    public ListDataOps.ListHeaderFactory itemConfig;
    public ListDataOps.DataOpListener<M> listener;

    @Override
    public int getLayoutId() {
        return AppResources.Layouts.listFragment;
    }

    /**
     * Views are looked up in the given root view rather than the activity. The background is
     * cleared when the list background setting is off. The listener is built before ListDataOps
     * because it goes into its constructor.
     */
    public void setupViews(View rootView) {
        recyclerView = rootView.findViewById(AppResources.Ids.recyclerView);
        refreshLayout = rootView.findViewById(AppResources.Ids.refreshLayout);
        if (refreshLayout != null) {
            if (!ActivityUtils.isListBackgroundEnabled()){
                refreshLayout.setBackground(null);
            }
        }
        adapter = createAdapter();
        listener = new FragmentListener<M>(this);
        itemConfig = createItemConfig();
        listHelper = new ListDataOps<>(recyclerView, adapter, listener, refreshLayout, itemConfig);
    }

    @Override
    public void onMoreDataLoaded(PageResult<M> data, boolean hasMore) {
        if (listHelper != null) {
            listHelper.appendData(data, hasMore);
        }
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // This runs after the parent's onViewCreated. listHelper is null until then, and each
        // callback checks for that.
        setupViews(rootView);
    }

    @Nullable
    public abstract BaseRecyclerAdapter<M, ?> createAdapter();

    public ListDataOps.ListHeaderFactory createItemConfig() {
        return null;
    }

    @Override
    public abstract P createPresenter();

    @Override
    public void onDataLoaded(PageResult<M> data, boolean hasMore) {
        if (listHelper != null) {
            listHelper.showData(data, hasMore);
        }
    }

    @Override
    public void onNoMoreData() {
        if (listHelper != null) {
            listHelper.showLoadMoreFailed();
        }
    }

    @Override
    public void onLoadError(int loadType) {
        if (listHelper != null) {
            listHelper.showLoadError(loadType);
        }
    }

    @Override
    public void onLoadStart() {
        if (listHelper != null) {
            listHelper.showLoading();
        }
    }

    @Override
    public void onDestroyView() {
        // The helper is released with the view rather than with the fragment, which matches
        // setupViews building a new one for each view.
        if (listHelper != null) {
            listHelper.release();
        }
        super.onDestroyView();
    }

    /**
     * The nested listener uses this static accessor to reach the presenter field through a raw
     * fragment reference.
     */
    public static BasePresenter getFragmentPresenter(BaseListFragment fragment) {
        return fragment.presenter;
    }

    /**
     * The fragment is held through a WeakReference, so callbacks from ListDataOps do not keep a
     * destroyed fragment alive. After it is collected, each callback does nothing.
     */
    public static class FragmentListener<M> implements ListDataOps.DataOpListener<M> {

        public final WeakReference<BaseListFragment<? extends ListPresenter<?, M>, M>> fragmentRef;

        private FragmentListener(BaseListFragment<? extends ListPresenter<?, M>, M> fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onRefresh() {
            ListPresenter<?, M> presenter = getPresenter();
            if (presenter != null) {
                presenter.refresh();
            }
        }

        @Override
        public void onLoadMore(int count) {
            ListPresenter<?, M> presenter = getPresenter();
            if (presenter != null) {
                presenter.loadMore(count);
            }
        }

        @Override
        public void onItemClick(int position, M item) {
            BaseListFragment<? extends ListPresenter<?, M>, M> fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onItemClick(position, item);
            }
        }

        public final ListPresenter<?, M> getPresenter() {
            BaseListFragment<? extends ListPresenter<?, M>, M> fragment = fragmentRef.get();
            if (fragment != null) {
                // The presenter field is typed as BasePresenter, and the cast relies on the class
                // bound that P extends ListPresenter.
                return (ListPresenter<?, M>) BaseListFragment.getFragmentPresenter(fragment);
            }
            return null;
        }
    }

    /**
     * This is abstract here, unlike in the activity, so every list fragment must handle row taps
     * that arrive through the listener.
     */
    public abstract void onItemClick(int position, M item);
}
