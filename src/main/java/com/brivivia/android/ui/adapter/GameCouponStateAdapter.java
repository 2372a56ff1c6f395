/*
 * Shows games with an icon, a name and a mark telling whether a coupon can be used in that game.
 * The holder keeps the generated view binding that onCreateViewHolder inflates from the row
 * layout. onBindViewHolder fills that binding from the AppInfo at the position.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemGameCouponStateBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

/**
 * 功能描述：游戏优惠券使用状态列表适配器
 */

public class GameCouponStateAdapter extends BaseRecyclerAdapter<AppInfo, GameCouponStateAdapter.ChildViewHolder> {

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // There is no null check here, so a null item throws on the first access.
        AppInfo appInfo = getItem(position);
        // Glide is tied to the application context rather than the view, so loads follow the app
        // lifecycle and not the screen's.
        Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon).into(holder.binding.iconImage);
        holder.binding.nameText.setText(appInfo.getAppName());
        // Only a value of exactly 1 shows the available icon; any other value shows the
        // unavailable one.
        holder.binding.couponStateIcon.setImageResource(appInfo.getIsSupportCoupon() == 1 ? R.drawable.app_icon_coupons_avaliable : R.drawable.app_icon_coupons_unavaliable);
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(AppItemGameCouponStateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        /**
         * The generated binding for the row layout; views are reached through it instead of
         * through per-field lookups.
         */
        public AppItemGameCouponStateBinding binding;

        public ChildViewHolder(AppItemGameCouponStateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
