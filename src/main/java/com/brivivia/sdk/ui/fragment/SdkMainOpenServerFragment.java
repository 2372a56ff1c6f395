/*
 * Lists servers in the shared main list layout through a ServerListPresenter and
 * OpenServerListAdapter. Besides the rows, the adapter holds a current time and an AppInfo.
 * onViewCreated sets the first AppInfo from local session data. For each first or further page, a
 * positive current time and any app info JSON from the PageResult are copied into the adapter
 * before the base class handles the result.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.ui.activity.ChooseSubAccountActivity;
import com.brivivia.sdk.ui.adapter.OpenServerListAdapter;

import app.price.ActivityUtils;
import app.price.AppResources;
import app.price.SdkUtils;

import app.member.ServerListPresenter;

import app.context.SdkContext;

import paging.PageResult;

public class SdkMainOpenServerFragment extends BaseListFragment<ServerListPresenter, ServerInfo> implements ServerListPresenter.ServerListView {

    public static Fragment newInstance() {
        return new SdkMainOpenServerFragment();
    }

    @Override
    public ServerListPresenter createPresenter() {
        return new ServerListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.fragment_main_list;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new OpenServerListAdapter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds 80dp bottom padding and sets the other sides to zero, but only inside
        // ChooseSubAccountActivity.
        if (getActivity() instanceof ChooseSubAccountActivity) {
            recyclerView.setPadding(0, 0, 0, SdkUtils.dpToPx(80.0F));
        }

        //设置新服数据
        AppInfo appInfo = new AppInfo();
        // The id is the session time as a string and the name is the app name; a later page
        // carrying app info JSON replaces this object.
        appInfo.setAppId(String.valueOf(SdkContext.getSessionTime()));
        appInfo.setAppName(ActivityUtils.getAppName());
        ((OpenServerListAdapter) adapter).setAppInfo(appInfo);
    }

    @Override
    public void onDataLoaded(PageResult<ServerInfo> result, boolean hasMore) {
        if (result != null) {
            if (adapter != null && adapter instanceof OpenServerListAdapter) {
                // A zero or negative time leaves the adapter's previous value in place.
                if (result.getCurrentTime() > 0L) {
                    ((OpenServerListAdapter) adapter).setCurrentTime(result.getCurrentTime());
                }

                // An empty JSON string keeps the existing AppInfo.
                if (!TextUtils.isEmpty(result.getAppInfoJson())) {
                    AppInfo appInfo = AppInfo.fromJson(result.getAppInfoJson());
                    ((OpenServerListAdapter) adapter).setAppInfo(appInfo);
                }
            }
        }
        // Called after the adapter updates, so they are already in place when the base class
        // handles the page.
        super.onDataLoaded(result, hasMore);
    }

    @Override
    public void onMoreDataLoaded(PageResult<ServerInfo> result, boolean hasMore) {
        // Same updates as onDataLoaded, applied to each further page.
        if (result != null) {
            if (adapter != null && adapter instanceof OpenServerListAdapter) {
                if (result.getCurrentTime() > 0L) {
                    ((OpenServerListAdapter) adapter).setCurrentTime(result.getCurrentTime());
                }

                if (!TextUtils.isEmpty(result.getAppInfoJson())) {
                    AppInfo appInfo = AppInfo.fromJson(result.getAppInfoJson());
                    ((OpenServerListAdapter) adapter).setAppInfo(appInfo);
                }
            }
        }
        super.onMoreDataLoaded(result, hasMore);
    }
}
