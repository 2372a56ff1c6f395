/*
 * Lists apps attached to a message, showing each app's icon, name and an optional suffix label.
 * Rows whose message item carries jump info become clickable: the JumpInfo is stored as the row
 * view's tag for the shared click listener. A single ImageLoader created with the adapter loads
 * every row's icon.
 */
package com.brivivia.sdk.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MsgAppInfo;

import app.price.AppResources;
import app.price.ImageLoader;

/**
 * 消息 -- 应用信息列表适配器
 */

public class MsgAppInfoAdapter extends BaseRecyclerAdapter<MsgAppInfo, MsgAppInfoAdapter.AppViewHolder> {
    /**
     * Shared by all rows; it reads the JumpInfo from the clicked view's tag.
     */
    public final View.OnClickListener clickListener;
    public final ImageLoader imageLoader;
    /**
     * Filled from the first parent context when the first holder is created, then reused for
     * inflation.
     */
    public Activity activity;

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView, subtitleView;

        public AppViewHolder(View itemView) {
            super(itemView);

            this.iconView = itemView.findViewById(AppResources.IdRes.iv_app_icon);
            this.titleView = itemView.findViewById(AppResources.IdRes.tv_app_name);
            this.subtitleView = itemView.findViewById(AppResources.IdRes.tv_suffix_label);
        }
    }

    public MsgAppInfoAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.imageLoader = new ImageLoader();
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MsgAppInfo item = getItem(position);
        // A missing item or app info leaves the holder's views as they were last bound.
        if (item == null) {
            return;
        }
        AppInfo appInfo = item.getAppInfo();
        if(appInfo == null){
            return;
        }
        holder.titleView.setText(appInfo.getAppName());
        // The default app icon is passed for both drawable arguments, so it is used before and in
        // place of the remote icon.
        imageLoader.loadImage(holder.iconView, AppResources.DrawableIds.default_app_icon, AppResources.DrawableIds.default_app_icon, appInfo.getIcon());
        // An empty or null label hides the subtitle view entirely instead of leaving blank space.
        if(!TextUtils.isEmpty(appInfo.getGameSuffixLabel())){
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(appInfo.getGameSuffixLabel());
        }else{
            holder.subtitleView.setVisibility(View.GONE);
        }
        JumpInfo jumpInfo = item.getJumpInfo();
        if (jumpInfo != null) {
            // The row view itself carries the tag, so the listener receives the JumpInfo from the
            // clicked itemView.
            holder.itemView.setTag(jumpInfo);
            holder.itemView.setOnClickListener(clickListener);
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (activity == null) {
            activity = (Activity) parent.getContext();
        }
        return new AppViewHolder(LayoutInflater
                .from(activity)
                .inflate(AppResources.LayoutRes.item_msg_app_info, parent, false));
    }
}
