/*
 * Shows a horizontal row of rank titles with one marked as selected, and reports the tapped rank
 * to a listener. The selection lives in each HomeGameRankBean's selected flag. A tap rewrites
 * every flag, redraws all rows, then calls onRankSelected. Binding turns the flag into the view's
 * selected state and a white or hint text color.
 */
package com.brivivia.android.ui2.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemHomeHorRankTitleListBinding;
import com.brivivia.android.ui2.home.bean.HomeGameRankBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.List;

import core.AppContext;

/**
 * 首页排行榜标题列表适配器
 */
public class HomeHorRankTitleListAdapter extends BaseRecyclerAdapter<HomeGameRankBean, HomeHorRankTitleListAdapter.AppViewHolder> {

    /**
     * May be null; clicks then still move the selection but report nothing.
     */
    public final OnRankTitleListener listener;

    public interface OnRankTitleListener {
        void onRankSelected(HomeGameRankBean homeGameRankBean);
    }

    public HomeHorRankTitleListAdapter(OnRankTitleListener onRankTitleListener) {
        this.listener = onRankTitleListener;
    }

    /**
     * Exactly the row at the tapped position ends up selected. For example, tapping position 1 of
     * three titles sets the flags to false, true, false. A full refresh is used because the
     * previously selected row, wherever it sits, must be redrawn as well.
     */
    private void onTitleClicked(int position, HomeGameRankBean item, View v) {
        List<HomeGameRankBean> items = getItems();
        if (items == null || items.size() < 0) return;

        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(position == i);
        }

        notifyDataSetChanged();
        if (listener != null) {
            listener.onRankSelected(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeGameRankBean item = getItem(position);
        if (item != null) {
            String title = item.getClassName();
            holder.binding.tvRankName.setText(title);
            holder.binding.tvRankName.setSelected(item.isSelected());
            if (item.isSelected()) {
                holder.binding.tvRankName.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
            } else {
                holder.binding.tvRankName.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_hint));
            }
            // The lambda captures the position at bind time. Each click calls
            // notifyDataSetChanged, which rebinds every row, so the captured positions are
            // renewed.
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
