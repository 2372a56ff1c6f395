/*
 * Shows exchange-code items as rows with a text label and an icon chosen by type. Each bind fills
 * the label from the item's name and count, then picks a drawable from the item's type code.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import exchange.ExchangeCodeItem;

public class ExchangeCodeInfoAdapter extends BaseRecyclerAdapter<ExchangeCodeItem, ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder> {

    @NonNull
    @Override
    public ExchangeCodeInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ExchangeCodeInfoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_exchange_code, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExchangeCodeInfoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ExchangeCodeItem exchangeCodeItem = getItem(position);
        // A null item skips both steps, so a recycled holder keeps whatever its last bind set.
        if (exchangeCodeItem != null) {
            bindName(holder, exchangeCodeItem);

            bindIcon(holder, exchangeCodeItem);
        }

    }

    /**
     * Maps the type code to a drawable: 1, 2, 4, 5, 6 and 7 each have their own icon, and every
     * other value, including 3, 0 or a negative number, falls to the default icon.
     */
    public final void bindIcon(@NonNull ExchangeCodeInfoViewHolder holder, @NonNull ExchangeCodeItem exchangeCodeItem) {
        // 按券类型选择图标
        int iconResId;
        switch (exchangeCodeItem.getType()) {

            case 1:
                iconResId = R.drawable.app_ic_exchange_save_money_card;
                break;
            case 2:
                iconResId = R.drawable.app_ic_exchange_integral;
                break;
            case 4:
                iconResId = R.drawable.app_ic_exchange_coupons;
                break;
            case 5:
                iconResId = R.drawable.app_ic_exchange_vip;
                break;
            case 6:
                iconResId = R.drawable.app_ic_exchange_welfare;
                break;
            case 7:
                iconResId = R.drawable.app_ic_exchange_dianquan;
                break;
            default:
                iconResId = R.drawable.app_ic_exchange_coin;
                break;
        }

        holder.mIvIcon.setImageResource(iconResId);
    }

    public final void bindName(@NonNull ExchangeCodeInfoViewHolder holder, @NonNull ExchangeCodeItem exchangeCodeItem) {
        // Joins name and count with " * "; for example, a name of "Gold" and a count of 2 show as
        // "Gold * 2".
        holder.mTvName.setText(exchangeCodeItem.getName() + " * " + exchangeCodeItem.getCount());
    }

    public static class ExchangeCodeInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;

        public ExchangeCodeInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
