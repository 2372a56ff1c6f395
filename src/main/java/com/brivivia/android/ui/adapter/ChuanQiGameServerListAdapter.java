package com.brivivia.android.ui.adapter;

/** Games of the legend-style category with their servers. Rows are the open-server rows: the game and its first server, name and open time. */
public class ChuanQiGameServerListAdapter extends GameServerListAdapter {
}
