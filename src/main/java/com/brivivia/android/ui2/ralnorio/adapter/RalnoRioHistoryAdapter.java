/*
 * Lists SuperCardHistoryInfo records, one row each, by copying title, description and money text
 * into an AppItemRalnorioHistoryBinding. onCreateViewHolder builds the binding and AppViewHolder
 * keeps it, and onBindViewHolder fills it from the item at that position, skipping a null item.
 */
package com.brivivia.android.ui2.ralnorio.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import history.SuperCardHistoryInfo;
import com.brivivia.android.databinding.AppItemRalnorioHistoryBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * @Description 超级卡记录Adapter
 */
public class RalnoRioHistoryAdapter extends BaseRecyclerAdapter<SuperCardHistoryInfo, RalnoRioHistoryAdapter.AppViewHolder> {
    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SuperCardHistoryInfo historyInfo = getItem(position);
        if (historyInfo != null) {

            holder.binding.titleText.setText(historyInfo.getTitle());
            holder.binding.descText.setText(historyInfo.getDesc());
            holder.binding.moneyText.setText(historyInfo.getMoney());
        }
    }

    @Override
    public @NonNull
    AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToParent false lets the row root get RecyclerView layout
        // params while leaving it to the RecyclerView to attach the view.
        return new AppViewHolder(AppItemRalnorioHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public AppItemRalnorioHistoryBinding binding;

        public AppViewHolder(@NonNull AppItemRalnorioHistoryBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }
}
