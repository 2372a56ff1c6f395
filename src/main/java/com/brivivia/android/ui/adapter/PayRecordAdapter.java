package com.brivivia.android.ui.adapter;

import com.brivivia.sdk.common.entity.PayRecordInfo;

/** Charge records: what was charged and how, the time, order and state, and the money. */
public class PayRecordAdapter extends TextRowAdapter<PayRecordInfo> {

    @Override
    public void bindRow(Holder holder, PayRecordInfo item, int position) {
        holder.set(holder.title, item.getTargetDesc() + " · " + item.getPayTypeDesc());
        holder.set(holder.desc, item.getTimeStr() + "  订单号：" + item.getOrderId() + "  " + item.getTip());
        holder.set(holder.extra, item.formatMoney() + "元");
    }
}
