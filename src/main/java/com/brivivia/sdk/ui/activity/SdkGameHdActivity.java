/*
 * Lists the game's activities in the side list and opens an item's jump target when it is tapped.
 * The acttime value of each loaded page is written to AppSettings as the red-dot time and to
 * SettingsStore under key 14. Leaving the screen broadcasts a request to refresh mine info.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.context.SdkContext;
import app.popup.SdkNavigator;
import app.popup.SettingsStore;
import app.price.AppSettings;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.ui.adapter.GameActivityListAdapter;

import org.json.JSONObject;

import util.LocalBroadcaster;

import request.AppListRequest;

import paging.PageResult;

public class SdkGameHdActivity extends BaseSideListActivity<AppListRequest<GameActivityInfo>, GameActivityInfo> {
    @Override
    public void onDataLoaded(PageResult<GameActivityInfo> pageResult, boolean hasMore) {
        super.onDataLoaded(pageResult, hasMore);
        // Fresh loads save acttime only for page one, while onMoreDataLoaded saves it for every
        // later page.
        if (presenter.page == 1) {
            cacheActivityTime(pageResult.getRawJson());
        }
    }

    @Override
    public void onItemClick(int position, GameActivityInfo gameActivityInfo) {
        // Items without jump info do nothing on tap.
        if (gameActivityInfo.getJumpInfo() != null) {
            SdkNavigator.handleJump(gameActivityInfo.getJumpInfo());
        }
    }

    public void cacheActivityTime(String rawJson) {
        try {
            // A missing acttime key yields 0, which is still written to both stores; unparsable
            // JSON is caught and writes nothing.
            long actTime = new JSONObject(rawJson).optLong("acttime");
            AppSettings.getDefault().setGameHdRedDotTime(actTime);
            SettingsStore.setLongSetting(14, actTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("游戏活动");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sent each time the screen stops, so mine info is fetched again after the user has viewed
        // the activities.
        LocalBroadcaster.sendBroadcast(new Intent(SDKActions.GET_MINE_INFO));
    }

    @Override
    public void onMoreDataLoaded(PageResult<GameActivityInfo> pageResult, boolean hasMore) {
        super.onMoreDataLoaded(pageResult, hasMore);
        cacheActivityTime(pageResult.getRawJson());
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<GameActivityInfo, ?> createAdapter() {
        return new GameActivityListAdapter();
    }

    @Override
    public AppListRequest<GameActivityInfo> createPresenter() {
        AppListRequest<GameActivityInfo> request = new AppListRequest<>(this, GameActivityInfo.class, 814, true);
        request.addParam("appid", SdkContext.getSessionTime()); // the game's own activities only
        return request;
    }
}
