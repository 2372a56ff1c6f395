/*
 * Shows one template's content per row, each row inflated through a generated view binding whose
 * tvContent view holds the text.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.CommentTemplateInfo;
import com.brivivia.android.databinding.AppItemCommentTemplateBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/** Ready-made comment texts to pick from, one per row. */
public class CommentTemplateAdapter extends BaseRecyclerAdapter<CommentTemplateInfo, CommentTemplateAdapter.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row gets layout params that fit it.
        return new Holder(AppItemCommentTemplateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The base adapter's own binding runs first, and then the row's text is set.
        super.onBindViewHolder(holder, position);
        holder.binding.tvContent.setText(getItem(position).getContent());
    }

    /**
     * Holds the binding, so each bind reaches tvContent directly instead of looking the view up.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final AppItemCommentTemplateBinding binding;

        Holder(AppItemCommentTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
