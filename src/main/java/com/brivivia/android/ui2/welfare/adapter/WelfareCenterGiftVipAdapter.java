/*
 * Binds GiftVipAppEntity values, each an app with its gift list, into one card per entity. A card
 * shows the app's icon, name, suffix label, category text, score and up to three gifts. Tapping
 * the app area opens that game's detail page through ActivityNavigator, using the entity that
 * binding stored as the view's tag. The claim button goes to the listener the host set with
 * setClickListener, and the entity is placed on the button's tag as well. Each successful bind
 * sets the button and all gift slots again, because holders are recycled between entities.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemWelfareCenterGiftVipBinding;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.bumptech.glide.Glide;

import java.util.List;

import app.ui.TextViewUtils;
import app.util2.ActivityNavigator;

public class WelfareCenterGiftVipAdapter extends BaseRecyclerAdapter<GiftVipAppEntity, WelfareCenterGiftVipAdapter.AppViewHolder> {

    /**
     * This field is read only in onCreateViewHolder, so it must be set before holders are created.
     * Holders made earlier keep the listener they were given.
     */
    public View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindEntity(getItem(position));
    }

    @Override
    @NonNull
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemWelfareCenterGiftVipBinding binding = AppItemWelfareCenterGiftVipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding, clickListener);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public AppItemWelfareCenterGiftVipBinding binding;

        public AppViewHolder(@NonNull AppItemWelfareCenterGiftVipBinding itemView, View.OnClickListener clickListener) {
            super(itemView.getRoot());
            this.binding = itemView;
            // The app area always navigates on its own rather than going through the host
            // listener; only the button is left to clickListener.
            this.binding.appInfoLayout.setOnClickListener(view -> onGiftClick(view));
            this.binding.getButton.setOnClickListener(clickListener);

        }

        public static void onGiftClick(View view) {
            // The tag is the entity stored by bindEntity, so this click resolves only after the
            // holder has been bound to an entity that has app info.
            GiftVipAppEntity entity = (GiftVipAppEntity) view.getTag();
            // Navigation takes both the app id and the app name from the entity's AppInfo.
            ActivityNavigator.openGameDetailByName(entity.getAppInfo().getAppId(), entity.getAppInfo().getAppName());
        }

        public void bindEntity(GiftVipAppEntity entity) {
            // An entity without app info is skipped entirely, leaving the holder's views and tags
            // as an earlier binding left them.
            if (entity == null || entity.getAppInfo() == null) {
                return;
            }
            AppInfo app = entity.getAppInfo();

            // The entity goes on both clickable views: onGiftClick reads it from appInfoLayout,
            // and the button's tag goes to the host listener's click.
            binding.appInfoLayout.setTag(entity);
            binding.getButton.setTag(entity);

            binding.gameNameText.setText(app.getAppName());

            Glide.with(BaseApplication.getAppContext())
                    .load(app.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.appIcon);

            if (!TextUtils.isEmpty(app.getGameSuffixLabel())) {
                binding.suffixTagText.setVisibility(View.VISIBLE);
                binding.suffixTagText.setText(app.getGameSuffixLabel());
            } else {
                binding.suffixTagText.setVisibility(View.GONE);
            }

            binding.classText.setVisibility(TextUtils.isEmpty(app.getMargeName()) ? View.GONE : View.VISIBLE);
            binding.classText.setText(app.getMargeName());

            TextViewUtils.showScore(binding.scoreLayout, binding.scoreText, app);

            List<GiftInfo> gifts = entity.getGiftList();
            // The button is first made visible so that a holder recycled from an entity with no
            // gifts gets it back; the empty branch below hides it again.
            binding.getButton.setVisibility(View.VISIBLE);
            // Null and empty gift lists are handled alike: the button is removed, and the three
            // gift slots turn INVISIBLE so they keep their space.
            if (gifts == null || gifts.size() == 0) {
                binding.getButton.setVisibility(View.GONE);
                binding.giftListItem1.setVisibility(View.INVISIBLE);
                binding.giftListItem2.setVisibility(View.INVISIBLE);
                binding.giftListItem3.setVisibility(View.INVISIBLE);
            } else if (gifts.size() == 1) {
                binding.giftListItem1.setVisibility(View.VISIBLE);
                binding.giftListItem2.setVisibility(View.INVISIBLE);
                binding.giftListItem3.setVisibility(View.INVISIBLE);

                // Gift icons use the gift placeholder rather than the app-icon placeholder while
                // they load.
                Glide.with(BaseApplication.getAppContext())
                        .load(gifts.get(0).getIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_ic_welfare_center_gift_vip_gift)
                        .into(binding.giftIcon1);
                binding.giftName1Text.setText(gifts.get(0).getName());
            } else if (gifts.size() == 2) {
                binding.giftListItem1.setVisibility(View.VISIBLE);
                binding.giftListItem2.setVisibility(View.VISIBLE);
                binding.giftListItem3.setVisibility(View.INVISIBLE);

                Glide.with(BaseApplication.getAppContext())
                        .load(gifts.get(0).getIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_ic_welfare_center_gift_vip_gift)
                        .into(binding.giftIcon1);

                Glide.with(BaseApplication.getAppContext())
                        .load(gifts.get(1).getIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_ic_welfare_center_gift_vip_gift)
                        .into(binding.giftIcon2);

                binding.giftName1Text.setText(gifts.get(0).getName());
                binding.giftName2Text.setText(gifts.get(1).getName());
            } else {
                binding.giftListItem1.setVisibility(View.VISIBLE);
                binding.giftListItem2.setVisibility(View.VISIBLE);
                binding.giftListItem3.setVisibility(View.VISIBLE);

                Glide.with(BaseApplication.getAppContext())
                        .load(gifts.get(0).getIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_ic_welfare_center_gift_vip_gift)
                        .into(binding.giftIcon1);

                Glide.with(BaseApplication.getAppContext())
                        .load(gifts.get(1).getIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_ic_welfare_center_gift_vip_gift)
                        .into(binding.giftIcon2);

                Glide.with(BaseApplication.getAppContext())
                        .load(gifts.get(2).getIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_ic_welfare_center_gift_vip_gift)
                        .into(binding.giftIcon3);

                binding.giftName1Text.setText(gifts.get(0).getName());
                binding.giftName2Text.setText(gifts.get(1).getName());
                binding.giftName3Text.setText(gifts.get(2).getName());
            }
        }

    }
}
