/*
 * Fills one text row per game from an AppCouponListInfo; bindRow is the only hook it supplies to
 * TextRowAdapter.
 */
package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.AppCouponListInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

/** Coupons grouped by game: the game's icon and name, its coupons (title and condition) and how many. */
public class AllCouponListAdapter extends TextRowAdapter<AppCouponListInfo> {

    @Override
    public void bindRow(Holder holder, AppCouponListInfo item, int position) {
        AppInfo app = item.getAppInfo();
        if (app != null) {
            holder.icon(app.getIcon());
            holder.set(holder.title, app.getAppName());
        }
        StringBuilder coupons = new StringBuilder();
        if (item.getCouponList() != null) {
            for (CouponInfo coupon : item.getCouponList()) {
                // Joins coupons with 、 and writes each as title（condition）. For example, two
                // coupons give A（c1）、B（c2） and the count 2张. A null list leaves the description
                // empty and passes null for the count.
                coupons.append(coupons.length() > 0 ? "、" : "").append(coupon.getCouponTitle()).append("（").append(coupon.getUseCond()).append("）");
            }
        }
        holder.set(holder.desc, coupons);
        holder.set(holder.extra, item.getCouponList() != null ? item.getCouponList().size() + "张" : null);
    }
}
