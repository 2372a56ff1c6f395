/*
 * Title-bar list screen base that builds a ListDataOps from the looked-up RecyclerView and
 * SwipeRefreshLayout, the subclass's adapter and an optional header factory. It then forwards each
 * ListPresenter.ListDataView callback to that helper. User actions flow the other way: ListDataOps
 * calls the ActivityListener, which reaches the presenter to refresh or load more, or the activity
 * to handle a row tap. The listener holds the activity only weakly, and the helper is released in
 * onDestroy before the parent's teardown runs.
 */
package com.brivivia.sdk.common.base.list;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import java.lang.ref.WeakReference;

import paging.PageResult;

import mvp.BasePresenter;

import app.price.ActivityUtils;
import app.price.AppResources;

public abstract class BaseListActivity<P extends ListPresenter<?, M> , M> extends BaseTitleActivity<P>
        implements ListPresenter.ListDataView<M> {

    public RecyclerView recyclerView;

    /**
     * 下拉刷新
     */
    public SwipeRefreshLayout refreshLayout;

    /**
     * This may be null, since createAdapter is marked Nullable, and ListDataOps receives it as it
     * is.
     */
    public BaseRecyclerAdapter<M, ?> adapter;

    public ListDataOps<M> listHelper;

    public ListDataOps.DataOpListener<M> listener;

    public ListDataOps.ListHeaderFactory itemConfig;

    @Override
    public int getLayoutId() {
        return AppResources.Layouts.listActivity;
    }

    /**
     * 为列表创建Adapter
     */
    @Nullable
    public abstract BaseRecyclerAdapter<M, ?> createAdapter();

    /**
     * The default of null means no header factory is passed to ListDataOps.
     */
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return null;
    }

    /**
     * 需要子类实现创建P
     */
    @Override
    public abstract P createPresenter();

    /**
     * Row taps from the listener land here and go on to onItemClick2, so a subclass may override
     * either one.
     */
    public void onItemClick(int position, M model) {
        onItemClick2(position, model);
    }

    /**
     * The name most list screens handle a tapped row under.
     */
    public void onItemClick2(int position, M model) {
    }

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
    public void onDestroy() {
        // This runs before the parent's onDestroy. A helper that was never built, because initView
        // did not run, is skipped.
        if (listHelper != null) {
            listHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadStart() {
        if (listHelper != null) {
            listHelper.showLoading();
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<M> data, boolean hasMore) {
        if (listHelper != null) {
            listHelper.appendData(data, hasMore);
        }
    }

    /**
     * The nested listener uses this static accessor to reach the presenter field through a raw
     * activity reference.
     */
    public static BasePresenter getActivityPresenter(BaseListActivity activity) {
        return activity.presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 子类可以重构控件配置
     */
    public void initView() {
        recyclerView = findViewById(AppResources.Ids.recyclerView);
        refreshLayout = findViewById(AppResources.Ids.refreshLayout);
        if (refreshLayout != null) {
            if (!ActivityUtils.isListBackgroundEnabled()){
                refreshLayout.setBackground(null);
            }
        }
        adapter = createAdapter();
        listener = new ActivityListener(this);
        itemConfig = createItemConfig();
        listHelper = new ListDataOps<>(recyclerView, adapter, listener, refreshLayout, itemConfig);
    }

    /**
     * The activity is held through a WeakReference, so this listener does not keep a finished
     * activity alive. Once the activity is collected, every callback does nothing.
     */
    public static class ActivityListener<M> implements ListDataOps.DataOpListener<M> {

        public final WeakReference<BaseListActivity<? extends ListPresenter<?, M>, M>> activityRef;

        private ActivityListener(BaseListActivity<? extends ListPresenter<?, M>, M> activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onRefresh() {
            ListPresenter<?, M> presenter = getPresenter();
            if (presenter != null) {
                presenter.refresh();
            }
        }

        @Override
        public void onItemClick(int position, M item) {
            BaseListActivity<? extends ListPresenter<?, M>, M> activity = activityRef.get();
            if (activity != null) {
                activity.onItemClick(position, item);
            }
        }

        @Override
        public void onLoadMore(int count) {
            ListPresenter<?, M> presenter = getPresenter();
            if (presenter != null) {
                presenter.loadMore(count);
            }
        }

        public final ListPresenter<?, M> getPresenter() {
            BaseListActivity<? extends ListPresenter<?, M>, M> activity = activityRef.get();
            if (activity != null) {
                // The presenter field is typed as BasePresenter, and the cast relies on the class
                // bound that P extends ListPresenter.
                return (ListPresenter<?, M>) BaseListActivity.getActivityPresenter(activity);
            }
            return null;
        }
    }
}
