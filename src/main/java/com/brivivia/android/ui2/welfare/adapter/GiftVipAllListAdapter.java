/*
 * Adapter for VIP gift games, with one row per GiftVipAppEntity pairing an AppInfo with its gift
 * list. Each row holder owns a nested GiftVipAllListGiftAdapter in a vertical RecyclerView. bind
 * fills the game header from the AppInfo and hands the gift list to that nested adapter. The click
 * listener given to this adapter is passed down at holder creation to every nested claim button.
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
import com.brivivia.android.databinding.AppItemGiftVipAllBinding;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.bumptech.glide.Glide;

import java.util.List;

import app.ui.TextViewUtils;

/**
 * VIP礼包所有游戏列表
 */
public class GiftVipAllListAdapter extends BaseRecyclerAdapter<GiftVipAppEntity, GiftVipAllListAdapter.AppViewHolder> {

    /**
     * Each holder captures this when it is created, so changing it later affects only holders
     * created afterwards.
     */
    public View.OnClickListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GiftVipAppEntity data = getItem(position);
        holder.bind(data);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemGiftVipAllBinding itemBinding = AppItemGiftVipAllBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(itemBinding, itemClickListener);
    }


    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /** 列表内嵌游戏 */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemGiftVipAllBinding binding;
        public final GiftVipAllListGiftAdapter giftAdapter;

        public AppViewHolder(@NonNull AppItemGiftVipAllBinding viewBinding, View.OnClickListener listener) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;

            // One nested adapter per holder, reused across recycling; bind swaps its items.
            this.giftAdapter = new GiftVipAllListGiftAdapter();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.getRoot().getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.rcGiftList.setLayoutManager(linearLayoutManager);

            binding.rcGiftList.setHasFixedSize(false);
            binding.rcGiftList.setNestedScrollingEnabled(false);
            binding.rcGiftList.setAdapter(giftAdapter);

            this.giftAdapter.setItemClickListener(listener);
        }

        public void bind(GiftVipAppEntity entity) {
            // Returns when the entity or its game is missing, so a recycled holder keeps the
            // previous game's views and gifts.
            if (entity == null || entity.getAppInfo() == null) {
                return;
            }

            AppInfo item = entity.getAppInfo();

            binding.tvGameName.setText(item.getAppName());
            // Icons load through the application context, so the request is not tied to the row's
            // host lifecycle. The placeholder shows until the image arrives.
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
            // 礼包列表
            List<GiftInfo> giftList = entity.getGiftList();
            // Each gift gets the game attached, so code holding only the GiftInfo can reach its
            // game. That includes the button tag set by the nested adapter.
            if (giftList != null && giftList.size() > 0) {
                for (GiftInfo gift :
                    giftList) {
                    gift.setAppInfo(item);
                }
            }
            // Passes the list as it is, including null or empty, and leaves its handling to
            // setItems.
            giftAdapter.setItems(entity.getGiftList());

        }
    }

}
