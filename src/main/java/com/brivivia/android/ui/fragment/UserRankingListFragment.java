/*
 * Shows one ranking list with an extra header row for the user's own place. The arguments give
 * rankType and userId; rankType goes to both the presenter and the adapter, userId to the
 * presenter. createItemConfig makes the header and keeps its holder in userRankRow, and
 * showUserRank later fills it through the adapter's own row binding. The header must exist before
 * showUserRank runs, because that method uses userRankRow without a null check.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.brivivia.android.R;

import com.brivivia.android.common.entity.UserRankingInfo;
import com.brivivia.android.ui.adapter.MineUserRankingListAdapter;
import com.brivivia.android.ui.adapter.TextRowAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;

import app.presenter.UserRankingPresenter;
import app.util2.ActivityNavigator;
import listing.BaseEmptyView;

/**
 * One ranking of UserRankingActivity (argument KEY_TYPE 1-4, KEY_USER_ID); a row opens that
 * user's personal centre.
 */
public class UserRankingListFragment extends BaseListFragment<UserRankingPresenter, UserRankingInfo>
        implements UserRankingPresenter.UserRankingView {

    public int rankType;
    public String userId;

    public static UserRankingListFragment newInstance(int rankType, String userId) {
        UserRankingListFragment fragment = new UserRankingListFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", rankType);
        args.putString("KEY_USER_ID", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        // A missing KEY_TYPE gives 0, and a missing KEY_USER_ID gives null.
        rankType = getArguments().getInt("KEY_TYPE");
        userId = getArguments().getString("KEY_USER_ID");
    }

    @Override
    public UserRankingPresenter createPresenter() {
        return new UserRankingPresenter(this, rankType, userId);
    }

    @Override
    public BaseRecyclerAdapter<UserRankingInfo, ?> createAdapter() {
        // The adapter gets the same rankType as the presenter.
        return new MineUserRankingListAdapter(rankType);
    }

    @Override
    public void onItemClick(int position, UserRankingInfo item) {
        ActivityNavigator.openPersonalCenter(item.getUserId());
    }

    /** The row above the list with the user's own place, in the rows' look; hidden while there is none. */
    public TextRowAdapter.Holder userRankRow;

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new BaseEmptyView<UserRankingInfo>(recyclerView, listener) {
            @Override
            public View createHeaderView() {
                // Inflating against recyclerView with attachToRoot false gives the row layout
                // params that fit the list while returning it unattached.
                userRankRow = new TextRowAdapter.Holder(LayoutInflater.from(getContext()).inflate(R.layout.app_item_text_row, recyclerView, false));
                // The row starts hidden, so nothing shows there until showUserRank has data.
                userRankRow.itemView.setVisibility(View.GONE);
                return userRankRow.itemView;
            }
        };
    }

    /** The user's own place in this ranking above the list; a guest's (no user id) hides it. */
    @Override
    public void showUserRank(UserRankingInfo userRankingInfo, String url) {
        boolean shown = userRankingInfo != null && !TextUtils.isEmpty(userRankingInfo.getUserId());
        userRankRow.itemView.setVisibility(shown ? View.VISIBLE : View.GONE);
        // When shown, the adapter draws the row as it would at position 0. Its desc text is then
        // overwritten with 我的排名.
        if (shown) {
            ((MineUserRankingListAdapter) adapter).bindRow(userRankRow, userRankingInfo, 0);
            userRankRow.set(userRankRow.desc, "我的排名");
        }
    }
}
