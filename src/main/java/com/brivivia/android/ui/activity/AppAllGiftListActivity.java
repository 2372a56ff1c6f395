/*
 * Lists games with their gifts and lets the user claim gift codes. Claims start in the adapter,
 * which is built with the presenter. When the presenter delivers a claimed gift, onGiftLoaded
 * finds the owning game row by app id and swaps the updated gift into that game's list. It then
 * shows the code in a copy dialog and broadcasts an action asking for the user's own info to be
 * reloaded.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui.adapter.AppGiftListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.List;

import app.util2.ActivityNavigator;

import app.ui.dialog.CopyDialog;

import util.LocalBroadcaster;

import app.presenter.GiftCodePresenter;

/**
 * 礼包列表页面
 *
 */
public class AppAllGiftListActivity extends BaseListActivity<GiftCodePresenter, AppInfo> implements GiftCodePresenter.GiftCodeView {

    /**
     * Replaces in place every gift in the game's list whose id matches updateGift's id, then hands
     * the whole list to the adapter. The cast requires the adapter to be the AppGiftListAdapter
     * from createAdapter. Null arguments skip everything, but a null gift list is still passed on.
     */
    public final void refreshGift(AppInfo appInfo, GiftInfo updateGift) {
        if (appInfo != null && updateGift != null) {
            List<GiftInfo> infos = appInfo.getGiftInfos();

            if (infos != null) {
                for (int i = 0; i < infos.size(); i++) {
                    GiftInfo giftInfo = infos.get(i);
                    if (TextUtils.equals(updateGift.getGiftId(), giftInfo.getGiftId())) {
                        infos.set(i, updateGift);
                    }
                }
            }
            AppGiftListAdapter listAdapter = (AppGiftListAdapter) adapter;
            listAdapter.updateGiftList(infos);
        }
    }

    @Override
    public void onGiftLoaded(GiftInfo gift) {
        if (gift != null) {
            // The row is looked up by the gift's app id, and the position is used as the adapter
            // returns it.
            int position = adapter.findPositionById(gift.getAppId());
            AppInfo info = adapter.getItem(position);
            refreshGift(info, gift);
            CopyDialog dialog = new CopyDialog(this, gift.getCode(), gift.getDesc());
            dialog.show();
            // Local listeners for this action can refresh the user's info after the claim.
            LocalBroadcaster.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("礼包");
        setViewClickListener(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openServiceCenter2();
            }
        });
    }

    /**
     * A row's tap claims its game's first gift still to claim, as its 领取 does.
     */
    @Override
    public void onItemClick2(int position, AppInfo data) {
        ((AppGiftListAdapter) adapter).claim(data);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // The adapter receives the presenter so claims made from a row reach it.
        return new AppGiftListAdapter(presenter);
    }

    @Override
    public GiftCodePresenter createPresenter() {
        return new GiftCodePresenter(this);
    }

}
