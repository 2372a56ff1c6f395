/*
 * Lists game servers split into two groups, already open and opening soon, by comparing each
 * server's open time with the currentTime set by the caller. A row shows a status header and top
 * divider when it is the first row or its status differs from the previous row. Its bottom divider
 * hides when the next row's status differs, so the list is expected to keep each group contiguous.
 * Callers set currentTime and appInfo before binding; both feed each row's notify button, and the
 * context captured when holders are created supplies colors.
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

public class OpenServerListAdapter extends BaseRecyclerAdapter<ServerInfo, OpenServerListAdapter.ChildViewHolder> {

    /**
     * Overwritten on each holder creation and read during binding for color resources.
     */
    public Context context;
    /**
     * Reference point for the open test, in the same unit as getOpenTime(); until setCurrentTime
     * is called it is 0.
     */
    public long currentTime;
    public AppInfo appInfo;
    /**
     * Used to show open times like "03-15 20:00"; it has no year, and the pattern is resolved with
     * the default locale and time zone.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        public View topDivider, bottomDivider;
        public LinearLayout statusLayout;
        public TextView statusView, countdownView, nameView, timeView;
        public ImageView iconView;
        public AffairsNotifyButton notifyButton;

        public ChildViewHolder(View itemView) {
            super(itemView);

            this.topDivider = itemView.findViewById(AppResources.IdRes.view_top_line);
            this.statusLayout = itemView.findViewById(AppResources.IdRes.layout_status);
            this.statusView = itemView.findViewById(AppResources.IdRes.tv_status);
            this.iconView = itemView.findViewById(AppResources.IdRes.iv_countdown);
            this.countdownView = itemView.findViewById(AppResources.IdRes.tv_countdown);
            this.nameView = itemView.findViewById(AppResources.IdRes.tv_title);
            this.timeView = itemView.findViewById(AppResources.IdRes.tv_time);
            this.notifyButton = itemView.findViewById(AppResources.IdRes.btn_notify);
            this.bottomDivider = itemView.findViewById(AppResources.IdRes.view_bottom_line);
        }
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ServerInfo item = getItem(position);
        if (item != null) {
            // The test is inclusive: openTime 1000 with currentTime 1000 counts as open.
            boolean isOpenStatus = item.getOpenTime() <= currentTime;
            // a section header is shown where the open status changes
            if (position == 0) {
                holder.topDivider.setVisibility(View.VISIBLE);
            } else {
                // Compares with the neighbor so a header appears only at a group boundary. With
                // open, open, upcoming, position 1 hides its top divider and position 2 shows it.
                ServerInfo beforeServerInfo = getItem(position - 1);
                boolean beforeIsOpenStatus = beforeServerInfo.getOpenTime() <= currentTime;
                holder.topDivider.setVisibility(isOpenStatus != beforeIsOpenStatus ? View.VISIBLE : View.GONE);
            }

            if (position < getItemCount() - 1) {
                ServerInfo afterServerInfo = getItem(position + 1);
                boolean afterIsOpenStatus = afterServerInfo.getOpenTime() <= currentTime;
                // Hidden at a boundary because the next row's top divider already separates the
                // groups; in the example above, position 1 hides its bottom divider.
                holder.bottomDivider.setVisibility(isOpenStatus != afterIsOpenStatus ? View.GONE : View.VISIBLE);
            } else {
                holder.bottomDivider.setVisibility(View.VISIBLE);
            }

            // The status header follows the top divider, so it appears exactly where a group
            // starts.
            holder.statusLayout.setVisibility(holder.topDivider.getVisibility());
            holder.statusView.setText(isOpenStatus ? "已开服" : "即将开服");

            // Only upcoming servers show the countdown text and icon; the icon copies the text
            // view's visibility.
            holder.countdownView.setVisibility(isOpenStatus ? View.GONE : View.VISIBLE);
            holder.iconView.setVisibility(holder.countdownView.getVisibility());
            holder.nameView.setTextColor(context.getResources().getColor(isOpenStatus ? AppResources.ColorRes.server_opened : AppResources.ColorRes.server_upcoming));
            holder.timeView.setTextColor(context.getResources().getColor(isOpenStatus ? AppResources.ColorRes.server_opened : AppResources.ColorRes.server_upcoming));
            // INVISIBLE keeps the button's space for open servers so row layouts line up across
            // both groups.
            holder.notifyButton.setVisibility(isOpenStatus ? View.INVISIBLE : View.VISIBLE);

            holder.nameView.setText(item.getServerName());
            // The open time is passed as a number, which SimpleDateFormat treats as epoch
            // milliseconds.
            holder.timeView.setText(dateFormat.format(item.getOpenTime()));
            // setData must come before refreshState so the button's state reflects this server,
            // time and app.
            holder.notifyButton.setData(item, currentTime, appInfo);
            holder.notifyButton.refreshState();
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because binding needs resources and the base class supplies none.
        context = parent.getContext();
        return new ChildViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(AppResources.LayoutRes.item_open_server, parent, false));
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setCurrentTime(long time) {
        // Changes take effect only for rows bound afterwards; rows already shown keep their
        // earlier status.
        currentTime = time;
    }
}
