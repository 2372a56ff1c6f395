/*
 * Binds WelfareCenterItem entries into sift-style list rows, one item per row, passing each row's
 * root, title, subtitle and icon views to WelfareItemBinder to fill. Beyond inflating the layout
 * and delegating, the adapter has no logic of its own, not even a divider.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemWelfareCenterSiftBinding;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.welfare.WelfareItemBinder;

public class WelfareCenterSiftAdapter extends BaseRecyclerAdapter<WelfareCenterItem, WelfareCenterSiftAdapter.Holder>{

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        WelfareCenterItem item = getItem(position);

        holder.bindItem(item);
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemWelfareCenterSiftBinding binding = AppItemWelfareCenterSiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public AppItemWelfareCenterSiftBinding binding;

        public Holder(AppItemWelfareCenterSiftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindItem(WelfareCenterItem item) {
            // A null item skips WelfareItemBinder, leaving the reused row showing whatever its
            // previous item set.
            if (item == null) {
                return;
            }

            WelfareItemBinder.bindItem(item,
                    binding.getRoot(),
                    binding.titleText,
                    binding.subtitleText,
                    binding.iconImage);
        }
    }

}
