/*
 * Binds game activity entries into a RecyclerView, showing each entry's title and an optional
 * colored tag. onCreateViewHolder picks one of two row layouts based on
 * ActivityUtils.isAlternateStyle(). ChildViewHolder looks up the same three view ids in either
 * layout, so binding is identical for both.
 */
package com.brivivia.sdk.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.TagInfo;

import app.price.ActivityUtils;
import app.price.AppResources;

public class GameActivityListAdapter extends BaseRecyclerAdapter<GameActivityInfo, GameActivityListAdapter.ChildViewHolder> {

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        public TextView tagView, titleView;
        public View lineView;

        public ChildViewHolder(View itemView) {
            super(itemView);
            this.tagView = itemView.findViewById(AppResources.IdRes.tv_tag);
            this.titleView = itemView.findViewById(AppResources.IdRes.tv_title);
            this.lineView = itemView.findViewById(AppResources.IdRes.view_line);
        }
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        GameActivityInfo item = getItem(position);
        if (item != null) {
            holder.lineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Concatenating with "" always yields a String, so a null title is shown as the text
            // null instead of being passed as null.
            holder.titleView.setText("" + item.getTitle());

            TagInfo tagInfo = item.getTagInfo();
            if (tagInfo != null) {
                // Visibility is set in both branches because holders are recycled: a row without a
                // tag must hide a tag left visible by an earlier item.
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setText("" + tagInfo.getName());
                if (!TextUtils.isEmpty(tagInfo.getColor())) {
                    try {
                        // mutate() gives this view its own drawable state, so recoloring one tag
                        // does not recolor other views sharing the same background resource.
                        GradientDrawable drawable = (GradientDrawable) holder.tagView.getBackground().mutate();
                        drawable.setColor(Color.parseColor(tagInfo.getColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                holder.tagView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Evaluated each time a holder is created, not once per adapter.
        if (ActivityUtils.isAlternateStyle()) {
            return new ChildViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(AppResources.LayoutRes.item_game_activity_alternate, parent, false));
        } else {
            return new ChildViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(AppResources.LayoutRes.item_game_activity, parent, false));
        }
    }
}
