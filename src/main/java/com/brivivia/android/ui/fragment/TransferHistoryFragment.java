/*
 * Lists game transfer history records through a generic AppListRequest instead of a dedicated
 * presenter. Tapping a record opens its detail.
 */
package com.brivivia.android.ui.fragment;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.TransferGameHistoryInfo;
import com.brivivia.android.ui.adapter.TransferGameHistoryListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.util2.ActivityNavigator;

import request.AppListRequest;

public class TransferHistoryFragment extends BaseListFragment<AppListRequest<TransferGameHistoryInfo>, TransferGameHistoryInfo> {

    public static TransferHistoryFragment newInstance() {
        return new TransferHistoryFragment();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<TransferGameHistoryInfo, ?> createAdapter() {
        return new TransferGameHistoryListAdapter();
    }

    @Override
    public AppListRequest<TransferGameHistoryInfo> createPresenter() {
        // The request is created with the item class TransferGameHistoryInfo and the number 18102,
        // both passed unchanged to AppListRequest.create.
        return AppListRequest.create(this, TransferGameHistoryInfo.class, 18102);
    }

    @Override
    public void onItemClick(int position, TransferGameHistoryInfo data) {
        // Null rows are ignored; otherwise only the record's id is passed to the detail screen.
        if (data != null) {
            ActivityNavigator.openTransferHistoryDetail(data.getId());
        }
    }
}
