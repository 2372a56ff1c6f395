/*
 * Shows a paged list of activities for one game. The game's id arrives in the intent under
 * "intent_key_id" and is sent as the "id" request parameter. Tapping a row follows that row's jump
 * info if it has any.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.util.ArrayMap;

import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.GameActivityInfo;

import app.util2.ActivityNavigator;

import base.ListAdapterBase;

public class GameActivityListActivity extends BaseListActivity<request.AppListRequest<GameActivityInfo>, GameActivityInfo> {

    public String activityId;


    @Override
    public request.AppListRequest<GameActivityInfo> createPresenter() {
        request.AppListRequest<GameActivityInfo> loader = new request.AppListRequest<>(this,
                GameActivityInfo.class, 10912, false);

        ArrayMap<String, String> map = new ArrayMap<>();
        // activityId is set in getIntentData; if it is still null here, the concatenation sends
        // the text "null" instead of failing.
        map.put("id", "" + activityId);
        loader.setParams(map);
        return loader;
    }

    @Override
    public void onItemClick(int position, GameActivityInfo data) {
        // Rows without jump info are ignored, so tapping them does nothing.
        if (data.getJumpInfo() != null) {
            ActivityNavigator.handleJump(data.getJumpInfo());
        }
    }

    @Override
    public void getIntentData() {
        super.getIntentData();

        activityId = getIntent().getStringExtra("intent_key_id");
    }

    @Override
    public com.brivivia.framework.base.BaseRecyclerAdapter<GameActivityInfo, ?> createAdapter() {
        return new com.brivivia.android.ui2.gamedetail.adapter.GameActivityListAdapter();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setPageTitle("游戏活动");
    }
}
