/*
 * Lists rebate offers, each with an icon loaded from a URL, the game name, a content line and an
 * action button. Binding stores the RebateInfo as the button's tag and attaches the one shared
 * itemClickListener. That listener reads the tag back and passes the entry to the
 * RebateActionListener given to the constructor. The adapter creates its own ImageLoader and
 * remembers the Activity from the first parent it inflates into.
 */
package com.brivivia.sdk.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.price.AppResources;

import app.price.ImageLoader;

import app.member.RebateActionListener;

public class SdkRebateListAdapter extends BaseRecyclerAdapter<RebateInfo, SdkRebateListAdapter.AppViewHolder> {
    public Activity activity;
    public RebateActionListener rebateCallback;
    public ImageLoader imageLoader;

    /**
     * A null callback is accepted, and itemClickListener then ignores clicks.
     */
    public SdkRebateListAdapter(RebateActionListener callback) {
        this.rebateCallback = callback;
        this.imageLoader = new ImageLoader();
    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the RebateInfo from the latest bind of this button, so a recycled row
            // reports the entry it currently shows.
            RebateInfo info = (RebateInfo) v.getTag();
            if (info != null && rebateCallback != null) {
                rebateCallback.onRebateClick(info);
            }
        }
    };

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (activity == null) {
            // The first parent's context is cast to Activity and reused for every later inflation.
            // A parent whose context is not an Activity makes this cast throw ClassCastException.
            activity = (Activity) parent.getContext();
        }
        return new AppViewHolder(LayoutInflater.from(activity).inflate(AppResources.LayoutRes.sdk_item_rebate, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        RebateInfo info = getItem(position);
        String iconUrl = info.getIcon();
        // The same placeholder drawable is passed for both drawable arguments ahead of the icon
        // URL.
        imageLoader.loadImage(holder.iconView, AppResources.DrawableIds.ic_placeholder_rebate, AppResources.DrawableIds.ic_placeholder_rebate, iconUrl);
        holder.titleText.setText(info.getAppName());
        holder.subtitleText.setText(info.getContent());
        // The tag and listener are set on every bind, so the shared listener always reads the
        // entry this row is showing.
        holder.actionButton.setTag(info);
        holder.actionButton.setOnClickListener(itemClickListener);
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public View dividerView;
        public ImageView iconView;
        public TextView titleText;
        public TextView subtitleText;
        public AlphaButton actionButton;

        public AppViewHolder(View itemView) {
            super(itemView);
            actionButton = itemView.findViewById(AppResources.IdRes.btn_apply);
            iconView = itemView.findViewById(AppResources.IdRes.iv_rebate_icon);
            titleText = itemView.findViewById(AppResources.IdRes.tv_title);
            subtitleText = itemView.findViewById(AppResources.IdRes.tv_subtitle);
            dividerView = itemView.findViewById(AppResources.IdRes.view_divider);
        }
    }
}
