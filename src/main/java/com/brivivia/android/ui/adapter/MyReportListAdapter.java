package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.ReportInfo;

/** The user's discount-platform reports: game, platform and the discount reported. */
public class MyReportListAdapter extends TextRowAdapter<ReportInfo> {

    @Override
    public void bindRow(Holder holder, ReportInfo item, int position) {
        holder.set(holder.title, item.getGameName());
        holder.set(holder.desc, item.getPlatformName());
        holder.set(holder.extra, item.getDiscount());
    }
}
