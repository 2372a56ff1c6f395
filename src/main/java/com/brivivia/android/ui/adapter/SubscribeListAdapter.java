/*
 * Lists games that are about to launch. It reuses the common app row from the parent adapter and
 * adds a launch-time title and a reservation count. Each bind lets the parent fill the shared
 * fields first. The subscribe-specific lines then override the title, file size, count and welfare
 * tips.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.ui.AppHelper;

/**
 * 游戏上线预约列表
 */
public class SubscribeListAdapter extends AppListCommonPartAdapter<SubscribeListAdapter.ViewHolder> {

    /**
     * Renders as month, day and 24-hour time, so a row reads like "03月05日 14:30 上线".
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final AppInfo item = getItem(position);
        // Only the first row hides its top divider, and INVISIBLE keeps its space so row heights
        // stay equal.
        holder.mViewDividerTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        if (item != null) {
            // Open time is taken as seconds, and the 1000L literal makes the product a long. For
            // example, 1,700,000,000 becomes 1,700,000,000,000 ms with no int overflow.
            long timeMs = item.getOpenTime() * 1000L;
            String timeStr = dateFormat.format(new Date(timeMs));
            holder.mTvTitle.setText(timeStr + " 上线");

            holder.mTvFileSize.setVisibility(View.VISIBLE);

            int num = item.getWarmUpCount();
            // A count below 1 hides the label; the text is still set on every bind.
            holder.mTvNum.setVisibility(num < 1 ? View.GONE : View.VISIBLE);
            holder.mTvNum.setText(AppHelper.formatCount(num) + "人预约");
        }

        // Runs even when item is null, so welfare tips never show on this list.
        holder.mTvWelfareTips.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_subscribe, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends CommonViewHolder {

        @BindView(R.id.view_divider_top)
        public View mViewDividerTop;

        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
