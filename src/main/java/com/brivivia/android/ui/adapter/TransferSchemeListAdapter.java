/*
 * Binds each transfer scheme to a row showing its name, with its description view always hidden.
 * The checkbox is ticked when the scheme's id matches the id of selected. selected starts as the
 * scheme passed in and is replaced on a tap. That tap rebinds every row, puts the scheme into the
 * hosting activity's result and finishes that activity, and only then runs the base class's click
 * handling.
 */
package com.brivivia.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.TransferSchemeInfo;
import com.brivivia.android.databinding.AppItemTransferSchemeBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * The transfer schemes of a game, the chosen one ticked. Tapping a scheme chooses it and returns
 * it to the screen that asked (as "KEY_RESULT").
 */
public class TransferSchemeListAdapter extends BaseRecyclerAdapter<TransferSchemeInfo, TransferSchemeListAdapter.Holder> {

    /**
     * May be null, in which case no row is ticked; matching is by id, so a different object with
     * the same id still counts as chosen.
     */
    private TransferSchemeInfo selected;

    public TransferSchemeListAdapter(TransferSchemeInfo selected) {
        this.selected = selected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(AppItemTransferSchemeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        TransferSchemeInfo info = getItem(position);
        holder.binding.tvName.setText(info.getName());
        holder.binding.tvContent.setVisibility(View.GONE);
        holder.binding.cbSelect.setChecked(selected != null && TextUtils.equals(selected.getId(), info.getId()));
        // The box does not take clicks itself, so a tap falls through to the row's click handling
        // instead of toggling only the box.
        holder.binding.cbSelect.setClickable(false);
    }

    @Override
    public void onItemClick(int position, TransferSchemeInfo item) {
        selected = item;
        // Rebinds all rows so the old tick clears and the new one appears.
        notifyDataSetChanged();
        Activity activity = getActivity();
        // With no activity the tap only moves the tick; nothing is returned or closed.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("KEY_RESULT", item));
            activity.finish();
        }
        super.onItemClick(position, item);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final AppItemTransferSchemeBinding binding;

        Holder(AppItemTransferSchemeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
