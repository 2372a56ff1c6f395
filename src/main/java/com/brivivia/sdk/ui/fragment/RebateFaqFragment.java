/*
 * Shows the rebate FAQ as a list in the fragment_rebate_faq layout. Rows come from a generic list
 * request that loads FaqInfo entries and are drawn by SdkFaqAdapter.
 */
package com.brivivia.sdk.ui.fragment;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.FaqInfo;
import com.brivivia.sdk.ui.adapter.SdkFaqAdapter;

import app.price.AppResources;

import api.remote.FaqList;

import request.AppListRequest;

public class RebateFaqFragment extends BaseListFragment<AppListRequest<FaqInfo>, FaqInfo> {

    public static Fragment newInstance() {
        return new RebateFaqFragment();
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.fragment_rebate_faq;
    }

    @Override
    public AppListRequest<FaqInfo> createPresenter() {
        // The request is built for FaqInfo with code 806 and the flag true. The optype parameter
        // is added afterwards, so every page request asks for FaqList.qType questions.
        AppListRequest<FaqInfo> listRequest = new AppListRequest<>(this, FaqInfo.class, 806, true);

        listRequest.addParam("optype", FaqList.qType);

        return listRequest;
    }

    /**
     * Item taps are ignored; the list is read-only.
     */
    @Override
    public void onItemClick(int position, FaqInfo data) {

    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<FaqInfo, ?> createAdapter() {
        return new SdkFaqAdapter();
    }
}
