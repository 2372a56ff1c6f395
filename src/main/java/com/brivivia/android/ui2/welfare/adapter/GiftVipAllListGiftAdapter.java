/*
 * Adapter for the gift rows nested under one VIP game, binding the name, the description and a
 * claim button. Each bind puts the GiftInfo on both the row and the button as tags. The single
 * listener from the parent adapter is attached to every button at holder creation.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemGiftVipAllGiftBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GiftInfo;

/**
 * VIP礼包所有游戏列表内嵌
 */
public class GiftVipAllListGiftAdapter extends BaseRecyclerAdapter<GiftInfo, GiftVipAllListGiftAdapter.AppViewHolder> {

    public View.OnClickListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GiftInfo data = getItem(position);
        holder.bind(data);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemGiftVipAllGiftBinding itemBinding = AppItemGiftVipAllGiftBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(itemBinding, itemClickListener);
    }


    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /** 列表内嵌游戏的礼包 */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemGiftVipAllGiftBinding binding;

        public AppViewHolder(@NonNull AppItemGiftVipAllGiftBinding viewBinding, View.OnClickListener listener) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;

            binding.btnGet.setOnClickListener(listener);
        }

        public void bind(GiftInfo item) {
            if (item == null) {
                return;
            }

            binding.getRoot().setTag(item);
            binding.btnGet.setTag(item);

            binding.tvName.setText(item.getName());
            binding.tvDesc.setText(item.getDesc());
            // Status 2 marks a claimed gift, and the button then becomes a selected 复制 (copy)
            // button instead of being disabled, so it stays clickable. Any other status shows 领取
            // unselected. The enabled state is never changed here.
            if (item.getStatus() == 2) {
                // 已领取
                binding.btnGet.setText("复制");
                binding.btnGet.setSelected(true);
            } else {
                binding.btnGet.setText("领取");
                binding.btnGet.setSelected(false);
            }
        }
    }

}
