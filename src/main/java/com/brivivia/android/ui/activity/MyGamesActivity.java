/*
 * List of games built from InstalledAppListPresenter, which gets this activity as its view, and
 * MyGamesListAdapter. Tapping an item opens that game's detail page by id and name.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.ui.adapter.MyGamesListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import app.presenter.InstalledAppListPresenter;
import app.util2.ActivityNavigator;

public class MyGamesActivity extends BaseListActivity<InstalledAppListPresenter, AppInfo> implements InstalledAppListPresenter.InstalledAppListView {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTitle2("我的游戏");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new MyGamesListAdapter();
    }

    @Override
    public InstalledAppListPresenter createPresenter() {
        return new InstalledAppListPresenter(this);
    }

    @Override
    public void onItemClick2(int position, AppInfo itemData) {
        // Passes the tapped item's id and name, the two values the detail screen reads from its
        // intent.
        ActivityNavigator.openGameDetailByName(itemData.getAppId(), itemData.getAppName());
    }
}
