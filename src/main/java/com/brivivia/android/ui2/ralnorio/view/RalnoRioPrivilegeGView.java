/*
 * Shows privilege entries as a two-column vertical grid. Each cell gets a title, a description and
 * an icon loaded by Glide. The adapter is built inline in createAdapter and fills cells through
 * the holder's view binding. Taps reach handleItemClick but do nothing.
 */
package com.brivivia.android.ui2.ralnorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemRalnoRioPrivilegeBinding;
import com.brivivia.android.ui2.ralnorio.model.RalnoRioPrivilegeInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;

import core.AppContext;

/**
 * 超V卡 专享权益网格列表
 */
public class RalnoRioPrivilegeGView extends ItemCollectionView<RalnoRioPrivilegeInfo, RalnoRioPrivilegeGView.RalnoRioPrivilegeHolder> {


    public RalnoRioPrivilegeGView(@NonNull Context context) {
        super(context);
    }

    public RalnoRioPrivilegeGView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RalnoRioPrivilegeGView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<RalnoRioPrivilegeInfo, RalnoRioPrivilegeHolder> createAdapter() {
        // The data list and getItem come from BaseRecyclerAdapter. This subclass adds only cell
        // creation and binding.
        return new BaseRecyclerAdapter<RalnoRioPrivilegeInfo, RalnoRioPrivilegeHolder>() {
            @NonNull
            @Override
            public RalnoRioPrivilegeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RalnoRioPrivilegeHolder(AppItemRalnoRioPrivilegeBinding.inflate(LayoutInflater.from(RalnoRioPrivilegeGView.this.getContext())));
            }

            @Override
            public void onBindViewHolder(RalnoRioPrivilegeHolder viewHolder, int position) {
                // The base bind runs first. A null item then leaves the recycled cell showing
                // whatever it held before.
                super.onBindViewHolder(viewHolder, position);
                RalnoRioPrivilegeInfo info = getItem(position);
                if (info != null) {
                    RalnoRioPrivilegeHolder.getBinding(viewHolder).titleText.setText(info.getTitle());
                    RalnoRioPrivilegeHolder.getBinding(viewHolder).contentText.setText(info.getDesc());
                    // The default icon shows while loading and also replaces a failed load, so a
                    // cell does not keep an earlier item's picture.
                    Glide.with(AppContext.getContext())
                            .load(info.getIcon())
                            .placeholder(R.drawable.ppx_img_default_icon)
                            .error(R.drawable.ppx_img_default_icon)
                            .into(RalnoRioPrivilegeHolder.getBinding(viewHolder).iconImage);
                }

            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so this declared type works. With 2 spans
        // and vertical orientation, items fill two per row; for example, five items give three
        // rows with the last one half empty.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public void handleItemClick(int position, RalnoRioPrivilegeInfo item) {
    }

    /**
     * Holds the inflated binding so binding code reaches titleText, contentText and iconImage
     * without view lookups.
     */
    public static class RalnoRioPrivilegeHolder extends RecyclerView.ViewHolder {
        public AppItemRalnoRioPrivilegeBinding binding;

        public RalnoRioPrivilegeHolder(@NonNull AppItemRalnoRioPrivilegeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Static accessor that returns the same object as holder.binding.
         */
        public static AppItemRalnoRioPrivilegeBinding getBinding(RalnoRioPrivilegeHolder holder) {
            return holder.binding;
        }
    }


}
