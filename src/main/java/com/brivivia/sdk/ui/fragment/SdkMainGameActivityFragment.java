/*
 * Lists game activities in the shared main list layout. They load through a
 * GameActivityListPresenter bound to this fragment, and GameActivityListAdapter draws the rows.
 * Tapping an item hands its jump info to SdkNavigator, and the list gets extra bottom space when
 * shown inside ChooseSubAccountActivity.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.ui.activity.ChooseSubAccountActivity;
import com.brivivia.sdk.ui.adapter.GameActivityListAdapter;

import app.popup.SdkNavigator;
import app.price.AppResources;
import app.price.SdkUtils;

import app.member.GameActivityListPresenter;

public class SdkMainGameActivityFragment extends BaseListFragment<GameActivityListPresenter, GameActivityInfo> implements GameActivityListPresenter.GameActivityView {

    public static Fragment newInstance() {
        return new SdkMainGameActivityFragment();
    }

    @Override
    public GameActivityListPresenter createPresenter() {
        return new GameActivityListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.fragment_main_list;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new GameActivityListAdapter();
    }

    @Override
    public void onItemClick(int position, GameActivityInfo data) {
        // Items without jump info are ignored, so tapping them does nothing.
        if (data.getJumpInfo() != null) {
            SdkNavigator.handleJump(data.getJumpInfo());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setPadding also sets left, top and right padding to zero; other hosts keep whatever
        // padding the layout defines.
        if (getActivity() instanceof ChooseSubAccountActivity) {
            recyclerView.setPadding(0, 0, 0, SdkUtils.dpToPx(80.0F));
        }
    }
}
