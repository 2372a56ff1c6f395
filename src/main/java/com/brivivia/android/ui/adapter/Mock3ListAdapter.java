/*
 * Binds game activity items to view-binding rows that show the game's icon, an optional coloured
 * tag and a title. When an item has a tag, onBindViewHolder shows the tag's name and tints its
 * background from the tag's colour string. It also passes the tag name to buildIndentedText so the
 * title's first line starts further right. Without a tag, the tag view is cleared and hidden and
 * the title is not indented.
 */
package com.brivivia.android.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MockGameActivityInfo;
import com.brivivia.android.databinding.AppItemMock3GameActivityListBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.TagInfo;
import com.bumptech.glide.Glide;

import app.ui.AppHelper;

public class Mock3ListAdapter extends BaseRecyclerAdapter<MockGameActivityInfo, Mock3ListAdapter.ChildViewHolder> {
    
    /**
     * Indents only the first line, because the span's second argument, 0, is the margin for later
     * lines. The width grows with the tag's character count; if 15 dp is 30 px, a three-character
     * tag gives 90 px. An empty or null tag returns the text unindented.
     */
    public final SpannableString buildIndentedText(String leadingTag, String rawText) {
        if (TextUtils.isEmpty(leadingTag)) {
            return new SpannableString(rawText);
        }
        SpannableString spannable = new SpannableString(rawText);
        int indentPx = leadingTag.length() * AppHelper.dpToPx(15.0F);
        spannable.setSpan(new LeadingMarginSpan.Standard(indentPx, 0), 0, rawText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MockGameActivityInfo info = getItem(position);
        if (info != null) {
            // getApp() is dereferenced without a check, so each bound item must carry an app.
            Glide.with(holder.binding.ivIcon.getContext())
                    .load(info.getApp().getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.binding.ivIcon);
            
            TagInfo tagInfo = info.getTagInfo();
            if (tagInfo != null) {
                holder.binding.tvTag.setVisibility(View.VISIBLE);
                holder.binding.tvTag.setText(tagInfo.getName());
                if (!TextUtils.isEmpty(tagInfo.getColor())) {
                    try {
                        // mutate() keeps the tint from reaching other views that share this
                        // background's drawable state. The catch covers a background that is not a
                        // GradientDrawable and a colour string that Color.parseColor rejects.
                        GradientDrawable drawable = (GradientDrawable) (holder.binding.tvTag.getBackground().mutate());
                        drawable.setColor(Color.parseColor(tagInfo.getColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Reset for recycled rows; INVISIBLE keeps the tag's space in the layout.
                holder.binding.tvTag.setText(null);
                holder.binding.tvTag.setVisibility(View.INVISIBLE);
            }
            holder.binding.tvTitle.setText(buildIndentedText(tagInfo != null ? tagInfo.getName() : null, info.getTitle()));
        }

    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(AppItemMock3GameActivityListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        public AppItemMock3GameActivityListBinding binding;

        public ChildViewHolder(AppItemMock3GameActivityListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
