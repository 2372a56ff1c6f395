/*
 * Pages through the gifts of one class and lets the user claim or copy their codes. After the
 * first page and after each further page, the raw response JSON is parsed for lasttime and handed
 * to SdkGiftListActivity.saveMaxTime. A row button opens the VIP service, copies an existing code,
 * or asks the presenter for one. The returned gift replaces its row and opens a copy dialog, which
 * is held in a static field shared by all instances.
 */
package com.brivivia.sdk.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.popup.SdkNavigator;
import app.price.ActivityUtils;
import toast.ToastUtils;
import app.member.GiftCodeListPresenter;
import app.ui.dialog.CopyConfirmDialog;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.ui.activity.SdkGiftListActivity;
import com.brivivia.sdk.ui.adapter.GiftListAdapter;

import app.stats.EventReporter;

import account.UserSession;

import org.json.JSONObject;

import api.remote.GiftList;

import util.LocalBroadcaster;

import listing.BaseEmptyView;

import paging.PageResult;

public class GiftListFragment extends BaseListFragment<GiftCodeListPresenter, GiftInfo> implements GiftCodeListPresenter.GiftCodeView {
    public int classId;
    /**
     * Static, so it outlives each fragment and is shared across instances and activities.
     */
    public static CopyConfirmDialog giftDialog;

    public static Fragment newInstance(int classId) {
        Fragment fragment = new GiftListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDataLoaded(PageResult<GiftInfo> data, boolean hasMore) {
        super.onDataLoaded(data, hasMore);
        // Only a load that yields page 1 is parsed here; later pages go through onMoreDataLoaded.
        if (presenter.page == 1) {
            parseLastTime(data.getRawJson());
        }
    }

    @Override
    public void onGiftCodeReceived(GiftInfo gift) {
        if (gift != null) {
            int index = adapter.indexOfKey(gift.getId());
            // A gift that is no longer in the list is ignored, with no row update, dialog or
            // broadcast.
            if (index < 0) {
                return;
            }
            adapter.setItem(index, gift);
            adapter.notifyDataSetChanged();

            // Closes any dialog still open, even one from another instance, before the static
            // field is replaced.
            if (giftDialog != null && giftDialog.isShowing()) {
                giftDialog.dismiss();
            }
            giftDialog = new CopyConfirmDialog(getActivity(), gift.getCode(),
                    gift.getContent());
            giftDialog.show();

            LocalBroadcaster.send(new Intent(SDKActions.GET_MINE_INFO));
            EventReporter.notifyGiftReceived();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so anything the base class does there sees it; without the
        // key, GiftList.classId is used.
        classId = getArguments().getInt("classId", GiftList.classId);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMoreDataLoaded(PageResult<GiftInfo> data, boolean hasMore) {
        super.onMoreDataLoaded(data, hasMore);
        parseLastTime(data.getRawJson());
    }

    @Override
    public GiftCodeListPresenter createPresenter() {
        return new GiftCodeListPresenter(this, classId);
    }

    @Override
    public void onItemClick(int position, GiftInfo model) {
        SdkNavigator.openBagDetail(model);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Only a dialog created with this fragment's activity is cleared, so one opened from a
        // different activity survives.
        if (giftDialog != null && giftDialog.context == getActivity()) {
            if (giftDialog.isShowing()) {
                giftDialog.dismiss();
            }
            giftDialog = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GiftInfo, ?> createAdapter() {
        return new GiftListAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final GiftInfo gift = (GiftInfo) v.getTag();
                if (gift != null) {
                    // Type 14 opens the VIP service; otherwise status 2 copies the code, status 1
                    // requests one when the user is logged in, and any other status does nothing.
                    if (gift.getType() == 14) {
                        SdkNavigator.openVipService();
                    } else {
                        if (gift.getStatus() == 2) {
                            ActivityUtils.copyToClipboard(gift.getCode());
                            ToastUtils.show("\u5df2\u590d\u5236");
                        } else if (gift.getStatus() == 1) {
                            if (UserSession.isLoggedIn() && presenter != null) {
                                presenter.requestGiftCode(gift.getId());
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new GiftListEmptyHolder(this);
    }

    public static class GiftListEmptyHolder extends BaseEmptyView<GiftInfo> {
        public GiftListEmptyHolder(GiftListFragment fragment) {
            super(fragment.recyclerView, fragment.listener);
            setEmptyText("\u6682\u65e0\u793c\u5305");
        }
    }

    public void parseLastTime(String content) {
        try {
            // optLong yields 0 when lasttime is absent; a body that is not valid JSON is logged
            // and ignored.
            SdkGiftListActivity.saveMaxTime(new JSONObject(content).optLong("lasttime"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
