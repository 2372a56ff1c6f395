/*
 * Binds WelfareCenterItem entries into plain list rows and hands each row's root, title, subtitle
 * and icon views to WelfareItemBinder, which fills them. The adapter's own work is the divider:
 * every row shows its lineView except the last, so the list ends without a trailing line.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemWelfareCenterHotBinding;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.welfare.WelfareItemBinder;

public class WelfareCenterHotAdapter extends BaseRecyclerAdapter<WelfareCenterItem, WelfareCenterHotAdapter.Holder> {

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        WelfareCenterItem item = getItem(position);

        holder.bindItem(item);
        // This is set on every bind because a recycled holder can move to or from the last
        // position. With 4 items, only position 3 hides its line.
        holder.binding.lineView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemWelfareCenterHotBinding binding = AppItemWelfareCenterHotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public AppItemWelfareCenterHotBinding binding;

        public Holder(AppItemWelfareCenterHotBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindItem(WelfareCenterItem item) {
            // A null item returns before WelfareItemBinder runs, so the row keeps what an earlier
            // binding put in its views; the divider is still set by the caller.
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
