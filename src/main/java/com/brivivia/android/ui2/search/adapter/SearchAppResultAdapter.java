/*
 * Shows search results as rows. The activity calls setData with either the search list or the
 * recommend list, depending on which one has entries. Each bind fills the name, icon, suffix
 * label, marge name, app tags, discount and rebate tags from one AppInfo. Like the hot adapter, it
 * stores the item as the row's tag so the static click handler can open the game detail screen.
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
import com.brivivia.android.databinding.AppItemSearchResultBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.util2.ActivityNavigator;

import app.ui.TextViewUtils;

/**
 * 搜索结果列表
 */
public class SearchAppResultAdapter extends BaseRecyclerAdapter<AppInfo, SearchAppResultAdapter.AppViewHolder> {


    @Override
    public void onBindViewHolder(@NonNull SearchAppResultAdapter.AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // No position is passed, because result rows have no rank.
        holder.bindItem(getItem(position));
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemSearchResultBinding b = AppItemSearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(b);
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public AppItemSearchResultBinding binding;

        public AppViewHolder(@NonNull AppItemSearchResultBinding b) {
            super(b.getRoot());
            this.binding = b;
        }

        public void bindItem(AppInfo items) {
            // A null item returns early, leaving the views as they were last bound.
            if (items == null) {
                return;
            }
            binding.nameText.setText(items.getAppName());
            Glide.with(BaseApplication.getAppContext())
                    .load(items.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.iconImage);
            // The label is shown only when non-empty, and visibility is reset on each bind for
            // recycled rows.
            if (!TextUtils.isEmpty(items.getGameSuffixLabel())) {
                binding.suffixLabelText.setVisibility(View.VISIBLE);
                binding.suffixLabelText.setText(items.getGameSuffixLabel());
            } else {
                binding.suffixLabelText.setVisibility(View.GONE);
            }

            // The view is hidden when getMargeName is empty, but the text is set either way.
            binding.margeNameText.setVisibility(TextUtils.isEmpty(items.getMargeName()) ? View.GONE : View.VISIBLE);
            binding.margeNameText.setText(items.getMargeName());

            // The tag, discount and rebate views are filled by helpers on every bind, so each row
            // reflects only the current item.
            TextViewUtils.setAppTags(binding.firstTagView, binding.secondTagView, items);
            TextViewUtils.setDiscount(binding.discountText, items.getDiscount());
            binding.rebateTagView.setTags(items.getRebateTag());

            // Storing the item on the root view lets the static handler find it without a holder
            // reference.
            binding.getRoot().setTag(items);
            binding.getRoot().setOnClickListener(SearchAppResultAdapter.AppViewHolder::onItemClick);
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
