/*
 * Lists rebate offers, each with an icon, an app name, a description and an action button. Binding
 * tags the button with its RebateInfo and attaches one shared clickListener. That listener reads
 * the tag back and passes the offer to the RebateActionListener given to the constructor. One
 * listener instance serves every row, so binding allocates no new listener.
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

/**
 * 超值返利列表
 */
public class RebateListAdapter extends BaseRecyclerAdapter<RebateInfo, RebateListAdapter.AppViewHolder> {

    /**
     * Taken from the first parent's context; the cast assumes the list is hosted directly by an
     * Activity.
     */
    public Activity mActivity;
    public ImageLoader mImageLoader;
    public RebateActionListener actionListener;


    public RebateListAdapter(RebateActionListener actionListener) {
        this.actionListener = actionListener;
        mImageLoader = new ImageLoader();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mActivity == null) {
            mActivity = (Activity) parent.getContext();
        }

        return new AppViewHolder(LayoutInflater.from(mActivity).inflate(AppResources.LayoutRes.rebateItem, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        RebateInfo item = getItem(position);
        // Loaded on every bind, with the same default drawable passed for both fallback images, so
        // a recycled row's old icon is always replaced.
        mImageLoader.loadImage(AppViewHolder.getIcon(holder), AppResources.DrawableIds.defaultRebateIcon,
                AppResources.DrawableIds.defaultRebateIcon, item.getIcon());
        AppViewHolder.getTitleView(holder).setText(item.getAppName());
        AppViewHolder.getSubtitleView(holder).setText(item.getContent());
        // The tag is the only link from the button to its offer. Rebinding overwrites it, so a
        // recycled button reports the item it now shows.
        AppViewHolder.getActionButton(holder).setTag(item);
        AppViewHolder.getActionButton(holder).setOnClickListener(clickListener);
    }

    /**
     * Drops taps where the tag is missing or no RebateActionListener was supplied.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RebateInfo info = (RebateInfo) v.getTag();
            if (info != null && actionListener != null) {
                actionListener.onRebateAction(info);
            }
        }
    };

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public View itemLayout;
        public AlphaButton actionButton;
        public ImageView icon;

        public TextView titleView;
        public TextView subtitleView;

        public AppViewHolder(View itemView) {
            super(itemView);
            actionButton = itemView.findViewById(AppResources.IdRes.actionButton);
            icon = itemView.findViewById(AppResources.IdRes.iconView);
            titleView = itemView.findViewById(AppResources.IdRes.primaryText);
            // The subtitle view shows the offer content although it is found by the time text id.
            subtitleView = itemView.findViewById(AppResources.IdRes.timeText);
            itemLayout = itemView.findViewById(AppResources.IdRes.dividerView);
        }

        public static ImageView getIcon(AppViewHolder holder) {
            return holder.icon;
        }

        public static TextView getTitleView(AppViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getSubtitleView(AppViewHolder holder) {
            return holder.subtitleView;
        }

        public static AlphaButton getActionButton(AppViewHolder holder) {
            return holder.actionButton;
        }

    }
}
