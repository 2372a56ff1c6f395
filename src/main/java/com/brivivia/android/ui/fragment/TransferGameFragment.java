/*
 * Lists apps that can be transferred, using AppSearchListPresenter and an inflated view binding
 * for the layout. After every page load, the page's extra string is passed to the host
 * TransferGameActivity. Tapping the search bar, which is wired through
 * TransferGameFragment_ViewBinding, opens the search screen. Tapping a row opens that app's
 * transfer detail.
 */
package com.brivivia.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentTransferGameBinding;
import com.brivivia.android.ui.activity.SearchTransferAppActivity;
import com.brivivia.android.ui.activity.TransferGameActivity;
import com.brivivia.android.ui.adapter.TransferGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import app.util2.ActivityNavigator;

import paging.PageResult;

import app.presenter.AppSearchListPresenter;

public class TransferGameFragment extends BaseListFragment<AppSearchListPresenter, AppInfo> {

    public AppFragmentTransferGameBinding binding;

    public static TransferGameFragment newInstance() {
        return new TransferGameFragment();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new TransferGameListAdapter();
    }

    @Override
    public AppSearchListPresenter createPresenter() {
        return new AppSearchListPresenter(this);
    }

    @Override
    public View createView() {
        binding = AppFragmentTransferGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDataLoaded(PageResult<AppInfo> data, boolean hasMore) {
        super.onDataLoaded(data, hasMore);
        // Both first and later pages push their extra, so the host always holds the value from the
        // most recent page.
        notifyParentActivity(data.getExtra());
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onMoreDataLoaded(pageResult, hasMore);
        notifyParentActivity(pageResult.getExtra());
    }

    /**
     * Casts the host to TransferGameActivity, so any other host activity throws
     * ClassCastException. Nothing happens while detached (null activity). The list's extra is
     * the address of the transfer help page the host's question icon opens.
     */
    public final void notifyParentActivity(String questionUrl) {
        TransferGameActivity activity = (TransferGameActivity) getActivity();
        if (activity != null) {
            activity.setQuestionUrl(questionUrl);
        }
    }

    @OnClick({
            R.id.layout_search
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_search: {
                // Opening the search screen uses a plain Intent with no extras.
                startActivity(new Intent(getContext(), SearchTransferAppActivity.class));
                Activity activity = getActivity();
                if (activity != null) {
                    // A transition of (0, 0) right after startActivity turns off the open
                    // animation; it is skipped when the fragment is detached.
                    activity.overridePendingTransition(0, 0);
                }
            }
            break;
        }
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // The detail screen is keyed by app id, and the app name is passed along with it.
        ActivityNavigator.openTransferGameDetail(data.getAppId(), data.getAppName());
    }
}
