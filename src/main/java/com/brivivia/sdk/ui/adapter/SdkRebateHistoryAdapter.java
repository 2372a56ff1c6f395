/*
 * Shows rebate request history rows with the game name, role name, credited amount, time text and
 * a status marker. Rows are inflated with the application context from SdkContext. Each bind
 * writes every field from the RebateRecordInfo at that position, so nothing lingers from an
 * earlier record when a holder is reused.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.RebateRecordInfo;

import app.price.AppResources;

import app.context.SdkContext;

public class SdkRebateHistoryAdapter extends BaseRecyclerAdapter<RebateRecordInfo, SdkRebateHistoryAdapter.AppViewHolder> {
    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The application context from SdkContext drives inflation instead of the parent's
        // context, so the row is styled from the application context.
        return new AppViewHolder(LayoutInflater.from(SdkContext.getAppContext()).
                inflate(AppResources.LayoutRes.sdk_item_rebate_history, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        RebateRecordInfo info = getItem(position);
        holder.titleText.setText(info.getAppName());
        // The role name gets a fixed label in front of it. A null role name appears as the text
        // null.
        holder.roleText.setText("角色名称：" + info.getRoleName());
        // The amount gets a leading plus and a trailing yuan sign. Its digits come from
        // formatMoney on the record.
        holder.amountText.setText("+" + info.formatMoney() + "元");
        holder.detailText.setText(info.getTimeStr());
        // Status 2 gets the alert colour and status 1 the accent colour. Any other status clears
        // the text and the icon tint, so a reused holder shows nothing from an earlier record.
        if (info.getStatus() == 2) {
            holder.statusText.setText("驳回");
            // The colour is looked up from the row's own context on each bind. The same value
            // tints both the status text and the icon so they match.
            int color = holder.itemView.getContext().getResources().getColor(AppResources.ColorRes.text_alert);
            holder.statusText.setTextColor(color);
            holder.statusIcon.setColorFilter(color);
        } else if (info.getStatus() == 1) {
            holder.statusText.setText("已申请");
            int color = holder.itemView.getContext().getResources().getColor(AppResources.ColorRes.text_accent);
            holder.statusText.setTextColor(color);
            holder.statusIcon.setColorFilter(color);
        } else {
            holder.statusText.setText("");
            holder.statusIcon.clearColorFilter();
        }
    }

    /**
     * Caches the six row views once per holder so binds only write text and colours.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView detailText;
        public TextView statusText;
        public ImageView statusIcon;
        public TextView titleText;
        public TextView roleText;
        public TextView amountText;

        public AppViewHolder(View itemView) {
            super(itemView);
            detailText = itemView.findViewById(AppResources.IdRes.tv_detail);
            // The status text is looked up under the btn_apply id, so the view with that id in
            // this layout has to be a TextView or a subclass of it.
            statusText = itemView.findViewById(AppResources.IdRes.btn_apply);
            statusIcon = itemView.findViewById(AppResources.IdRes.iv_status);
            titleText = itemView.findViewById(AppResources.IdRes.tv_title);
            roleText = itemView.findViewById(AppResources.IdRes.tv_role_name);
            amountText = itemView.findViewById(AppResources.IdRes.tv_amount);
        }
    }
}
