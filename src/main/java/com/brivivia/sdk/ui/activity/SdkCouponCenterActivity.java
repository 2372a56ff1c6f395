/*
 * Shows coupon pages in the side list and records each response's lasttime value in SettingsStore
 * under key 13. Filtering runs inside both load callbacks before the super call, so the adapter
 * receives only the reduced list. Item clicks do nothing.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.context.SdkContext;
import app.member.CouponListPresenter;
import app.popup.FeatureFlags;
import app.popup.SettingsStore;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.adapter.SdkCouponListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import request.AppListRequest;

import paging.PageResult;

/**
 * Coupon list for request type 305, of the game it is opened in. Pages are filtered before the base list class sees them.
 */
public class SdkCouponCenterActivity extends BaseSideListActivity<AppListRequest<CouponInfo>, CouponInfo> implements CouponListPresenter.CouponView {
    @Override
    public void onDataLoaded(PageResult<CouponInfo> pageResult, boolean hasMore) {
        filterValidCoupons(pageResult);
        super.onDataLoaded(pageResult, hasMore);
        // On a fresh load lasttime is stored only for page one, while onMoreDataLoaded stores it
        // after every further page, so the saved value follows the latest page fetched.
        if (presenter.page == 1) {
            cacheLastTime(pageResult.getRawJson());
        }
    }

    // Drops card coupons from the page when the gamebox is shielded or the feature flag is set
    public final void filterValidCoupons(PageResult<CouponInfo> pageResult) {
        // Leaves the page untouched when the shield value is not 1 and the flag is not disabled,
        // and also when the page itself is null.
        if (!(SdkGlobalConfig.getInstance().getSpecialShieldGamebox() == 1 || FeatureFlags.isDisabled()) || pageResult == null) {
            return;
        }
        try {
            if (pageResult.getList() == null) {
                return;
            }
            // A new list is built and swapped in; null entries are dropped as well, and an entry
            // whose read throws is skipped without stopping the loop.
            List<CouponInfo> validCoupons = new ArrayList();
            for (int i = 0; i < pageResult.getList().size(); i++) {
                try {
                    CouponInfo couponInfo = pageResult.getList().get(i);
                    if (couponInfo != null && 1 != couponInfo.getIsCardCoupon()) {
                        validCoupons.add(couponInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            pageResult.setList(validCoupons);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cacheLastTime(String rawJson) {
        try {
            // A missing lasttime key stores 0 through optLong; malformed JSON throws inside the
            // try, is printed, and leaves the saved value unchanged.
            SettingsStore.setLongSetting(13, new JSONObject(rawJson).optLong("lasttime"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("代金券");
        setVersionVisible(false);
    }

    @Override
    public void onMoreDataLoaded(PageResult<CouponInfo> pageResult, boolean hasMore) {
        filterValidCoupons(pageResult);
        super.onMoreDataLoaded(pageResult, hasMore);
        cacheLastTime(pageResult.getRawJson());
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<CouponInfo, ?> createAdapter() {
        // Rows are rendered by SdkCouponListAdapter.
        return new SdkCouponListAdapter();
    }

    @Override
    public AppListRequest<CouponInfo> createPresenter() {
        AppListRequest<CouponInfo> request = new AppListRequest<>(this, CouponInfo.class, 305, true);
        request.addParam("appid", SdkContext.getSessionTime()); // the game's own coupons only
        return request;
    }

    @Override
    public void onItemClick(int position, CouponInfo couponInfo) {
    }
}
