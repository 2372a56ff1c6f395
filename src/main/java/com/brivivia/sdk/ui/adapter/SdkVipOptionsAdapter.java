/*
 * Shows a list of VIP option rows and keeps one of them selected. onCreateViewHolder inflates a
 * row and creates the image loader that onBindViewHolder then uses. onBindViewHolder fills in the
 * title, price, description, struck-through original price and VIP image, and stores the row
 * position on the container. A tap on a container sets selectedPosition from that stored position
 * and rebinds every row, so only the matching row shows as selected. getSelectedItem reads the
 * same field.
 */
package com.brivivia.sdk.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.VipOptionInfo;

import account.UserSession;

import app.price.ActivityUtils;
import app.price.AppResources;
import app.price.ImageLoader;

import app.context.SdkContext;

/**
 * 会员套餐 Adapter
 */
public class SdkVipOptionsAdapter extends BaseRecyclerAdapter<VipOptionInfo, SdkVipOptionsAdapter.AppViewHolder> {

    /**
     * A new instance replaces this one on every onCreateViewHolder call. RecyclerView creates a
     * holder before it binds it, so the loader is set by the time onBindViewHolder needs it.
     */
    public ImageLoader imageLoader;

    /**
     * Starts at 0 by Java default, so the first row shows as selected before any tap. Only
     * itemClickListener changes it.
     */
    public int selectedPosition;

    public VipOptionInfo getSelectedItem() {
        if (getItem(selectedPosition) != null) {
            return getItem(selectedPosition);
        }
        return null;
    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the position that onBindViewHolder stored on the container, using the
            // container's own id as the tag key.
            int position = (Integer) v.getTag(v.getId());
            selectedPosition = position;
            // Rebinding every row moves the selection: each bind compares its position with
            // selectedPosition, which clears the old row and marks the new one.
            notifyDataSetChanged();
        }
    };

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VipOptionInfo info = getItem(position);
        AppViewHolder.getTitleText(holder).setText(info.getTitle());
        // Appending an empty string gives setText a String, whatever type getPrice returns; a null
        // value appears as the text "null".
        AppViewHolder.getPriceText(holder).setText(info.getPrice() + "");
        AppViewHolder.getDescriptionText(holder).setText(info.getDescription() + "");

        // The position is written again on each bind because holders are reused for other
        // positions. A stale tag would select the wrong row.
        AppViewHolder.getContainer(holder).setTag(AppViewHolder.getContainer(holder).getId(), position);
        AppViewHolder.getContainer(holder).setOnClickListener(itemClickListener);
        AppViewHolder.getContainer(holder).setSelected(position == selectedPosition);

        AppViewHolder.getIconImage(holder).setVisibility(info.isShowIcon() ? View.VISIBLE : View.GONE);
        AppViewHolder.getBadgeImage(holder).setVisibility(info.isShowBadge() ? View.VISIBLE : View.GONE);
        // The view is hidden when the original price is null or empty, so the "null" text set on
        // the next line never shows. For example, "30" makes it visible.
        AppViewHolder.getOriginPriceText(holder).setVisibility(TextUtils.isEmpty(info.getOriginPrice()) ? View.GONE : View.VISIBLE);
        AppViewHolder.getOriginPriceText(holder).setText(info.getOriginPrice() + "");
        AppViewHolder.getOriginPriceText(holder).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // A non-zero VIP level shows the image and loads the option's icon URL. Both drawable
        // arguments are the id looked up from the session's VIP icon name. Level 0 hides the
        // image. Both branches set visibility because a reused holder may still carry the other
        // state.
        if (UserSession.getVipLevel() != 0) {
            AppViewHolder.getVipImage(holder).setVisibility(View.VISIBLE);
            imageLoader.loadImage(AppViewHolder.getVipImage(holder),
                    ActivityUtils.getDrawableId(UserSession.getVipIconName()),
                    ActivityUtils.getDrawableId(UserSession.getVipIconName()),
                    info.getIconUrl());
        }
        else {
            AppViewHolder.getVipImage(holder).setVisibility(View.GONE);
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        imageLoader = new ImageLoader();
        return new AppViewHolder(LayoutInflater.from(SdkContext.getAppContext())
                .inflate(AppResources.layout.app_sdk_list_item_option2, parent, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public View container;
        public TextView titleText;
        public TextView priceText;
        public TextView descriptionText;
        public ImageView iconImage;
        public ImageView badgeImage;
        public TextView originPriceText;
        /**
         * Field names do not follow the view ids; vipImage is bound to free_time_text.
         */
        public ImageView vipImage;

        public AppViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(AppResources.id.concealed);
            titleText = itemView.findViewById(AppResources.id.qua_text);
            descriptionText = itemView.findViewById(AppResources.id.privilege_count_text);
            priceText = itemView.findViewById(AppResources.id.price_text);
            badgeImage = itemView.findViewById(AppResources.id.badge_image);
            originPriceText = itemView.findViewById(AppResources.id.origin_price_text);
            vipImage = itemView.findViewById(AppResources.id.free_time_text);
            iconImage = itemView.findViewById(AppResources.id.flag_image);
        }

        public static TextView getTitleText(AppViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getPriceText(AppViewHolder holder) {
            return holder.priceText;
        }

        public static TextView getDescriptionText(AppViewHolder holder) {
            return holder.descriptionText;
        }

        public static View getContainer(AppViewHolder holder) {
            return holder.container;
        }

        public static ImageView getIconImage(AppViewHolder holder) {
            return holder.iconImage;
        }

        public static ImageView getBadgeImage(AppViewHolder holder) {
            return holder.badgeImage;
        }

        public static TextView getOriginPriceText(AppViewHolder holder) {
            return holder.originPriceText;
        }

        public static ImageView getVipImage(AppViewHolder holder) {
            return holder.vipImage;
        }
    }

}
