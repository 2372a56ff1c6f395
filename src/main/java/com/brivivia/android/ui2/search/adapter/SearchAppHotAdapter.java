/*
 * Shows hot-list AppInfo items as ranked rows, and the activity feeds it through setData in
 * showHotList. The first three positions get badge drawables with blank text, and later rows show
 * their 1-based rank as text. Each row keeps its AppInfo as the root view's tag, and the static
 * click handler reads that tag back to open the game detail screen.
 */
package com.brivivia.android.ui2.search.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemSearchHotBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.util2.ActivityNavigator;

/**
 * 热门游戏
 */
public class SearchAppHotAdapter extends BaseRecyclerAdapter<AppInfo, SearchAppHotAdapter.AppViewHolder> {


    @Override
    public void onBindViewHolder(@NonNull SearchAppHotAdapter.AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Position is passed through because the rank badge depends on it.
        holder.bindItem(getItem(position), position);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself.
        AppItemSearchHotBinding b = AppItemSearchHotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(b);
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public AppItemSearchHotBinding binding;

        public AppViewHolder(@NonNull AppItemSearchHotBinding b) {
            super(b.getRoot());
            this.binding = b;
        }

        public void bindItem(AppInfo items, int position) {
            // A null item returns early, leaving the views as they were last bound.
            if (items == null) {
                return;
            }
            // Text and background are reset in every branch because holders are reused across
            // positions. Example: position 4 shows the text "5" with no background, while position
            // 0 shows the first badge and empty text.
            if (position == 0) {
                binding.rankText.setText("");
                binding.rankText.setBackgroundResource(R.drawable.app_ic_app_search_history_hot_list_one);
            } else if (position == 1) {
                binding.rankText.setText("");
                binding.rankText.setBackgroundResource(R.drawable.app_ic_app_search_history_hot_list_two);
            } else if (position == 2) {
                binding.rankText.setText("");
                binding.rankText.setBackgroundResource(R.drawable.app_ic_app_search_history_hot_list_three);
            } else {
                binding.rankText.setText(String.valueOf(position + 1));
                binding.rankText.setBackground(null);
            }
            binding.nameText.setText(items.getAppName());
            // Glide loads the image with the application context and shows the default icon until
            // the image loads.
            Glide.with(BaseApplication.getAppContext())
                    .load(items.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.iconImage);
            // Visibility is set on each bind, so a recycled row never keeps a previous item's
            // label.
            if (!TextUtils.isEmpty(items.getGameSuffixLabel())) {
                binding.suffixLabelText.setVisibility(View.VISIBLE);
                binding.suffixLabelText.setText(items.getGameSuffixLabel());
            } else {
                binding.suffixLabelText.setVisibility(View.GONE);
            }
            // Storing the item on the root view lets the static handler find it without a holder
            // reference.
            binding.getRoot().setTag(items);
            binding.getRoot().setOnClickListener(SearchAppHotAdapter.AppViewHolder::onItemClick);
        }

        /**
         * 列表点击事件
         */
        public static void onItemClick(View view) {
            // The cast relies on bindItem having set the tag before any click.
            AppInfo info = (AppInfo)view.getTag();
            ActivityNavigator.openGameDetailByName(info.getAppId(), info.getAppName());
        }
    }
}
