/*
 * Lists AppInfo entries rendered by GameServerListAdapter, of a kind chosen by the server type in
 * the fragment arguments, with the shared title bar shown only under MainActivity. newInstance
 * stores the type, initArguments reads it, and createPresenter maps it to a presenter type,
 * keeping the presenter and the adapter in fields. isLoaded turns true once any page has arrived;
 * until then, becoming visible to the user calls listHelper.refresh. scrollToTop lets a host jump
 * back to the first row.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.adapter.GameServerListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import listing.BaseEmptyView;

import paging.PageResult;

import app.util2.ActivityNavigator;

import app.presenter.AppListPresenter3;

public class OpenServerListFragment extends BaseListFragment<AppListPresenter3, AppInfo> {

    @BindView(R.id.layout_titlebar)
    public RelativeLayout mLayoutTitleBar;
    @BindView(R.id.btn_titlebar_back)
    public AlphaImageView mIvBack;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;

    /**
     * The same instance that createPresenter returns to the base class.
     */
    public AppListPresenter3 appListPresenter3;
    /**
     * Set by either load callback and never reset in this class, so once a page has arrived, later
     * visibility changes no longer trigger a refresh.
     */
    public boolean isLoaded = false;
    public int mServerType = 0;
    public GameServerListAdapter mServerListAdapter;

    private static final String KEY_SERVER_TYPE = "key_server_type";

    public static OpenServerListFragment newInstance(int type) {
        OpenServerListFragment fragment = new OpenServerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SERVER_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_title_common_list;
    }

    @Override
    public void initArguments() {
        // Reads the value stored by newInstance; a missing key yields 0.
        mServerType = getArguments().getInt(KEY_SERVER_TYPE);
    }

    @Override
    public AppListPresenter3 createPresenter() {
        // server type 0 stays 0, 1 stays 1, everything else maps to 2
        int type = 1;
        // Example: an mServerType of 5 fails both checks and becomes 2. type starts at 1, so the
        // value 1 needs no branch.
        if (mServerType == 0) {
            type = 0;
        } else if (mServerType != 1) {
            type = 2;
        }
        appListPresenter3 = new AppListPresenter3(this, type);
        return appListPresenter3;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ? extends RecyclerView.ViewHolder> createAdapter() {
        mServerListAdapter = new GameServerListAdapter();
        return mServerListAdapter;
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        // A plain empty view, given the visibility hint as it stands at creation; later changes to
        // the hint are not passed to it here.
        BaseEmptyView<AppInfo> emptyView = new BaseEmptyView<AppInfo>(recyclerView, listener);
        emptyView.setUserVisible(getUserVisibleHint());
        return emptyView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Under MainActivity the bar shows "开服" with no back button; under other hosts the bar is
        // hidden.
        if (getActivity() instanceof MainActivity) {
            mLayoutTitleBar.setVisibility(View.VISIBLE);
            mIvBack.setVisibility(View.GONE);
            mTvTitlebarName.setVisibility(View.VISIBLE);
            mTvTitlebarName.setText("开服");
        } else {
            mLayoutTitleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the hint arrives before listHelper exists, nothing is refreshed here.
        if (isVisibleToUser && listHelper != null) {
            if (!isLoaded) {
                listHelper.refresh();
            }
        }
    }

    @Override
    public void onDataLoaded(PageResult<AppInfo> pageData, boolean hasMore) {
        super.onDataLoaded(pageData, hasMore);
        // Marks the list as loaded so the visibility check above stops requesting refreshes.
        isLoaded = true;
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppInfo> pageData, boolean hasMore) {
        super.onMoreDataLoaded(pageData, hasMore);
        isLoaded = true;
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        ActivityNavigator.openGameDetailByName(data.getAppId(), data.getAppName());
    }

    public void scrollToTop() {
        // Does nothing when there is no recyclerView, for example before the view has been
        // created.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
