/*
 * Shows head-frame items as rows with the frame image, its name and a use button, and turns a tap
 * on the button into a toggle of that frame's in-use state. onCreateViewHolder inflates the row
 * binding, and onBindViewHolder fills it through loadImage and bindButton. The click listener goes
 * through onUseClick to the static toggleUse. toggleUse reads the item's current state, posts an
 * event with the opposite state, then sends a request with the item's id and that state. It never
 * changes the item, so the button only changes when a row is bound to an item whose status
 * differs.
 */
package com.brivivia.android.ui2.individuation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemIndividuationHeadFrameBinding;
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

public class IndividuationHeadFrameAdapter extends BaseRecyclerAdapter<IndividuationItemInfo, IndividuationHeadFrameAdapter.AppViewHolder> {

    /**
     * Holds the generated row binding so that binding reuses the inflated views instead of looking
     * them up again.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemIndividuationHeadFrameBinding binding;

        public AppViewHolder(AppItemIndividuationHeadFrameBinding v) {
            super(v.getRoot());
            this.binding = v;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A null item leaves the recycled row as it was, with the previous item's image, name and
        // button.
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
        return new AppViewHolder(AppItemIndividuationHeadFrameBinding.inflate(inflater, parent, false));
    }

    /**
     * Sets the label, colour and selected flag from the item's status: status 2 gives the cancel
     * label, hint colour and selected true, and any other status gives the use label, white text
     * and selected false.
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

        // The listener is replaced on every bind because recycled holders move between items, and
        // this lambda captures the item being bound now.
        holder.binding.btnUse.setOnClickListener(v -> onUseClick(info, v));
    }

    public static void onUseClick(IndividuationItemInfo info, View v) {
        toggleUse(info);
    }


    /**
     * A null item does nothing. When checkCanUse returns false the call also stops, before any
     * event or request is sent.
     */
    public static void toggleUse(IndividuationItemInfo info) {
        if (info != null) {
            if (!IndividuationActivity.checkCanUse()) {
                return;
            }
            boolean isInUse = IndividuationItemInfo.isInUse(info);
            // The event goes out before the request and carries the inverted state. For an item
            // with status 2 it reports false, and for status 1 it reports true.
            IndividuationEvent.onHeadFrameUseChanged(!isInUse, info);
            IndividuationRequest.setHeadFrameUse(info.getId(), !isInUse);
        }
    }


    public final void loadImage(AppViewHolder holder, IndividuationItemInfo info) {
        if (info != null && holder != null) {
            // SIZE_ORIGINAL makes Glide decode at the image's own pixel size instead of the
            // view's. The application context ties the request to the app's lifecycle rather than
            // the screen's.
            RequestBuilder requestOptions = (RequestBuilder) Glide
                    .with(BaseApplication.getAppContext())
                    .load(info.getUrl())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            requestOptions.into(holder.binding.ivIcon);
        }
    }
}
