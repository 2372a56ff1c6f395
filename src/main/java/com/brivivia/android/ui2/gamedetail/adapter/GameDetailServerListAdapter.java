/*
 * Renders a game's server list as two groups, servers already opened and servers about to open, by
 * comparing each server's open time with currentTime. Each row looks at its neighbours: a change
 * of state from the row above shows the group tip and top divider, and a change to the row below
 * closes the group with rounded corners. setAppInfo and setCurrentTime only store values, so they
 * apply to rows bound afterwards. The Context is taken in onCreateViewHolder and used during
 * binding.
 */
package com.brivivia.android.ui2.gamedetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.ui.widget.button.AffairsNotifyButton;

import java.text.SimpleDateFormat;

public class GameDetailServerListAdapter extends BaseRecyclerAdapter<ServerInfo, GameDetailServerListAdapter.ChildViewHolder> {

    public Context context;
    public AppInfo appInfo;
    /**
     * Shows month, day, hour and minute in the device's default locale and time zone; format reads
     * the open time as epoch milliseconds.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Compared with each server's open time; a server counts as opened when its time is at or
     * before this value, so an equal time is opened.
     */
    public long currentTime;

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ServerInfo serverInfo = getItem(position);

        if (serverInfo == null) return;
        //是开服还是即将开服，01
        boolean open = serverInfo.getOpenTime() <= currentTime;
        // A group starts at position 0 or wherever the state differs from the row above. Example
        // with currentTime 1000 and open times 500, 800, 1200, 1500: rows 0 and 2 show the top
        // divider and tip, with row 0 labelled opened and row 2 upcoming.
        if (position == 0) {
            holder.dividerTop.setVisibility(View.VISIBLE);
        } else {
            boolean preOpen = getItem(position - 1).getOpenTime() <= currentTime;
            holder.dividerTop.setVisibility(open != preOpen ? View.VISIBLE : View.GONE);
        }

        // The last row always gets the rounded bottom; the next block can also set it on rows that
        // end a group.
        if (position == getItemCount() - 1) {
            holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.app_bg_white_r6_bottom));
        } else {
            holder.contentLayout.setBackground(context.getResources().getDrawable(R.color.ppx_view_white));
        }
        // The bottom divider is hidden before a state change. A row followed by a row of the other
        // state also gets the rounded bottom. Example: upcoming then opened closes the upcoming group.
        if (position < getItemCount() - 1) {
            boolean nextOpen = getItem(position + 1).getOpenTime() <= currentTime;
            holder.dividerBottom.setVisibility(open != nextOpen ? View.GONE : View.VISIBLE);
            if (open != nextOpen) {
                holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.app_bg_white_r6_bottom));
            }
        } else {
            holder.dividerBottom.setVisibility(View.GONE);
        }

        // The tip follows the top divider, so the group label appears only on a group's first row.
        holder.tipLayout.setVisibility(holder.dividerTop.getVisibility());
        holder.tipText.setText(open ? "已开服" : "即将开服");
        // The extra tip text and its icon show only on upcoming rows.
        holder.otherTipText.setVisibility(open ? View.GONE : View.VISIBLE);
        holder.tipIcon.setVisibility(holder.otherTipText.getVisibility());

        // Opened rows use the hint color and hide the notify button with INVISIBLE, which keeps
        // its space.
        holder.titleText.setTextColor(context.getResources().getColor(open ? R.color.ppx_text_hint : R.color.ppx_text_title));
        holder.openTimeText.setTextColor(context.getResources().getColor(open ? R.color.ppx_text_hint : R.color.ppx_text_title));
        holder.notifyButton.setVisibility(open ? View.INVISIBLE : View.VISIBLE);
        holder.titleText.setText(serverInfo.getServerName());
        holder.openTimeText.setText(dateFormat.format(serverInfo.getOpenTime()));
        // The button gets the same currentTime used for grouping, then refreshState redraws it.
        holder.notifyButton.setData(serverInfo, currentTime, appInfo);
        holder.notifyButton.refreshState();
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context is saved here for onBindViewHolder, which RecyclerView only calls with
        // holders created through this method.
        context = parent.getContext();
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.app_item_game_detail_open_server_list, parent, false));
    }

    /**
     * Views are looked up once per holder from app_item_game_detail_open_server_list.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public View dividerBottom;
        public RelativeLayout tipLayout;
        public TextView tipText;
        public ImageView tipIcon;
        public TextView otherTipText;
        public TextView titleText;
        public TextView openTimeText;
        public View dividerTop;
        public AffairsNotifyButton notifyButton;
        public LinearLayout contentLayout;

        public ChildViewHolder(View itemView) {
            super(itemView);
            dividerTop = itemView.findViewById(R.id.view_divider_top);
            tipLayout = itemView.findViewById(R.id.layout_tip);
            tipText = itemView.findViewById(R.id.tv_tip);
            tipIcon = itemView.findViewById(R.id.iv_tip);
            otherTipText = itemView.findViewById(R.id.tv_other_tip);
            titleText = itemView.findViewById(R.id.tv_title);
            openTimeText = itemView.findViewById(R.id.tv_open_time);
            notifyButton = itemView.findViewById(R.id.affairs_notify_button);
            dividerBottom = itemView.findViewById(R.id.view_divider_bottom);
            contentLayout = itemView.findViewById(R.id.layout_content);
        }
    }
}
