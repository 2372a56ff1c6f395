package com.brivivia.android.ui.fragment;

import android.os.Bundle;

import com.brivivia.android.common.entity.UserRankingInfo;
import com.brivivia.android.ui.adapter.MineUserRankingListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.presenter.UserRankingPresenter;
import app.util2.ActivityNavigator;

/**
 * One ranking of UserRankingActivity (J51; argument KEY_TYPE 1-4, KEY_USER_ID); a row opens that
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
        rankType = getArguments().getInt("KEY_TYPE");
        userId = getArguments().getString("KEY_USER_ID");
    }

    @Override
    public UserRankingPresenter createPresenter() {
        return new UserRankingPresenter(this, rankType, userId);
    }

    @Override
    public BaseRecyclerAdapter<UserRankingInfo, ?> createAdapter() {
        return new MineUserRankingListAdapter(rankType);
    }

    @Override
    public void onItemClick(int position, UserRankingInfo item) {
        ActivityNavigator.openPersonalCenter(item.getUserId());
    }

    /** The user's own place in this ranking; this page shows only the list. */
    @Override
    public void showUserRank(UserRankingInfo userRankingInfo, String url) {
    }
}
