/*
 * Shows the first-charge coupons passed in the "couponInfos" argument and lets the user claim
 * them. A tap on an unclaimed coupon checks login and phone binding, then asks the presenter to
 * request it. The presenter answers through showRequestLoading, showRequestError and showResult,
 * which drive a progress dialog that cannot be dismissed by the user. On success showResult marks
 * the matching coupons received and sends the user to the game: it launches the game if installed
 * and opens its detail page otherwise.
 */
package com.brivivia.android.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.FirstPayCouponAdapter;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.ArrayList;

import app.util2.ActivityNavigator;

import toast.ToastUtils;

import app.price.ActivityUtils;

import account.UserSession;

import app.presenter.CommonRequestPresenter;

/**
 * 首充优惠券页面
 *
 */
@Deprecated
public class FirstPayCouponFragment extends BaseMvpFragment<CommonRequestPresenter> implements CommonRequestPresenter.CommonRequestView {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * All three are set in onViewCreated, so the presenter callbacks below rely on the view having
     * been created first.
     */
    public FirstPayCouponAdapter couponAdapter;
    public ArrayList<CouponInfo> couponList;
    public ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_first_pay_coupon;
    }

    @Override
    public CommonRequestPresenter createPresenter() {
        return new CommonRequestPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments must be present. A missing key gives a null list, which showResult treats as
        // nothing to update.
        couponList = getArguments().getParcelableArrayList("couponInfos");
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Neither a touch outside nor back closes the dialog; only the presenter callbacks dismiss
        // it.
        progressDialog.setCancelable(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        couponAdapter = new FirstPayCouponAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon for the row is read from the clicked view's tag.
                CouponInfo tag = (CouponInfo) v.getTag();
                // The login check comes before the tag is examined, so a logged-out user is sent
                // to login whichever coupon was tapped.
                if (!UserSession.isLoggedIn()) {
                    ToastUtils.show("请先登录");
                    ActivityNavigator.openLogin();
                    return;
                }
                if (tag != null && tag.getAppInfo() != null) {
                    AppInfo appInfo = tag.getAppInfo();
                    // An isReceived of 1 marks an already claimed coupon. No request is sent; the
                    // user is only routed to the game.
                    if (tag.getIsReceived() == 1) {
                        if (ActivityUtils.isInstalled(appInfo.getPackageName())) {
                            ActivityUtils.launchApp(getActivity(), appInfo.getPackageName());
                            ToastUtils.show("首充券已领取，请进入游戏使用");
                        } else {
                            ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
                            ToastUtils.show("首充券已领取，请下载游戏使用");
                        }
                    } else {
                        if (!UserSession.isLoggedIn()) {
                            ActivityNavigator.openLogin();
                            ToastUtils.show("请先登录");
                            return;
                        }
                        // A user with no bound phone is sent to bind one, and no request is made.
                        if (TextUtils.isEmpty(UserSession.getUserInfo().getBindPhoneNum())) {
                            ActivityNavigator.openBindPhone();
                            ToastUtils.show("请先绑定手机号");
                            return;
                        }
                        presenter.requestData(tag.getType(), appInfo.getAppId(), tag.getRuleId());
                    }
                }
            }
        });
        couponAdapter.setDataList(couponList);
        mRecyclerView.setAdapter(couponAdapter);
    }

    @Override
    public void showRequestLoading() {
        progressDialog.show();
    }

    @Override
    public void showRequestError() {
        progressDialog.dismiss();
    }

    @Override
    public void showResult(String id) {
        progressDialog.dismiss();
        // With an empty id or no coupons, the method ends here after the dialog is closed.
        if (TextUtils.isEmpty(id) || couponList == null || couponList.size() == 0) {
            return;
        }
        int size = couponList.size();
        boolean launched = false;
        // Does not stop at the first match. Every coupon of that app is marked, but only the
        // first match launches and notifies.
        for (int i = 0; i < size; i++) {
            CouponInfo couponInfo = couponList.get(i);
            AppInfo appInfo = couponInfo.getAppInfo();
            if (appInfo == null) {
                continue;
            }
            // With coupons for apps X, Y and X and id "X", both X coupons get isReceived 1. The
            // first one launches or opens X and refreshes the adapter; the second is only marked.
            // Y is untouched, and an id that matches nothing changes nothing.
            if (TextUtils.equals(id, appInfo.getAppId())) {
                couponInfo.setIsReceived(1);
                if (launched) {
                    continue;
                }
                launched = true;
                if (ActivityUtils.isInstalled(appInfo.getPackageName())) {
                    ActivityUtils.launchApp(getActivity(), appInfo.getPackageName());
                    ToastUtils.show("首充券领取成功，请进入游戏使用");
                } else {
                    ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
                    ToastUtils.show("首充券领取成功，请下载游戏使用");
                }
                couponAdapter.notifyDataSetChanged();
            }
        }
    }
}
