/*
 * Lists BannerInfo items loaded by a BannerListPresenter2 that takes this fragment as its view and
 * shows them with Mock2ListAdapter. Item taps are left to the base class.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.ui.adapter.Mock2ListAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;

import app.presenter.BannerListPresenter2;

public class Mock2Fragment extends BaseListFragment<BannerListPresenter2, BannerInfo> implements BannerListPresenter2.BannerListView {
    @Override
    public Mock2ListAdapter createAdapter() {
        return new Mock2ListAdapter();
    }

    @Override
    public BannerListPresenter2 createPresenter() {
        return new BannerListPresenter2(this);
    }
}
