/*
 * Draws home tabs that are either a remote image or a text label, styled by each HomeTabInfo's
 * selected flag. Image tabs load the picture twice with Glide: once straight into the ImageView,
 * and once as a bitmap whose width-to-height ratio sizes that ImageView. The ImageView is 28 dp
 * tall when selected and 20 dp otherwise. Text tabs show the name with an indicator, color, size
 * and weight that change with selection.
 */
package com.brivivia.android.ui2.home.adapter;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemHomeTabBinding;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.price.SdkUtils;

public class HomeTabAdapter extends BaseRecyclerAdapter<HomeTabInfo, HomeTabAdapter.ViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeTabInfo item = getItem(position);
        if (item == null) {
            return;
        }
        // A non-empty image URL takes priority: the name and indicator are hidden, so an image tab
        // never shows the indicator.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            holder.binding.tvName.setVisibility(View.GONE);
            holder.binding.ivIndicator.setVisibility(View.GONE);
            holder.binding.ivImg.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(item.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(holder.binding.ivImg);

            // This second load exists only to read the pixel size; the first request alone fills
            // the ImageView.
            Glide.with(holder.itemView.getContext()).asBitmap().load(item.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The callback can arrive after the holder has been recycled or the
                            // list has changed. Going on only when the holder still has a
                            // position, and that position still holds the same item object, keeps
                            // a late bitmap from resizing another tab.
                            int pos = holder.getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION || getItem(pos) != item) {
                                return;
                            }
                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            float ratio = 0;
                            try {
                                // Float division keeps fractional ratios. A 90x30 px image gives 3,
                                // 50x30 gives about 1.67, and an image taller than wide gives less
                                // than 1.
                                ratio = (float) w / h;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A zero ratio, from a zero width, or a zero height falls back to
                            // square.
                            if (ratio == 0 || h == 0) {
                                ratio = 1;
                            }
                            // The height is fixed for each state and the width follows the ratio.
                            // If 20 dp converts to 60 px and the ratio is 3, the unselected image
                            // is 60 px tall and 180 px wide. FIT_XY then stretches the picture to
                            // exactly that box.
                            if (!item.isSelected()) {
                                int height = SdkUtils.dpToPx(20.0F);
                                ViewGroup.LayoutParams layoutParams = holder.binding.ivImg.getLayoutParams();
                                layoutParams.height = height;
                                layoutParams.width = (int) (height * ratio);
                                holder.binding.ivImg.setLayoutParams(layoutParams);
                                holder.binding.ivImg.setScaleType(ImageView.ScaleType.FIT_XY);
                            } else {
                                // The selected state repeats these steps with a 28 dp height, so a
                                // selected tab grows while keeping its aspect ratio.
                                int height = SdkUtils.dpToPx(28.0F);
                                ViewGroup.LayoutParams layoutParams = holder.binding.ivImg.getLayoutParams();
                                layoutParams.height = height;
                                layoutParams.width = (int) (height * ratio);
                                holder.binding.ivImg.setLayoutParams(layoutParams);
                                holder.binding.ivImg.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                        }
                    });
        } else {
            holder.binding.tvName.setVisibility(View.VISIBLE);
            // The indicator shows only under the selected text tab.
            holder.binding.ivIndicator.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            holder.binding.ivImg.setVisibility(View.GONE);
            holder.binding.tvName.setText(item.getTabName());

            // Colors come from the item view's context. For items marked isWhite, white replaces
            // the hint color on unselected tabs, while the selected color stays the title color.
            int unSelectColor = holder.binding.getRoot().getContext().getResources().getColor(R.color.ppx_text_hint);
            int selectedColor = holder.binding.getRoot().getContext().getResources().getColor(R.color.ppx_text_title);
            if (item.isWhite()) {
                unSelectColor = holder.binding.getRoot().getContext().getResources().getColor(R.color.ppx_text_white);
            }
            holder.binding.tvName.setTextColor(item.isSelected() ? selectedColor : unSelectColor);
            // setTextSize with a bare float uses scaled pixels, so 22 and 16 follow the user's
            // font scale. Bold weight marks the selected tab.
            holder.binding.tvName.setTextSize(item.isSelected() ? 22 : 16);
            holder.binding.tvName.setTypeface(Typeface.defaultFromStyle(item.isSelected() ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AppItemHomeTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppItemHomeTabBinding binding;

        public ViewHolder(AppItemHomeTabBinding inflate) {
            super(inflate.getRoot());
            binding = inflate;
        }
    }
}
