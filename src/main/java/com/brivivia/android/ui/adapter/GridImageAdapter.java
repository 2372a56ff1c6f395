/*
 * Binds picked picture paths to grid cells, loading each as a local file through Glide, and
 * appends one add cell while there is room. A delete removes the path from the held list in place
 * and redraws the whole grid. A tap on a picture reaches the item listener with the cell's
 * position at tap time, and a tap on the add cell reaches the add listener.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a post, in a grid: each with a delete mark, then an "add" cell while
 * fewer than the maximum are picked. The adapter shows the caller's own list (not a copy), so
 * paths the caller adds appear after notifyDataSetChanged.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Holder> {

    /** The "add" cell was tapped: the caller opens its picker. */
    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Receives the cell's adapter position, read when the tap happens, and the tapped view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private final Context context;
    private final OnAddPicClickListener addListener;
    private OnItemClickListener itemClickListener;
    /**
     * Empty until a list is set, so a new grid shows only the add cell.
     */
    private List<String> images = new ArrayList<>();
    /**
     * With the default of 9, the add cell disappears once 9 paths are held.
     */
    private int maxCount = 9;

    public GridImageAdapter(Context context, OnAddPicClickListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    /**
     * Keeps the given list itself and does not notify, so the caller redraws after setting it.
     */
    public void setData(List<String> list) {
        images = list;
    }

    /**
     * setImageList, setImages and setList differ only in name; each forwards to setData.
     */
    public void setImageList(List<String> list) {
        setData(list);
    }

    public void setImages(List<String> list) {
        setData(list);
    }

    public void setList(List<String> list) {
        setData(list);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * setMaxSize and setSelectMax forward to setMaxCount in the same way.
     */
    public void setMaxSize(int maxCount) {
        setMaxCount(maxCount);
    }

    public void setSelectMax(int maxCount) {
        setMaxCount(maxCount);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With maxCount 9, 3 paths give 4 cells (the last is the add cell) and 9 paths give 9. If
        // the list grows past 9, the count is its size.
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // The count adds at most one cell, so the only position past the last path is the add
        // cell.
        if (position >= images.size()) {
            holder.image.setImageResource(R.drawable.app_ic_cloud_add_normal);
            holder.delete.setVisibility(View.GONE);
            // Holders are recycled between picture and add cells, so the click listener is set
            // again on every bind.
            holder.itemView.setOnClickListener(v -> addListener.onAddPicClick());
            return;
        }
        Glide.with(context).load(new File(images.get(position))).into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // The position is read at tap time. The check skips a holder no longer in the adapter
            // and a tap on the add cell.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && pos < images.size()) {
                images.remove(pos);
                // A full redraw, because removing a path shifts every later cell and may bring the
                // add cell back.
                notifyDataSetChanged();
            }
        });
        // This replaces any add-cell listener that the recycled holder still carried.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
