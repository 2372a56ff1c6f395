package com.brivivia.android.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;

/** Games opening new servers. Rows are the common game row with the game's first server: its name and open time. */
public class GameServerListAdapter extends CommonAppRebateAdapter {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo info = getItem(position);
        if (holder instanceof ViewHolder && info != null && info.getServerList() != null && info.getServerList().size() > 0) {
            ServerInfo server = info.getServerList().get(0);
            ((ViewHolder) holder).mTvNum.setText(server.getServerName() + "  " + server.getOpenTimeStr());
            ((ViewHolder) holder).mTvNum.setVisibility(View.VISIBLE);
        }
    }
}
