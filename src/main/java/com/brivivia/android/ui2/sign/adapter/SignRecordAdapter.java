/*
 * Binds each SignInRecord to one row of the sign-in history. It copies the date, description and
 * label into three text views without any formatting; the label goes into the view named for
 * coins.
 */
package com.brivivia.android.ui2.sign.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemSignRecordBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import signin.SignInRecord;

/** The user's sign-in history: date, what was earned, and the reward label. */
public class SignRecordAdapter extends BaseRecyclerAdapter<SignInRecord, SignRecordAdapter.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to its parent itself;
        // attaching it here would make that add fail.
        return new Holder(AppItemSignRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // getItem gives the record at this position; a null text leaves its view empty.
        SignInRecord record = getItem(position);
        holder.binding.tvDate.setText(record.getDate());
        holder.binding.tvDesc.setText(record.getDesc());
        holder.binding.tvCoins.setText(record.getLabel());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final AppItemSignRecordBinding binding;

        Holder(AppItemSignRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
