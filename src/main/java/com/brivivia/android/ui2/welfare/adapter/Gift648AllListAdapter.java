/*
 * Adapter for the list of games that each carry both coupons and gifts. Every row holder builds
 * its own nested Gift648AllListGiftAdapter in a vertical RecyclerView, and bind hands it the game
 * together with the game's coupon and gift lists. The single click listener set on this adapter is
 * passed to each new holder and then to its nested adapter, where it ends up on every claim
 * button.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemGift648AllBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.ui.TextViewUtils;

/**
 * 648所有游戏列表（带礼包和代金券）
 */
public class Gift648AllListAdapter extends BaseRecyclerAdapter<AppInfo, Gift648AllListAdapter.AppViewHolder> {

    /**
     * Read only in onCreateViewHolder, so it must be set before holders are created. Holders made
     * earlier keep the listener they were given.
     */
    public View.OnClickListener itemClickListener;


    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo data = getItem(position);
        holder.bind(data);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemGift648AllBinding itemBinding = AppItemGift648AllBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(itemBinding, itemClickListener);
    }


    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /** 列表内嵌游戏 */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemGift648AllBinding binding;
        public final Gift648AllListGiftAdapter giftAdapter;

        /**
         * Each holder owns one nested adapter for its whole lifetime. Recycling the holder reuses
         * that adapter, and bind replaces its items.
         */
        public AppViewHolder(@NonNull AppItemGift648AllBinding viewBinding, View.OnClickListener listener) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;

            this.giftAdapter = new Gift648AllListGiftAdapter();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.getRoot().getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.rcGiftList.setLayoutManager(linearLayoutManager);

            // The nested list's size can change between binds, because each game has its own
            // number of entries.
            binding.rcGiftList.setHasFixedSize(false);
            binding.rcGiftList.setNestedScrollingEnabled(false);
            binding.rcGiftList.setAdapter(giftAdapter);

            this.giftAdapter.setItemClickListener(listener);
        }

        public void bind(AppInfo item) {
            // A null item returns early, leaving whatever a recycled holder showed before.
            if (item == null) {
                return;
            }

            binding.tvGameName.setText(item.getAppName());
            Glide.with(BaseApplication.getAppContext()).load(item.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.ivAppIcon);

            // 后缀标签
            if (!TextUtils.isEmpty(item.getGameSuffixLabel())) {
                binding.tvSuffixTag.setVisibility(View.VISIBLE);
                binding.tvSuffixTag.setText(item.getGameSuffixLabel());
            } else {
                binding.tvSuffixTag.setVisibility(View.GONE);
            }
            // 直接显示分类
            binding.tvClass.setVisibility(TextUtils.isEmpty(item.getMargeName()) ? View.GONE : View.VISIBLE);
            binding.tvClass.setText(item.getMargeName());
            TextViewUtils.showScore(binding.layoutScore, binding.tvScore, item);
            TextViewUtils.showDiscount(binding.tvDiscount, item.getDiscount());
            binding.tagsLayout.setTags(item.getRebateTag());
            // 代金券和礼包列表
            giftAdapter.setGiftsAndCoupons(item, item.getCouponList(), item.getGiftInfos());

        }
    }

}
