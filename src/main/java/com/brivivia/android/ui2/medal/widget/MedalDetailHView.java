/*
 * Shows medals as a horizontal strip of icons. ItemCollectionView calls createAdapter and
 * createLayoutManager. This class builds holders that hold only an icon and loads each medal's
 * icon with Glide. Taps reach onItemClick, which passes them on to the listener given to
 * setMedalItemClickListener.
 */
package com.brivivia.android.ui2.medal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;

import app.ui.AppHelper;

/**
 * A sideways row of medal icons; a tap on one is told to the medal item click listener.
 */
public class MedalDetailHView extends ItemCollectionView<MedalInfo, MedalDetailHView.ViewHolder> {

    /**
     * Null until it is set; taps before then have no effect.
     */
    private BaseRecyclerAdapter.OnItemClickListener<MedalInfo> medalItemClickListener;

    public MedalDetailHView(Context context) {
        super(context);
    }

    public MedalDetailHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMedalItemClickListener(BaseRecyclerAdapter.OnItemClickListener<MedalInfo> listener) {
        this.medalItemClickListener = listener;
    }

    /**
     * Returns the inherited adapter field, so callers can reach the medal list itself.
     */
    public BaseRecyclerAdapter<MedalInfo, ViewHolder> getMedalAdapter() {
        return adapter;
    }

    @Override
    public BaseRecyclerAdapter<MedalInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<MedalInfo, ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // The super call keeps whatever the base adapter does at bind time before the icon
                // is set.
                super.onBindViewHolder(holder, position);
                // Glide is tied to the holder's context and shows the default app icon until the
                // medal's icon arrives; a new load into a reused view replaces the earlier
                // request.
                Glide.with(holder.iconView.getContext()).load(getItem(position).getIcon())
                        .placeholder(R.drawable.app_img_default_icon).into(holder.iconView);
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Horizontal and not reversed, so medals run left to right in list order.
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void onItemClick(int position, MedalInfo medal) {
        // With no listener set, the tap is ignored.
        if (medalItemClickListener != null) {
            medalItemClickListener.onItemClick(position, medal);
        }
    }

    /** A 48dp medal icon with 6dp around it. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;

        public ViewHolder(Context context) {
            // The item view is a bare ImageView, so nothing is inflated; iconView is that same
            // object cast back.
            super(new ImageView(context));
            iconView = (ImageView) itemView;
            // dpToPx converts to pixels for the screen density; with 6dp margins on each side,
            // each cell takes 60dp of the row.
            int size = AppHelper.dpToPx(48);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMargins(AppHelper.dpToPx(6), AppHelper.dpToPx(6), AppHelper.dpToPx(6), AppHelper.dpToPx(6));
            iconView.setLayoutParams(params);
        }
    }
}
