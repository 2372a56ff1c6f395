package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.IntegralGoodsInfo;

/** Goods of the points mall: picture, name, time left on timed offers, and the points it costs. */
public class IntegralMallListAdapter extends TextRowAdapter<IntegralGoodsInfo> {

    /** Takes the goods with that id off the list (its offer ran out). */
    public void removeGoods(String goodsId) {
        for (int i = 0; i < items.size(); i++) {
            if (String.valueOf(items.get(i).getId()).equals(goodsId)) {
                remove(i);
                return;
            }
        }
    }

    @Override
    public void bindRow(Holder holder, IntegralGoodsInfo item, int position) {
        holder.icon(item.getImgurl());
        holder.set(holder.title, item.getTitle());
        holder.set(holder.desc, item.getEndTime() > 0 ? formatRemaining(item.getEndTime()) : item.getStatusTxt());
        holder.set(holder.extra, item.getCost() + "积分");
    }
}
