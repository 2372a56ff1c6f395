/*
 * Lists price-range choices for the trading market and marks the one that matches a selected key.
 * Each bind builds the label from the item's min and max price. It then sets the view's selected
 * state by comparing selectedKey with the item's formatRange() string. setSelectedKey stores the
 * key and rebinds every row.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 功能：交易市场 - 价格区间适配器
 */
public class FleaMarketPriceRangeAdapter extends BaseRecyclerAdapter<PriceRangeInfo, FleaMarketPriceRangeAdapter.Holder> {

    /**
     * Null means no row is selected, but TextUtils.equals treats two nulls as equal, so an item
     * whose formatRange returns null would be marked.
     */
    public String selectedKey = null;

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        PriceRangeInfo info = getItem(position);
        if (info != null) {
            // A negative min shows only the max: min -1 and max 100 shows "100元". A negative max
            // shows an open upper range: min 500 and max -1 shows "500元以上". Otherwise both ends
            // show: min 100 and max 500 shows "100-500元". When both are negative, only this first
            // branch applies.
            if (info.getMinPrice() < 0) {
                holder.mTvPriceName.setText(info.getMaxPrice() + "元");
            } else if (info.getMaxPrice() < 0) {
                holder.mTvPriceName.setText(info.getMinPrice() + "元以上");
            } else {
                holder.mTvPriceName.setText(info.getMinPrice() + "-" + info.getMaxPrice() + "元");
            }

            holder.mTvPriceName.setSelected(TextUtils.equals(selectedKey, info.formatRange()));
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_flea_market_price, parent, false));
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
        // A full refresh is used because the previously selected row is not tracked and must be
        // redrawn as unselected too.
        notifyDataSetChanged();
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_price_name)
        public TextView mTvPriceName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
