/*
 * Lists coupons of one type and runs the share-to-claim flow. When a share reports back, the
 * coupon is claimed through the presenter while a non-cancelable progress dialog is shown. Three
 * seconds after a successful claim, the dialog closes, two local broadcasts go out and the result
 * is shown, or kept until onResume if the fragment is paused. The resumed, hasPendingCoupon and
 * pendingCoupon fields carry that deferred result between the delayed runnable and onResume.
 */
package com.brivivia.sdk.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.member.CouponListPresenter2;
import app.price.ActivityUtils;
import app.price.AppResources;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.adapter.SdkCouponListAdapter;

import util.LocalBroadcaster;

public class CouponFragment extends BaseListFragment<CouponListPresenter2, CouponInfo> implements CouponListPresenter2.CouponListView {

    public int couponType;

    public ProgressDialog progressDialog;

    public boolean resumed;

    public boolean hasPendingCoupon;

    public CouponInfo pendingCoupon;

    public static Fragment newInstance(int listType) {
        Fragment frag = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", listType);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCouponShared(String id) {
        // Ids not found in the adapter are ignored, so no claim starts for a coupon that is no
        // longer listed.
        CouponInfo coupon = adapter.findItem(id);
        if (coupon != null) {
            presenter.claimCoupon(coupon);
        }
    }

    @Override
    public void onClaimFailed() {
        progressDialog.dismiss();
        showToast("\u4e0a\u4f20\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5206\u4eab\u83b7\u53d6\u4ee3\u91d1\u5238");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so anything the base class does there already sees the
        // chosen type; a missing key gives 0.
        couponType = getArguments().getInt("type", 0);
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("\u6b63\u5728\u8bf7\u6c42\u670d\u52a1\u5668...");
        // The back action cannot close it; onClaimFailed and the delayed success runnable dismiss
        // it.
        progressDialog.setCancelable(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Shows a result that was held back while paused, exactly once, then clears it so a later
        // resume does not show it again.
        if (hasPendingCoupon && pendingCoupon != null) {
            ActivityUtils.showCouponResult(pendingCoupon.getCouponTitle(), 2);
            hasPendingCoupon = false;
            pendingCoupon = null;
        }
    }

    @Override
    public void onCouponClaimed(final CouponInfo coupon) {
        if (getView() != null) {
            // The work is posted on the view's handler to run 3000 ms later; with no view, nothing
            // is scheduled.
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    LocalBroadcaster.send(new Intent(SDKActions.GET_MINE_INFO));
                    LocalBroadcaster.send(new Intent(SDKActions.SHARE_COUPON_TASK_FEEDBACK_SUCCESS));
                    if (resumed) {
                        ActivityUtils.showCouponResult(coupon.getCouponTitle(), 2);
                    } else {
                        // Defer until the fragment is resumed.
                        pendingCoupon = coupon;
                        hasPendingCoupon = true;
                    }
                }
            }, 3000);
        }
    }

    @Override
    public CouponListPresenter2 createPresenter() {
        return new CouponListPresenter2(this, couponType);
    }

    @Override
    public void onItemClick(int position, CouponInfo model) {
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.fragment_coupon;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<CouponInfo, ?> createAdapter() {
        return new SdkCouponListAdapter(couponType);
    }
}
