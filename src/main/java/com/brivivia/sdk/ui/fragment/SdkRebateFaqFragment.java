/*
 * Shows FAQ entries as a list: the base list fragment uses an AppListRequest that parses FaqInfo
 * items, and SdkFaqAdapter draws them in the rebate FAQ layout. Tapping an entry does nothing.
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

public class SdkRebateFaqFragment extends BaseListFragment<AppListRequest<FaqInfo>, FaqInfo> {

    /**
     * 创建对象
     */
    public static Fragment newInstance() {
        return new SdkRebateFaqFragment();
    }

    /**
     * 创建网络请求
     */
    @Override
    public AppListRequest<FaqInfo> createPresenter() {
        // The request is bound to this fragment and to FaqInfo, with the fixed arguments 806 and
        // true passed as they are. Every request it sends carries an optype parameter set to
        // FaqList.qTypeBtb.
        AppListRequest<FaqInfo> request = new AppListRequest<>(this, FaqInfo.class, 806, true);
        request.putParam("optype", FaqList.qTypeBtb);
        return request;
    }

    /**
     * 创建适配器
     */
    @Nullable
    @Override
    public BaseRecyclerAdapter<FaqInfo, ?> createAdapter() {
        return new SdkFaqAdapter();
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.fragment_rebate_faq_tabs;
    }

    @Override
    public void onItemClick(int position, FaqInfo data) {

    }
}
