/*
 * Lists MockGameActivityInfo items from a MockGameActivityPresenter, shows them with
 * Mock3ListAdapter, and on a tap follows the item's jump target.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.entity.MockGameActivityInfo;
import com.brivivia.android.ui.adapter.Mock3ListAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;

import app.util2.ActivityNavigator;
import app.presenter.MockGameActivityPresenter;

public class Mock3Fragment extends BaseListFragment<MockGameActivityPresenter, MockGameActivityInfo> implements MockGameActivityPresenter.MockGameActivityView {

    @Override
    public void onItemClick(int position, MockGameActivityInfo item) {
        // The base handling runs first. The jump happens only when both the item and its jump info
        // are non-null, so an item without jump info does nothing more.
        super.onItemClick(position, item);
        if (item != null && item.getJumpInfo() != null) {
            ActivityNavigator.handleJump(item.getJumpInfo());
        }
    }

    @Override
    public Mock3ListAdapter createAdapter() {
        return new Mock3ListAdapter();
    }

    @Override
    public MockGameActivityPresenter createPresenter() {
        return new MockGameActivityPresenter(this);
    }
}
