/*
 * Shows rank category titles as a single-choice strip and lets a listener block or react to taps.
 * A click first asks isClickBlocked, then marks only the tapped HomeRankClassBean as selected,
 * refreshes every row, and passes the index and bean to onRankSelected. Binding maps the selected
 * flag to the view's selected state and to a white or hint text color.
 */
package com.brivivia.android.ui2.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemHomeHorRankTitleListBinding;
import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.List;

import core.AppContext;

/**
 * 首页 排行榜标题
 */
public class HomeRankTitleAdapter extends BaseRecyclerAdapter<HomeRankClassBean, HomeRankTitleAdapter.AppViewHolder> {

    /**
     * Null is allowed: taps are then never blocked, and the selection changes without a callback.
     */
    public final OnRankTitleListener listener;

    public interface OnRankTitleListener {
        void onRankSelected(int index, HomeRankClassBean homeRankClassBean);
        boolean isClickBlocked();
    }

    public HomeRankTitleAdapter(OnRankTitleListener onRankTitleListener) {
        this.listener = onRankTitleListener;
    }

    /**
     * The block check runs before any state changes, so a blocked tap leaves the old selection
     * intact. Otherwise, tapping index 2 of four titles leaves the flags false, false, true,
     * false, and index 2 goes to the listener.
     */
    private void onTitleClicked(int position, HomeRankClassBean item, View v) {
        if (listener != null && listener.isClickBlocked()) {
            return;
        }
        List<HomeRankClassBean> items = getItems();
        if (items == null || items.size() < 0) return;

        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(position == i);
        }
        notifyDataSetChanged();

        if (listener != null) {
            listener.onRankSelected(position, item);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeRankClassBean item = getItem(position);
        if (item != null) {
            String title = item.getTitle();
            holder.binding.tvRankName.setText(title);
            holder.binding.tvRankName.setSelected(item.isSelected());
            if (item.isSelected()) {
                holder.binding.tvRankName.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
            } else {
                holder.binding.tvRankName.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_hint));
            }
            // position is captured when the row is bound. Every click triggers
            // notifyDataSetChanged, so all rows rebind and the captured indices keep matching the
            // list.
            holder.binding.tvRankName.setOnClickListener(v -> onTitleClicked(position, item, v));
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemHomeHorRankTitleListBinding binding = AppItemHomeHorRankTitleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemHomeHorRankTitleListBinding binding;

        public AppViewHolder(@NonNull AppItemHomeHorRankTitleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
