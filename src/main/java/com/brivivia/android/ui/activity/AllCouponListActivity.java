/*
 * Shows a paged list of games with their coupons, plus a header strip of coupons filled from the
 * extra JSON that each page result carries. The base list activity asks this class for the
 * adapter, the presenter and the header factory. The header factory inflates the header and stores
 * its views back on the activity, so renderCoupons depends on createHeaderView having run before a
 * page arrives. Both first and later pages pass their extra JSON to the header. A claimed coupon
 * reported by the presenter is marked received in its game's row and the list is redrawn.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AppCouponListInfo;
import com.brivivia.android.ui.adapter.AllCouponListAdapter;
import com.brivivia.android.ui.widget.container.CouponListVView;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

import app.presenter.CouponListPresenter;

import app.util2.ActivityNavigator;

import stats.StatisticsAgent;

import listing.BaseEmptyView;

import paging.PageResult;

/**
 * 优惠券专区
 *
 */
public class AllCouponListActivity extends BaseListActivity<CouponListPresenter, AppCouponListInfo> implements CouponListPresenter.CouponListView {

    /**
     * Set by CouponHeaderCreator when the header is inflated, and null until then, as is
     * couponListView.
     */
    public View headerView;
    public CouponListVView couponListView;

    /**
     * Header factory handed to the base list. It holds the activity only through a soft reference;
     * if that has been cleared, it falls back to the base header view instead of inflating the
     * coupon header.
     */
    public static class CouponHeaderCreator extends BaseEmptyView<AppCouponListInfo> {
        public final SoftReference<AllCouponListActivity> activityRef;

        public CouponHeaderCreator(AllCouponListActivity activity) {
            super(activity.recyclerView, activity.listener);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            AllCouponListActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            // Inflated with a null parent. The views are stored on the activity so that
            // renderCoupons can reach couponListView later.
            activity.headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_all_coupon_header, null);
            activity.couponListView = activity.headerView.findViewById(R.id.collection_common_list);
            return activity.headerView;
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppCouponListInfo, ?> createAdapter() {
        return new AllCouponListAdapter();
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new CouponHeaderCreator(this);
    }

    @Override
    public CouponListPresenter createPresenter() {
        return new CouponListPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("领券专区");
        setViewAction(R.id.tv_title_text, "我的代金券", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openCoupons();
            }
        });
        // Pull-to-refresh is turned off, so data comes only from the base list's own loading.
        refreshLayout.setEnabled(false);
    }

    /**
     * Adds to the base report an event for this entrance, sending the duration field from the base
     * class as a string.
     */
    @Override
    public void reportHomeNavigateDuration() {
        super.reportHomeNavigateDuration();
        HashMap<String, String> map = new HashMap<>();
        map.put("entranceID", "78");
        map.put("entranceName", "每日送券");
        map.put("duration", String.valueOf(duration));
        StatisticsAgent.onEvent("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", map);
    }

    @Override
    public void onDataLoaded(PageResult<AppCouponListInfo> result, boolean hasMore) {
        super.onDataLoaded(result, hasMore);
        // Every page result, first or later, may replace the header's coupons; an empty extra JSON
        // leaves the header as it was.
        renderCoupons(result.getExtraJson());
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppCouponListInfo> result, boolean hasMore) {
        super.onMoreDataLoaded(result, hasMore);
        renderCoupons(result.getExtraJson());
    }

    /**
     * Rows with no data or no app info ignore taps; otherwise the game's detail page opens by id
     * and name.
     */
    @Override
    public void onItemClick2(int position, AppCouponListInfo data) {
        if (data != null) {
            AppInfo appInfo = data.getAppInfo();
            if (appInfo != null) {
                ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
            }
        }
    }

    /**
     * Parses the JSON into coupons, hands them to the header view and makes it visible. A parse
     * failure is printed and the header keeps its earlier state, and null or empty input does
     * nothing.
     */
    public final void renderCoupons(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                List<CouponInfo> list = CouponInfo.parseList(json);
                couponListView.setDatas(list);
                couponListView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the row by app id, then marks each coupon whose getValue equals couponId as received.
     * A missing adapter, empty id, unknown row or empty coupon list changes nothing. Every coupon
     * with that value is marked, and notifyDataSetChanged runs once per match.
     */
    @Override
    public void onCouponGot(String appId, int couponId) {
        if (adapter != null && !TextUtils.isEmpty(appId)) {
            AppCouponListInfo data = adapter.findItemById(appId);
            if (data != null) {
                List<CouponInfo> list = data.getCouponList();
                if (list != null && list.size() > 0) {
                    for (CouponInfo info : list) {
                        if (info.getValue() == couponId) {
                            info.setIsReceived(1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
