/*
 * Fills a list of VIP privilege rows, each with an icon, a title and a description.
 * onCreateViewHolder inflates the row and creates the image loader. onBindViewHolder uses that
 * loader and renders both texts as HTML.
 */
package com.brivivia.sdk.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.VipPrivilegeInfo;

import app.price.AppResources;
import app.price.ImageLoader;

/**
 * 会员福利列表 Adapter
 */
public class SdkVipWelfareListAdapter extends BaseRecyclerAdapter<VipPrivilegeInfo, SdkVipWelfareListAdapter.AppViewHolder> {

    /**
     * Recreated on each onCreateViewHolder call. A holder is created before it is bound, so
     * onBindViewHolder finds the loader set.
     */
    public ImageLoader imageLoader;

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VipPrivilegeInfo info = getItem(position);
        // A null item leaves the holder untouched, so a reused row would keep the icon and texts
        // of its earlier item.
        if (info != null) {
            // The default game icon is passed for both drawable arguments; the item's icon URL is
            // the image to load.
            imageLoader.loadImage(AppViewHolder.getIconImage(holder),
                    AppResources.drawable.bbg_def_game_icon, AppResources.drawable.bbg_def_game_icon, info.getIconUrl());
            // Appending "" keeps null away from fromHtml; a null title shows as the word "null".
            // Markup in the title is rendered, not printed.
            AppViewHolder.getTitleText(holder).setText(Html.fromHtml(info.getTitle() + ""));
            AppViewHolder.getDescriptionText(holder).setText(Html.fromHtml(info.getDescription() + ""));
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        imageLoader = new ImageLoader();
        return new AppViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(AppResources.layout.app_sdk_vip_center_right_item, parent, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconImage;
        public TextView titleText;
        public TextView descriptionText;

        public AppViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(AppResources.id.icon_image);
            titleText = itemView.findViewById(AppResources.id.expense_text);
            descriptionText = itemView.findViewById(AppResources.id.sdk_vip_description_text);
        }

        public static ImageView getIconImage(AppViewHolder holder) {
            return holder.iconImage;
        }

        public static TextView getTitleText(AppViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getDescriptionText(AppViewHolder holder) {
            return holder.descriptionText;
        }
    }

}
