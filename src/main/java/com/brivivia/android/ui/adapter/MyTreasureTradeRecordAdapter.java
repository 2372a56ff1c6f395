package com.brivivia.android.ui.adapter;

import android.text.TextUtils;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;

/**
 * The treasure draws the user joined: prize, game, shares bought, and for a drawn one (its winning code known)
 * a 查看结果 button that asks the listener to show the result.
 */
public class MyTreasureTradeRecordAdapter extends TextRowAdapter<SeizeTreasureBaseInfo> {

    /** Asked to show the result of a drawn treasure. */
    public interface OnResultClickListener {
        void onResultClick(SeizeTreasureBaseInfo info);
    }

    private final OnResultClickListener resultListener;

    public MyTreasureTradeRecordAdapter(OnResultClickListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void bindRow(Holder holder, SeizeTreasureBaseInfo item, int position) {
        holder.icon(item.getProductIcon());
        holder.set(holder.title, item.getProductName());
        holder.set(holder.desc, item.getGameTitle() + "  已购" + item.getBuyCount() + "份");
        boolean drawn = !TextUtils.isEmpty(item.getWinningCode());
        holder.set(holder.extra, drawn ? "查看结果" : null);
        holder.extra.setOnClickListener(drawn ? v -> resultListener.onResultClick(item) : null);
    }
}
