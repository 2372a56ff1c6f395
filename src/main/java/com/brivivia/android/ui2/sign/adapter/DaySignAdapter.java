/*
 * Binds each day of a sign-in strip. setSelectedDay stores the current day number, and
 * onBindViewHolder compares each SignInDay's day with it to mark today. It reads state 1 as
 * signed, and from these two flags it picks the state text, whether the indicator shows and which
 * icon is used.
 */
package com.brivivia.android.ui2.sign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemDaySignBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import signin.SignInDay;

/**
 * The days of the sign-in week: each day's label and whether it is signed (state 1). Today (the
 * selected day) carries the indicator; past signed days and today's look differ, unsigned days
 * wait.
 */
public class DaySignAdapter extends BaseRecyclerAdapter<SignInDay, DaySignAdapter.Holder> {

    /**
     * Zero until it is set, so no day counts as today unless a day number is 0.
     */
    private int selectedDay;

    /**
     * The adapter is not notified here, so a change shows only after the rows are bound again.
     */
    public void setSelectedDay(int day) {
        this.selectedDay = day;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(AppItemDaySignBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        SignInDay day = getItem(position);
        // With selectedDay 3, an unsigned day 3 reads 今日 with the wait icon and the indicator. A
        // signed day 3 shows the today-signed icon. A signed day 2 reads 已签 with the
        // yesterday-signed icon.
        boolean today = day.getDay() == selectedDay;
        boolean signed = day.getState() == 1;
        holder.binding.dayOfWeekText.setText(day.getLabel());
        holder.binding.stateText.setText(signed ? "已签" : today ? "今日" : "待签");
        // INVISIBLE rather than GONE keeps the indicator's space, so every cell keeps the same
        // height.
        holder.binding.indicatorIcon.setVisibility(today ? View.VISIBLE : View.INVISIBLE);
        holder.binding.stateIcon.setImageResource(!signed ? R.drawable.app_img_sign_wait_to_sign
                : today ? R.drawable.app_img_sign_today_signed : R.drawable.app_img_sign_yesterday_signed);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final AppItemDaySignBinding binding;

        Holder(AppItemDaySignBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
