/*
 * Shows a paged list of activities for one app and one data type. The list loads from request
 * 10912, with the app id and data type sent as the "id" and "type" params. After every first or
 * later page load, an empty adapter posts an event bus message, which the host uses to hide the
 * tab. Tapping an item hands its jump info to the navigator with a JSON copy of the item attached.
 * The adapter's own click listener opens the support link for apply method 2.
 */
package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui2.gamedetail.adapter.GameActivityListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.JumpInfo;

import java.lang.ref.WeakReference;

import util.EventBus;
import app.util2.ActivityNavigator;
import request.AppListRequest;
import paging.PageResult;
import app.price.ActivityUtils;

public class GameActivityListFragment extends BaseListFragment<AppListRequest<GameActivityInfo>, GameActivityInfo> {
    public String appId;
    public int dataType;

    /**
     * The arguments set here are read back in readArguments. createPresenter needs appId and
     * dataType, so the arguments must be read before the presenter is built.
     */
    public static GameActivityListFragment newInstance(String appId, int dataType) {
        GameActivityListFragment listFragment = new GameActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        bundle.putInt("dataType", dataType);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    // Tells the host activity that this tab has no entries so it can hide it
    public final void reportEmptyData() {
        // Reports only when the adapter holds no rows. For example, a first page with zero items
        // and dataType 1 posts BUS_ACTIVITY_NO_DATA_TIME.
        if (this.adapter.getItemCount() <= 0) {
            if (this.dataType == 1) {
                EventBus.post("BUS_ACTIVITY_NO_DATA_TIME");
            } else {
                EventBus.post("BUS_ACTIVITY_NO_DATA_LONG");
            }
        }
    }

    @Override
    public void onDataLoaded(PageResult<GameActivityInfo> result, boolean isFromCache) {
        super.onDataLoaded(result, isFromCache);
        reportEmptyData();
    }

    @Override
    public void onItemClick(int position, GameActivityInfo data) {
        JumpInfo jumpInfo = data.getJumpInfo();
        // Items without jump info do nothing when tapped.
        if (jumpInfo != null) {
            jumpInfo.setLocalExtType("GameActivityInfo");
            // The jump carries a JSON copy of the item, marked with the type "GameActivityInfo",
            // so the target screen can rebuild it.
            jumpInfo.setLocalExt(data.copy().toJson());
            ActivityNavigator.handleJump(jumpInfo);
        }
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.appId = arguments.getString("appId");
            // getInt gives 0 when the key is missing, which reports as the long-term type.
            this.dataType = arguments.getInt("dataType");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundResource(R.color.ppx_view_bg_f9);
    }

    @Override
    public void onMoreDataLoaded(PageResult<GameActivityInfo> result, boolean isFromCache) {
        super.onMoreDataLoaded(result, isFromCache);
        reportEmptyData();
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<GameActivityInfo, ?> createAdapter() {
        GameActivityListAdapter gameActivityListAdapter = new GameActivityListAdapter();
        gameActivityListAdapter.setClickListener(new ItemClickListener(this));
        return gameActivityListAdapter;
    }

    @Override
    public AppListRequest<GameActivityInfo> createPresenter() {
        AppListRequest<GameActivityInfo> appListRequest = new AppListRequest<>(this, GameActivityInfo.class, 10912, false);
        ArrayMap arrayMap = new ArrayMap();
        // Both values are sent as strings, so dataType 1 becomes "1".
        arrayMap.put("id", "" + this.appId);
        arrayMap.put("type", "" + this.dataType);
        appListRequest.setParams(arrayMap);
        return appListRequest;
    }

    public static class ItemClickListener implements View.OnClickListener {
        /**
         * A weak reference keeps the adapter's listener from holding the fragment in memory.
         */
        public final WeakReference<GameActivityListFragment> activityRef;

        public ItemClickListener(GameActivityListFragment listFragment) {
            this.activityRef = new WeakReference<>(listFragment);
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored once the fragment is no longer alive.
            if (!ActivityUtils.isAlive(this.activityRef.get())) {
                return;
            }
            // The clicked view's tag must hold the item. Views without a tag are ignored.
            GameActivityInfo gameActivityInfo = (GameActivityInfo) view.getTag();
            if (gameActivityInfo == null) {
                return;
            }
            if (gameActivityInfo.getApplyMethodId() == 2) {
                if (TextUtils.isEmpty(gameActivityInfo.getKefuUrl())) {
                    ActivityNavigator.openServiceCenter2();
                } else if (gameActivityInfo.getKefuUrl().contains("http")) {
                    ActivityUtils.openUrl(gameActivityInfo.getKefuUrl());
                } else {
                    ActivityUtils.openUrl("https://" + gameActivityInfo.getKefuUrl());
                }
            }
        }
    }
}
