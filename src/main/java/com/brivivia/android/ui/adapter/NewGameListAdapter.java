/*
 * Extends the common game row: after the parent binds a row, the game's open time is written into
 * that row's mTvNum view and made visible. This happens only when the list type is TYPE_BT_NEW,
 * the holder is the parent's ViewHolder and the open time is positive. "Today" is judged against
 * serverTime when it was set, otherwise against the device clock.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.entity.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * New games: the common game row plus, for the new-release list (TYPE_BT_NEW), when the game
 * opens ("今天 10:00" on the server's day, else "MM-dd HH:mm").
 */
public class NewGameListAdapter extends CommonAppRebateAdapter {

    public static final int TYPE_BT_NEW = 1;

    /**
     * Starts at 0, so open times stay hidden until setListType(TYPE_BT_NEW) is called.
     */
    private int listType;
    /** The server's time in seconds, which decides what "today" is. */
    private long serverTime;

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Same as setServerTime; the value is taken as seconds.
     */
    public void setTimestamp(long timestamp) {
        setServerTime(timestamp);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo info = getItem(position);
        // Rows that fail any of these checks keep exactly what the parent bound.
        if (listType != TYPE_BT_NEW || !(holder instanceof ViewHolder) || info.getOpenTime() <= 0) {
            return;
        }
        TextView time = ((ViewHolder) holder).mTvNum;
        time.setText(formatOpenTime(info.getOpenTime(), serverTime > 0 ? serverTime : System.currentTimeMillis() / 1000));
        time.setVisibility(View.VISIBLE);
    }

    /**
     * Both arguments are in seconds. Two instants are the same day when their yyyyMMdd strings
     * match in the default time zone: an open time at 10:00 on now's calendar day gives "今天
     * 10:00", while one on the next day gives "MM-dd HH:mm".
     */
    static String formatOpenTime(long openTime, long now) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        boolean today = day.format(new Date(openTime * 1000L)).equals(day.format(new Date(now * 1000L)));
        return new SimpleDateFormat(today ? "今天 HH:mm" : "MM-dd HH:mm", Locale.CHINA).format(new Date(openTime * 1000L));
    }
}
