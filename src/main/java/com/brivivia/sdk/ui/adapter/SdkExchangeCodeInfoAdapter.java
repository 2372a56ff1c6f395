/*
 * Turns ExchangeCodeItem entries into rows, each with a "name * count" label and an icon chosen
 * from the item's type. RecyclerView calls onCreateViewHolder to inflate a row and cache its two
 * views in the holder. It then calls onBindViewHolder, which fetches the item and passes it to
 * bindInfoText and bindCoinIcon. Both write straight into those cached views.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;

import app.price.AppResources;

import exchange.ExchangeCodeItem;

/**
 * 功能描述：兑换码信息adapter
 */
public class SdkExchangeCodeInfoAdapter extends
        BaseRecyclerAdapter<ExchangeCodeItem, SdkExchangeCodeInfoAdapter.SdkExchangeCodeInfoViewHolder> {
    @NonNull
    @Override
    public SdkExchangeCodeInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SdkExchangeCodeInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.sdk_item_exchange_code_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SdkExchangeCodeInfoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // A null item is skipped. The row then keeps whatever text and icon a recycled holder last
        // showed.
        ExchangeCodeItem data = getItem(position);
        if (data != null) {
            bindInfoText(holder, data);
            bindCoinIcon(holder, data);
        }
    }

    public final void bindInfoText(@NonNull SdkExchangeCodeInfoViewHolder holder, @NonNull ExchangeCodeItem data) {
        // The name and count are joined with " * ", so a name of Gold with count 3 shows as "Gold
        // * 3". A null name shows as the text null through string concatenation.
        holder.infoText.setText(data.getName() + " * " + data.getCount());
    }

    public final void bindCoinIcon(@NonNull SdkExchangeCodeInfoViewHolder holder, @NonNull ExchangeCodeItem data) {
        // The coin drawable is the default, so any type other than 1, 2, 4, 5 or 6 shows the coin
        // icon. That includes 3 and 0.
        int resId = R.drawable.ppx_ic_sdk_exchange_coin;
        switch (data.getType()) {
            case 1:
                resId = R.drawable.ppx_ic_sdk_exchange_save_money_card;
                break;
            case 2:
                resId = R.drawable.ppx_ic_sdk_exchange_integral;
                break;
            case 4:
                resId = R.drawable.ppx_ic_sdk_exchange_coupons;
                break;
            case 5:
                resId = R.drawable.ppx_ic_sdk_exchange_vip;
                break;
            case 6:
                resId = R.drawable.ppx_ic_sdk_exchange_welfare;
                break;
            default:
                break;
        }
        // Every path sets an image, so a recycled holder never keeps an icon from an earlier item.
        holder.iconView.setImageResource(resId);
    }

    public static class SdkExchangeCodeInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView infoText;
        public ImageView iconView;
        /**
         * The two views are looked up once per holder, so binds only write into them.
         */
        public SdkExchangeCodeInfoViewHolder(View itemView) {
            super(itemView);
            infoText = itemView.findViewById(AppResources.IdRes.tv_info);
            iconView = itemView.findViewById(AppResources.IdRes.iv_exchange_icon);
        }
    }
}
