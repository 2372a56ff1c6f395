/*
 * Binds personal-page module entries to rows built from a view-binding layout. Each row shows an
 * icon loaded through Glide with a placeholder, a title, and a VIP service avatar block that can
 * appear only for one jump type. Clicks go through the static onModuleClick, which records a
 * statistics event carrying the title, adjusts the module's JumpInfo for certain types, and then
 * hands it to ActivityNavigator. The row divider is hidden on the last position.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.PersonalMouleInfo;
import com.brivivia.android.databinding.AppItemPersonalModuleBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.bumptech.glide.Glide;

import java.util.HashMap;

import app.util2.ActivityNavigator;
import app.util2.AppPreferences;
import stats.StatisticsAgent;

public class PesonalModuleListAdapter extends BaseRecyclerAdapter<PersonalMouleInfo, PesonalModuleListAdapter.AppViewHolder> {

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemPersonalModuleBinding binding;

        public AppViewHolder(AppItemPersonalModuleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PersonalMouleInfo info = getItem(position);
        if (info != null) {
            Glide.with(holder.binding.ivIcon.getContext()).load(info.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.binding.ivIcon);
            holder.binding.tvTitle.setText(info.getTitle());
            // The lambda captures this bind's info, so a recycled row always reports the item it
            // currently shows.
            holder.itemView.setOnClickListener(v -> onModuleClick(info,v));
            JumpInfo jumpInfo = info.getJumpInfo();
            // Every branch below sets layoutVipService visibility explicitly, because a recycled
            // row may still show the block from an earlier module.
            if (jumpInfo != null && jumpInfo.getType() == 51) {
                VipServiceConfigInfo vipServiceConfig = null;
                // The config info can be null; vipServiceConfig then stays null and the VIP layout
                // is hidden.
                if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
                    vipServiceConfig = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getVipServiceConfigInfo();
                }
                // The avatar block needs both the preference flag and a non-null VIP config; if
                // either is missing, the else branch hides it.
                if (AppPreferences.getInstance().shouldShowVipRedPoint() && vipServiceConfig != null) {
                    holder.binding.layoutVipService.setVisibility(View.VISIBLE);
                    Glide.with(holder.binding.ivVipServiceAvatar.getContext()).load(vipServiceConfig.getServiceAvatar())
                            .diskCacheStrategy(ImageOptions.DEFAULT)
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(holder.binding.ivVipServiceAvatar);
                } else {
                    holder.binding.layoutVipService.setVisibility(View.GONE);
                }
            } else {
                holder.binding.layoutVipService.setVisibility(View.GONE);
            }
        }
        // Runs even when info is null; with 5 items, position 4 gets GONE and positions 0 to 3 get
        // VISIBLE.
        holder.binding.viewDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToParent false, because RecyclerView attaches item views itself
        // while the parent still supplies the layout params.
        return new AppViewHolder(AppItemPersonalModuleBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }


    /**
     * Static, so the same tracking and navigation can be reused outside the row binding; the click
     * event is logged before any jump handling.
     */
    public static void onModuleClick(PersonalMouleInfo info, View v) {
        HashMap<String, String> _map = new HashMap<>();
        _map.put("title", info.getTitle());
        StatisticsAgent.onEventWithParams("NEW_ACTION_CLICK_HOMEMINE_MODULE", _map);
        JumpInfo jumpInfo = info.getJumpInfo();
        if (jumpInfo != null) {
            // Type-specific work happens before handleJump, so the extra event and the local
            // extension are already in place when the jump is handled.
            if (jumpInfo.getType() == 51) {
                StatisticsAgent.onEvent("NEW_ACTION_CLICK_SERVICE_HOME_MINE");
            } else if (jumpInfo.getType() == 74) {
                jumpInfo.setLocalExt("我的-省钱卡");
            }
        }
        // handleJump is called even when getJumpInfo returned null; only the type-specific steps
        // above are skipped.
        ActivityNavigator.handleJump(info.getJumpInfo());
    }
}
