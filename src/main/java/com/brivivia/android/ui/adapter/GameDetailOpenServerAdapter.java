package com.brivivia.android.ui.adapter;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;

/** A game's new servers on its detail page: server name and opening time ("已开服" once open). */
public class GameDetailOpenServerAdapter extends TextRowAdapter<ServerInfo> {

    public AppInfo appInfo;
    /** The server's time in seconds, against which opening times are compared. */
    private long serverTime;

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    /** Redraws the list after its items changed. */
    public void i() {
        notifyDataSetChanged();
    }

    @Override
    public void bindRow(Holder holder, ServerInfo item, int position) {
        holder.set(holder.title, item.getServerName());
        holder.set(holder.desc, item.getOpenTimeStr());
        holder.set(holder.extra, serverTime > 0 && item.getOpenTime() <= serverTime ? "已开服" : null);
    }
}
