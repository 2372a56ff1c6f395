/*
 * Renders the action buttons of a message as a list, with HTML-formatted titles. Only buttons with
 * jump info respond to clicks: they carry their JumpInfo as the view tag for the shared listener.
 */
package com.brivivia.sdk.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MsgButtonInfo;

import app.price.AppResources;

/**
 * 消息 -- 按钮列表适配器
 */

public class MsgButtonAdapter extends BaseRecyclerAdapter<MsgButtonInfo, MsgButtonAdapter.AppViewHolder> {
    /**
     * Shared across all buttons; the JumpInfo tag identifies which button was tapped.
     */
    public View.OnClickListener clickListener;
    /**
     * Cached from the first parent context; used only for inflation.
     */
    public Activity activity;

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView buttonView;

        public AppViewHolder(View itemView) {
            super(itemView);

            this.buttonView = itemView.findViewById(AppResources.IdRes.tv_button);
        }
    }

    public MsgButtonAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // the last button uses its own background
        int backgroundRes = position == getItemCount() - 1 ? AppResources.DrawableIds.bg_msg_button_last : AppResources.DrawableIds.bg_msg_button;
        holder.buttonView.setBackgroundResource(backgroundRes);
        MsgButtonInfo msgButtonInfo = getItem(position);
        // The title is parsed as HTML, so markup in it is rendered as styled text.
        holder.buttonView.setText(Html.fromHtml(msgButtonInfo.getTitle()));
        JumpInfo jumpInfo = msgButtonInfo.getJumpInfo();
        // Tag and listener are attached when the button has jump info, and cleared otherwise.
        if (jumpInfo != null) {
            holder.buttonView.setTag(jumpInfo);
            holder.buttonView.setOnClickListener(clickListener);
        } else {
            holder.buttonView.setTag(null);
            holder.buttonView.setOnClickListener(null);
            // Clearing the listener does not undo the clickable flag that a previous
            // setOnClickListener set, so it is turned off explicitly; a later setOnClickListener
            // makes the view clickable again.
            holder.buttonView.setClickable(false);
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (activity == null) {
            activity = (Activity) parent.getContext();
        }
        return new AppViewHolder(LayoutInflater
                .from(activity)
                .inflate(AppResources.LayoutRes.item_msg_button, parent, false));
    }
}
