/*
 * Lists StrategyInfo items loaded by a StrategyListPresenter that takes this fragment as its view,
 * shows them with Mock1ListAdapter, and on a tap opens the detail screen for that item's id.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.Mock1ListAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;

import app.util2.ActivityNavigator;
import app.presenter.StrategyListPresenter;

public class Mock1Fragment extends BaseListFragment<StrategyListPresenter, StrategyInfo> implements StrategyListPresenter.StrategyListView {
    @Override
    public Mock1ListAdapter createAdapter() {
        return new Mock1ListAdapter();
    }

    @Override
    public StrategyListPresenter createPresenter() {
        return new StrategyListPresenter(this);
    }

    @Override
    public void onItemClick(int position, StrategyInfo item) {
        ActivityNavigator.openMock1Detail(item.getId());
    }
}
