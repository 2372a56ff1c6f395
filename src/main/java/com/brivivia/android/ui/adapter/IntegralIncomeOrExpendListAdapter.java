package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.IntegralInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Points income or expenditure rows: what the points were for, when, and the amount. */
public class IntegralIncomeOrExpendListAdapter extends TextRowAdapter<IntegralInfo> {

    @Override
    public void bindRow(Holder holder, IntegralInfo item, int position) {
        holder.set(holder.title, item.getTitle());
        holder.set(holder.desc, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.getTime() * 1000L)));
        holder.set(holder.extra, item.getIntegral());
    }
}
