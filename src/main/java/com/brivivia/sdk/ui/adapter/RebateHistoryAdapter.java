/*
 * Shows rebate application records, each with its app name, role name, amount and a status. The
 * status code picks a label and a colour that tint both the status text and its icon. Codes other
 * than 1 and 2 get no label and no tint. Views are inflated with the application context rather
 * than the parent's.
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

public class RebateHistoryAdapter extends BaseRecyclerAdapter<RebateRecordInfo, RebateHistoryAdapter.AppViewHolder> {

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The application context is used, not the parent's. The inflated views therefore resolve
        // attributes against the application's theme instead of the hosting Activity's.
        return new AppViewHolder(LayoutInflater.from(SdkContext.getAppContext()).inflate(AppResources.LayoutRes.rebateHistoryItem, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        RebateRecordInfo item = getItem(position);
        // The same app name goes into both this view and the title view set below.
        AppViewHolder.getGameNameView(holder).setText(item.getAppName());
        AppViewHolder.getRoleNameView(holder).setText("角色名称：" + item.getRoleName());
        // The amount is formatMoney's string between a plus sign and a currency suffix; for
        // example, "12.50" is shown as "+12.50元".
        AppViewHolder.getAmountView(holder).setText("+" + item.formatMoney() + "元");
        AppViewHolder.getTitleView(holder).setText(item.getAppName());

        // One colour is resolved per status and applied to both the text and the icon filter, so
        // the two always match.
        if (item.getStatus() == 2) {
            AppViewHolder.getStatusView(holder).setText("驳回");
            // Resources.getColor(int) resolves the colour without a theme.
            int color = holder.itemView.getContext().getResources().getColor(AppResources.ColorRes.rejectedColor);
            AppViewHolder.getStatusView(holder).setTextColor(color);
            AppViewHolder.getStatusIcon(holder).setColorFilter(color);
        } else if (item.getStatus() == 1) {
            AppViewHolder.getStatusView(holder).setText("已申请");
            int color = holder.itemView.getContext().getResources().getColor(AppResources.ColorRes.appliedColor);
            AppViewHolder.getStatusView(holder).setTextColor(color);
            AppViewHolder.getStatusIcon(holder).setColorFilter(color);
        } else {
            AppViewHolder.getStatusView(holder).setText("");
            AppViewHolder.getStatusIcon(holder).clearColorFilter();
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public TextView gameNameView;
        public TextView roleNameView;
        public TextView amountView;
        public TextView titleView;
        public TextView statusView;
        public ImageView statusIcon;

        public AppViewHolder(View itemView) {
            super(itemView);

            // Each field is bound to a shared id whose name differs from the field's, e.g.
            // statusView to actionButton and titleView to subtitleText.
            titleView = itemView.findViewById(AppResources.IdRes.subtitleText);
            statusView = itemView.findViewById(AppResources.IdRes.actionButton);
            statusIcon = itemView.findViewById(AppResources.IdRes.statusIcon);
            gameNameView = itemView.findViewById(AppResources.IdRes.primaryText);
            roleNameView = itemView.findViewById(AppResources.IdRes.statusText);
            amountView = itemView.findViewById(AppResources.IdRes.amountText);

        }

        public static TextView getGameNameView(AppViewHolder holder) {
            return holder.gameNameView;
        }

        public static TextView getRoleNameView(AppViewHolder holder) {
            return holder.roleNameView;
        }

        public static TextView getAmountView(AppViewHolder holder) {
            return holder.amountView;
        }

        public static TextView getTitleView(AppViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getStatusView(AppViewHolder holder) {
            return holder.statusView;
        }

        public static ImageView getStatusIcon(AppViewHolder holder) {
            return holder.statusIcon;
        }
    }
}
