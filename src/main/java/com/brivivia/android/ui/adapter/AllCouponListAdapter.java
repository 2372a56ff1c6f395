package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.AppCouponListInfo;
import com.brivivia.sdk.common.entity.AppInfo;

/** Coupons grouped by game: the game's icon and name, and how many coupons it has. */
public class AllCouponListAdapter extends TextRowAdapter<AppCouponListInfo> {

    @Override
    public void bindRow(Holder holder, AppCouponListInfo item, int position) {
        AppInfo app = item.getAppInfo();
        if (app != null) {
            holder.icon(app.getIcon());
            holder.set(holder.title, app.getGameTitle());
        }
        holder.set(holder.extra, item.getCouponList() != null ? item.getCouponList().size() + "张" : null);
    }
}
