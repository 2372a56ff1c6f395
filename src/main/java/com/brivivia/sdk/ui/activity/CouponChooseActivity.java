package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.adapter.SdkCouponListAdapter;

import app.context.SdkContext;
import app.price.AppResources;
import request.AppListRequest;

/**
 * 选择代金券, opened by the recharge page: the user's coupons of the game being played usable for
 * the amount in the "money" extra (command 305 with type 0, that money and the game's appid).
 * Tapping one returns it as "couponinfo"; the title action "不使用" returns none, which clears the
 * page's coupon.
 */
public class CouponChooseActivity extends BaseSideListActivity<AppListRequest<CouponInfo>, CouponInfo> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择代金券");
        setVersionVisible(false);
        setViewAction(AppResources.Ids.actionButton, "不使用", v -> {
            setResult(RESULT_OK, new Intent());
            finish();
        });
    }

    @Override
    public BaseRecyclerAdapter<CouponInfo, ?> createAdapter() {
        return new SdkCouponListAdapter();
    }

    @Override
    public AppListRequest<CouponInfo> createPresenter() {
        AppListRequest<CouponInfo> request = new AppListRequest<>(this, CouponInfo.class, 305, true);
        request.addParam("type", 0);
        request.addParam("money", getIntent().getIntExtra("money", 0));
        request.addParam("appid", SdkContext.getSessionTime()); // the game's own coupons only
        return request;
    }

    @Override
    public void onItemClick(int position, CouponInfo coupon) {
        setResult(RESULT_OK, new Intent().putExtra("couponinfo", coupon));
        finish();
    }
}
