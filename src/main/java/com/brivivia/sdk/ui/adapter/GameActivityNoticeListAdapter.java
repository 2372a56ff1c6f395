/*
 * Binds game activity entries for a notice list: each row shows the title and, when present, a tag
 * whose background takes the tag's color. Binding matches the activity list adapter, but every
 * holder is inflated from the single item_game_activity_notice layout, which must contain the
 * tv_tag, tv_title and view_line ids.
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

import app.price.AppResources;

public class GameActivityNoticeListAdapter extends BaseRecyclerAdapter<GameActivityInfo, GameActivityNoticeListAdapter.ChildViewHolder> {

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
            // The "" prefix turns the title into a String, so a null title appears as the text
            // null.
            holder.titleView.setText("" + item.getTitle());

            TagInfo tagInfo = item.getTagInfo();
            if (tagInfo != null) {
                // Both branches set visibility because a recycled holder may still show the tag of
                // a previously bound item.
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setText("" + tagInfo.getName());
                if (!TextUtils.isEmpty(tagInfo.getColor())) {
                    try {
                        // The background is mutated before recoloring so the change stays on this
                        // row's drawable; the cast requires the tag's background to be a
                        // GradientDrawable.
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
        // No viewType branching: every row uses one layout.
        return new ChildViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(AppResources.LayoutRes.item_game_activity_notice, parent, false));
    }
}
