/*
 * Lists game servers as already open or upcoming by comparing each server's open time with a
 * currentTime supplied through setCurrentTime. Binding shows a group header on the first row and
 * wherever the open state changes from the row before. The list only reads as two sections if the
 * data keeps each group together. Open rows are muted and hide the label, icon and notify button.
 * Upcoming rows use the accent colour and pass the server, currentTime and appInfo to the notify
 * button. setCurrentTime and setAppInfo therefore need to run before rows are bound.
 */
package com.brivivia.sdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.ui.widget.button.AffairsNotifyButton;

import java.text.SimpleDateFormat;

import app.price.AppResources;

public class SdkOpenServerListAdapter extends BaseRecyclerAdapter<ServerInfo, SdkOpenServerListAdapter.ChildViewHolder> {
    /**
     * format receives the long open time, which SimpleDateFormat reads as epoch milliseconds. It
     * prints that time as month-day hour:minute in the default time zone.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    public Context context;
    public long currentTime;
    public AppInfo appInfo;

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept for the colour lookups in onBindViewHolder. Those lookups
        // rely on a holder having been created first.
        this.context = parent.getContext();
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.sdk_item_open_server, parent, false));
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ServerInfo server = getItem(position);
        if (server == null) {
            return;
        }
        // A server counts as open once its open time is at or before currentTime. With currentTime
        // left at 0, any server with a positive open time counts as upcoming.
        boolean isOpen = server.getOpenTime() <= currentTime;
        // The first row always shows its header container. Its top divider stays hidden because
        // nothing sits above it.
        if (position == 0) {
            holder.topDivider.setVisibility(View.GONE);
            holder.dividerContainer.setVisibility(View.VISIBLE);
        } else {
            // Show the section header only where the open state differs from the previous item
            ServerInfo prev = getItem(position - 1);
            boolean prevIsOpen = prev.getOpenTime() <= currentTime;
            // Example with currentTime 250 and open times 100, 200, 300: rows 0 and 1 are open and
            // row 2 is not. Only row 2 gets a divider and a header.
            holder.topDivider.setVisibility(isOpen == prevIsOpen ? View.GONE : View.VISIBLE);
            holder.dividerContainer.setVisibility(holder.topDivider.getVisibility());
        }
        holder.statusText.setText(isOpen ? "已开服" : "即将开服");
        holder.openLabel.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        // The icon follows the label's visibility, so both appear only on upcoming rows.
        holder.iconView.setVisibility(holder.openLabel.getVisibility());
        holder.serverNameText.setTextColor(context.getResources().getColor(isOpen ?
                AppResources.ColorRes.text_muted : AppResources.ColorRes.text_accent));
        holder.timeText.setTextColor(context.getResources().getColor(isOpen ?
                AppResources.ColorRes.text_muted : AppResources.ColorRes.text_accent));
        // INVISIBLE, unlike GONE, keeps the button's space, so open and upcoming rows keep the
        // same layout.
        holder.notifyButton.setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);
        holder.serverNameText.setText(server.getServerName());
        holder.timeText.setText(dateFormat.format(server.getOpenTime()));
        holder.notifyButton.setData(server, currentTime, appInfo);
        // setData runs before refreshState, so the refresh works from this row's server, time and
        // appInfo rather than values left from a recycled bind.
        holder.notifyButton.refreshState();
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public View topDivider;
        public LinearLayout dividerContainer;
        public TextView statusText;
        public ImageView iconView;
        public TextView openLabel;
        public TextView serverNameText;
        public TextView timeText;
        public AffairsNotifyButton notifyButton;
        public View bottomDivider;

        public ChildViewHolder(View itemView) {
            super(itemView);
            topDivider = itemView.findViewById(AppResources.IdRes.view_top_line);
            dividerContainer = itemView.findViewById(AppResources.IdRes.layout_divider);
            statusText = itemView.findViewById(AppResources.IdRes.tv_open_status);
            iconView = itemView.findViewById(AppResources.IdRes.iv_server_icon);
            openLabel = itemView.findViewById(AppResources.IdRes.tv_open_label);
            serverNameText = itemView.findViewById(AppResources.IdRes.tv_server_name);
            timeText = itemView.findViewById(AppResources.IdRes.tv_open_time);
            notifyButton = itemView.findViewById(AppResources.IdRes.btn_notify);
            bottomDivider = itemView.findViewById(AppResources.IdRes.view_bottom_line);
        }
    }
}
