/*
 * Lists CouponInfo items: BaseListFragment drives a CouponListPresenter that gets this fragment as
 * its CouponView, and SdkCouponListAdapter draws the rows.
 */
package com.brivivia.sdk.ui.fragment;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.adapter.SdkCouponListAdapter;

import app.member.CouponListPresenter;

public class SdkMainCouponFragment extends BaseListFragment<CouponListPresenter, CouponInfo> implements CouponListPresenter.CouponView {

    @Override
    public CouponListPresenter createPresenter() {
        // Each call builds a new presenter bound to this fragment as its view.
        return new CouponListPresenter(this);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new SdkCouponListAdapter();
    }
}
