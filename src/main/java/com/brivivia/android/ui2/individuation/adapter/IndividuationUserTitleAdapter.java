/*
 * Shows user-title items as rows with the title image, its name and a use button, and switches a
 * title on or off when the button is tapped. The row binding comes from onCreateViewHolder, and
 * onBindViewHolder fills it with loadImage and bindButton. Taps go through onUseClick to the
 * static toggleUse. It flips the item's current state and reports the new state in a user-title
 * event first, then in a request keyed by the item's id. The item itself is left unchanged, so the
 * label follows the status of whatever item is bound next.
 */
package com.brivivia.android.ui2.individuation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemIndividuationUserTitleBinding;
import com.brivivia.android.ui2.individuation.IndividuationActivity;
import com.brivivia.android.ui2.individuation.bean.IndividuationItemInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;

import core.AppContext;
import event.IndividuationEvent;
import image.ImageOptions;
import request.IndividuationRequest;

public class IndividuationUserTitleAdapter extends BaseRecyclerAdapter<IndividuationItemInfo, IndividuationUserTitleAdapter.AppViewHolder> {

    /**
     * Holds the row binding so onBindViewHolder can reach the icon, name and button views
     * directly.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemIndividuationUserTitleBinding binding;

        public AppViewHolder(AppItemIndividuationUserTitleBinding v) {
            super(v.getRoot());
            this.binding = v;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A null item skips all three steps, so the reused row keeps the previous item's content.
        IndividuationItemInfo info = getItem(position);
        if (info != null) {
            loadImage(holder, info);
            holder.binding.tvName.setText(info.getName());
            bindButton(holder, info);
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AppViewHolder(AppItemIndividuationUserTitleBinding.inflate(inflater, parent, false));
    }

    /**
     * Status 2 selects the cancel label, hint colour and selected state. Every other status
     * selects the use label, white colour and unselected state. The listener is reset on each bind
     * so a recycled row acts on its current item.
     */
    public final void bindButton(@NonNull AppViewHolder holder, IndividuationItemInfo info) {
        if (IndividuationItemInfo.isInUse(info)) {
            holder.binding.btnUse.setText("取消使用");
            holder.binding.btnUse.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_hint));
            holder.binding.btnUse.setSelected(true);
        } else {
            holder.binding.btnUse.setText("立即使用");
            holder.binding.btnUse.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
            holder.binding.btnUse.setSelected(false);
        }
        holder.binding.btnUse.setOnClickListener(v -> onUseClick(info, v));
    }


    public static void onUseClick(IndividuationItemInfo info, View v) {
        toggleUse(info);
    }


    /**
     * Nothing happens for a null item, or when checkCanUse returns false.
     */
    public static void toggleUse(IndividuationItemInfo info) {
        if (info != null) {
            if (!IndividuationActivity.checkCanUse()) {
                return;
            }
            // The new state is the inverse of the current one. A title with status 2 is sent as
            // false, and any other status is sent as true.
            boolean isInUse = IndividuationItemInfo.isInUse(info);
            IndividuationEvent.onUserTitleUseChanged(!isInUse, info);
            IndividuationRequest.setUserTitleUse(info.getId(), !isInUse);
        }
    }


    public final void loadImage(AppViewHolder holder, IndividuationItemInfo info) {
        if (info != null && holder != null) {
            // The image loads at its original pixel size, bound to the application context rather
            // than the hosting screen.
            RequestBuilder requestOptions = (RequestBuilder) Glide
                    .with(BaseApplication.getAppContext())
                    .load(info.getUrl())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            requestOptions.into(holder.binding.ivIcon);
        }
    }
}
