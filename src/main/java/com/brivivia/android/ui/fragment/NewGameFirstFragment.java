/*
 * Shows a list of AppInfo games loaded by AppListPage, with the shared title bar shown only when
 * the host is MainActivity. The three title bar fields are bound by
 * NewGameFirstFragment_ViewBinding against the common titled list layout from getLayoutId. After
 * each first or further page, a positive server time from the page is passed to
 * NewGameListAdapter. Tapping a row opens the game detail by id and name and logs an analytics
 * event with the app id.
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
import com.brivivia.android.ui.adapter.NewGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import paging.PageResult;

import app.util2.ActivityNavigator;

import app.presenter.AppListPage;

import stats.Analytics;

public class NewGameFirstFragment extends BaseListFragment<AppListPage, AppInfo> implements AppListPage.AppListView {

    /**
     * Title bar views filled in by NewGameFirstFragment_ViewBinding, and set back to null when it
     * unbinds.
     */
    @BindView(R.id.layout_titlebar)
    public RelativeLayout mLayoutTitleBar;
    @BindView(R.id.btn_titlebar_back)
    public AlphaImageView mIvBack;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;

    public static NewGameFirstFragment newInstance() {
        return new NewGameFirstFragment();
    }

    @Override
    public int getLayoutId() {
        // The bindings are required lookups, so this layout must contain layout_titlebar,
        // btn_titlebar_back and tv_titlebar_name.
        return R.layout.app_fragment_title_common_list;
    }

    @Override
    public AppListPage createPresenter() {
        return new AppListPage(this);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ? extends RecyclerView.ViewHolder> createAdapter() {
        return new NewGameListAdapter();
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        if (data != null) {
            ActivityNavigator.openGameDetailByName(data.getAppId(), data.getAppName());
            // The event is logged after navigation starts, tagged with the tapped app's id.
            Analytics.trackEvent("ACTION_CLICK_NEW_GAME_FIRST_ITEM", data.getAppId());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, which is where recyclerView is expected to be ready.
        recyclerView.setBackgroundResource(R.color.ppx_view_white);

        // Under MainActivity the bar shows the title "新游" with the back button hidden; under any
        // other host the whole bar is gone.
        if (getActivity() instanceof MainActivity) {
            mLayoutTitleBar.setVisibility(View.VISIBLE);
            mIvBack.setVisibility(View.GONE);
            mTvTitlebarName.setVisibility(View.VISIBLE);
            mTvTitlebarName.setText("新游");
        } else {
            mLayoutTitleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataLoaded(PageResult<AppInfo> pageData, boolean hasMore) {
        super.onDataLoaded(pageData, hasMore);
        // A missing page or a server time of zero or below leaves the adapter's server time
        // untouched.
        if (pageData != null && pageData.getServerTime() > 0) {
            if (adapter != null && adapter instanceof NewGameListAdapter) {
                ((NewGameListAdapter) adapter).setServerTime(pageData.getServerTime());
            }
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppInfo> pageData, boolean hasMore) {
        super.onMoreDataLoaded(pageData, hasMore);
        // Further pages pass their server time on too, so the adapter receives the value from the
        // most recent page that had a positive one.
        if (pageData != null && pageData.getServerTime() > 0) {
            if (adapter != null && adapter instanceof NewGameListAdapter) {
                ((NewGameListAdapter) adapter).setServerTime(pageData.getServerTime());
            }
        }
    }
}
