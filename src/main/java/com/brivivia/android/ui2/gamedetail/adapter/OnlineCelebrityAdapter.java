/*
 * Binds a list of avatar URL strings, loading each into the item's head image with Glide and
 * showing the default head drawable until the load finishes.
 */
package com.brivivia.android.ui2.gamedetail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppGameOnlineCelebrityBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

public class OnlineCelebrityAdapter extends BaseRecyclerAdapter<String, OnlineCelebrityAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public AppGameOnlineCelebrityBinding binding;

        public ViewHolder(AppGameOnlineCelebrityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AppGameOnlineCelebrityBinding binding = AppGameOnlineCelebrityBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base adapter's bind runs before the image load.
        super.onBindViewHolder(holder, position);
        String headUrl = getItem(position);
        // Glide is tied to the item view, so the request follows that view's lifecycle and is
        // replaced when the holder is rebound.
        Glide.with(holder.itemView).load(headUrl).placeholder(R.drawable.app_ic_head_default).into(holder.binding.ivHead);
    }


}
