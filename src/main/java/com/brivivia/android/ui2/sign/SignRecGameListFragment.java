/*
 * Shows the sign-in page's recommended games as a vertical list, and tapping a row opens that
 * game's detail page. The presenter's load and refresh callbacks replace the whole list and tell
 * the host SignCenterActivity to show or hide the section. Loading starts when the activity calls
 * refreshData.
 */
package com.brivivia.android.ui2.sign;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.sign.adapter.SignRecGameListAdapter;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

import app.price.ActivityUtils;
import app.util2.ActivityNavigator;

import presenter.SignRecGameListPresenter;

import paging.PageResult;

public class SignRecGameListFragment extends BaseMvpFragment<SignRecGameListPresenter>
        implements SignRecGameListPresenter.SignRecGameListView, BaseRecyclerAdapter.OnItemClickListener<AppInfo> {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public SignRecGameListAdapter adapter;
    public ProgressDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_sign_center_game_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setBackgroundResource(R.color.ppx_view_bg);
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setCancelable(false);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling and focus are turned off so the list does not take scrolling or focus
        // from the page around it. Fixed size tells RecyclerView that its bounds do not depend on
        // the adapter's content.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SignRecGameListAdapter();
        // The fragment itself is the item listener, so taps land in onItemClick.
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    public static SignRecGameListFragment newInstance() {
        return new SignRecGameListFragment();
    }

    @Override
    public SignRecGameListPresenter createPresenter() {
        return new SignRecGameListPresenter(this);
    }

    @Override
    public void onItemClick(int pos, AppInfo appInfo) {
        // A null item is ignored. Otherwise the game detail page opens for that app id and name,
        // with a fixed source label for this page.
        if (appInfo == null) {
            return;
        }

        ActivityNavigator.openGameDetailFull(appInfo.getAppId(), appInfo.getAppName(), 0,
                false, "", false, "签到页推荐");
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadError(int type) {

    }

    @Override
    public void onGameListLoaded(PageResult<AppInfo> pageData, boolean isFirstPage) {
        // Returns when the host activity is no longer valid, before any cast to SignCenterActivity
        // or adapter change.
        if (!ActivityUtils.isActivityValid(getActivity())) {
            return;
        }

        // A null page, a null list or an empty list hides the recommendation section instead of
        // showing an empty list.
        if (pageData == null || pageData.getList() == null || pageData.getList().size() <= 0) {
            ((SignCenterActivity)getActivity()).setRecGameVisible(false);
            return;
        }

        // Clearing before addAll makes each load replace the list rather than append to it;
        // isFirstPage does not change that.
        adapter.clear();
        adapter.addAll(pageData.getList());
        adapter.notifyDataSetChanged();
        ((SignCenterActivity)getActivity()).setRecGameVisible(true);
    }

    @Override
    public void onGameListRefreshed(PageResult<AppInfo> pageData, boolean isFirstPage) {
        if (!ActivityUtils.isActivityValid(getActivity())) {
            return;
        }

        // Handled like onGameListLoaded: empty results hide the section, and any other result
        // replaces the list.
        if (pageData == null || pageData.getList() == null || pageData.getList().size() <= 0) {
            ((SignCenterActivity)getActivity()).setRecGameVisible(false);
            return;
        }

        adapter.clear();
        adapter.addAll(pageData.getList());
        adapter.notifyDataSetChanged();
        ((SignCenterActivity)getActivity()).setRecGameVisible(true);
    }

    @Override
    public void hideLoading() {

    }

    public void refreshData() {
        // When presenter is null the call is dropped and nothing loads.
        if (presenter != null) {
            presenter.loadData();
        }
    }
}
