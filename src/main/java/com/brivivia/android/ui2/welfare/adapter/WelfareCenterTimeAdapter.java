/*
 * Binds WelfareCenterItem entries into rows that can show a countdown to the item's end time, then
 * lets WelfareItemBinder.bindTimeItem fill the title, subtitle, icon and countdown title. The
 * countdown view belongs to the holder and is reused across items. Each bind with an item
 * therefore either restarts it for the new end time or stops it and hides its layout.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemWelfareCenterTimeBinding;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.welfare.WelfareItemBinder;

public class WelfareCenterTimeAdapter extends BaseRecyclerAdapter<WelfareCenterItem, WelfareCenterTimeAdapter.Holder>{

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);

        WelfareCenterItem item = getItem(position);

        holder.bindItem(item);
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemWelfareCenterTimeBinding binding = AppItemWelfareCenterTimeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public AppItemWelfareCenterTimeBinding binding;

        public Holder(AppItemWelfareCenterTimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindItem(WelfareCenterItem item) {
            // A null item leaves the whole row, including its countdown, as the previous binding
            // set it.
            if (item == null) {
                return;
            }

            // 显示结束时间
            if (item.getEndTime() > 0) {
                binding.timeLayout.setVisibility(View.VISIBLE);
                // The countdown is stopped, given the new end time and started again, in that
                // order, so a reused holder does not keep running on the previous item's deadline.
                binding.countDown.stopCountDown();
                binding.countDown.setEndTime(item.getEndTime());
                binding.countDown.startCountDown();
            } else {
                binding.timeLayout.setVisibility(View.GONE);
                binding.countDown.stopCountDown();
            }

            // Unlike bindItem in the other adapters, bindTimeItem also receives the countdown
            // title view.
            WelfareItemBinder.bindTimeItem(item,
                    binding.getRoot(),
                    binding.title,
                    binding.titleSub,
                    binding.icon,
                    binding.countDownTitle);
        }
    }

}
