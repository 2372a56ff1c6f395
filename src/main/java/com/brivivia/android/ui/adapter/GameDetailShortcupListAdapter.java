/*
 * Shows screenshots by reusing the grid-image row layout, with its delete mark hidden and a right
 * padding for the gap. Each bound row loads its picture through Glide with the application
 * context. The row count and the redraw are only thin wrappers over the base list adapter.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import base.ListAdapterBase;

/**
 * A game's screenshots (a video or GIF may come first) in a strip, spacing pixels apart; a tap
 * goes to the item click listener.
 */
public class GameDetailShortcupListAdapter extends ListAdapterBase<ImageInfo, GameDetailShortcupListAdapter.Holder> {

    /**
     * The gap in pixels, added as right padding to every cell, the last one included.
     */
    private final int spacing;

    public GameDetailShortcupListAdapter(int spacing) {
        this.spacing = spacing;
    }

    /** How many pictures the strip has. */
    public int e() {
        // Returns the same count as getItemCount.
        return getItemCount();
    }

    /** Redraws the strip after its pictures changed. */
    public void i() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_grid_image, parent, false);
        // The shared layout carries a delete mark for picking pictures. Screenshots are not
        // removable, so it is hidden once per created view rather than on every bind.
        view.findViewById(R.id.iv_delete).setVisibility(View.GONE);
        // The padding is on the right side only, so each picture is followed by the gap and none
        // comes before the first.
        view.setPadding(0, 0, spacing, 0);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The base adapter's binding runs before the picture is loaded.
        super.onBindViewHolder(holder, position);
        ImageInfo info = getItem(position);
        // An empty or null thumbnail URL falls back to the big image URL.
        String url = TextUtils.isEmpty(info.getThumbImageUrl()) ? info.getBigImageUrl() : info.getThumbImageUrl();
        // The application context keeps the load from being tied to a page's lifecycle.
        Glide.with(BaseApplication.getAppContext()).load(url).placeholder(R.drawable.app_img_default_icon).into(holder.image);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
        }
    }
}
