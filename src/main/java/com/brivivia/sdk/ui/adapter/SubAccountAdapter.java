/*
 * Lists sub-accounts with an index label, name, status label and sale state. The constructor fixes
 * the mode once. When the current activity is not ChooseSubAccountActivity, the list is in login
 * mode and marks the account whose id matches the session's sub-account id. Otherwise it marks the
 * first row if that row has a last-login time. Neither the mode nor the id is refreshed after
 * construction.
 */
package com.brivivia.sdk.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.ui.activity.ChooseSubAccountActivity;

import account.UserSession;

import app.price.AppResources;

import lifecycle.ActivityStack;

/**
 * 小号 Adapter
 */
public class SubAccountAdapter extends BaseRecyclerAdapter<SubAccountInfo, SubAccountAdapter.AppViewHolder> {

    /**
     * True whenever the current activity is not a ChooseSubAccountActivity, including when
     * getCurrentActivity returns null, since instanceof is false for null.
     */
    public boolean isLoginMode;

    /**
     * A snapshot of the session's sub-account id, taken in the constructor; later session changes
     * are not seen here.
     */
    public String currentUserAccount;

    public SubAccountAdapter() {
        isLoginMode = !(ActivityStack.getInstance().getCurrentActivity() instanceof ChooseSubAccountActivity);
        currentUserAccount = UserSession.getSubAccountId();
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SubAccountInfo info = getItem(position);
        // Numbering comes from the list position, not from the account: position 0 shows "小号1" and
        // position 2 shows "小号3".
        AppViewHolder.getIndexText(holder).setText(String.format("小号%d", position + 1));
        AppViewHolder.getNameText(holder).setText(info.getName());
        AppViewHolder.getStatusText(holder).setText(isLoginMode ? "当前使用" : "上次登录");
        if (isLoginMode) {
            // TextUtils.equals is used, so two null ids also count as a match.
            AppViewHolder.getStatusText(holder).setVisibility(TextUtils.equals(currentUserAccount, info.getSubAccountId()) ? View.VISIBLE : View.GONE);
        }
        else {
            // Outside login mode, only the first row can show "上次登录", and only when its last-login
            // time is above 0. For example, position 0 with time 0 hides the label.
            AppViewHolder.getStatusText(holder).setVisibility((position == 0 && info.getLastLoginTime() > 0) ? View.VISIBLE : View.GONE);
        }
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not the
        // sale status is 1.
        AppViewHolder.getStatusIcon(holder).setVisibility((info.getSaleStatus() == 1) ? View.VISIBLE : View.INVISIBLE);
        String saleStatusStr = "";
        // Status 1 and any unlisted value show no text; 2 shows "出售中" and 3 shows "已出售".
        switch (info.getSaleStatus()) {
            case 1:
                saleStatusStr = "";
                break;
            case 2:
                saleStatusStr = "出售中";
                break;
            case 3:
                saleStatusStr = "已出售";
                break;
            default:
        }
        AppViewHolder.getSaleStatusText(holder).setText(saleStatusStr);
        // Status 1 uses gray4 and every other value uses gray2. The colour is resolved through the
        // text view's own context.
        AppViewHolder.getSaleStatusText(holder).setTextColor(
                AppViewHolder.getSaleStatusText(holder).getContext().getResources().getColor(
                        (info.getSaleStatus() == 1) ? AppResources.color.bbg_tv_color_gray4
                                : AppResources.color.bbg_tv_color_gray2));
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubAccountAdapter.AppViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(AppResources.layout.app_sdk_list_item_sub_account, parent, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public View container;
        public TextView indexText;
        public TextView nameText;
        public TextView statusText;
        public ImageView statusIcon;
        public TextView saleStatusText;
        public View dividerView;

        public AppViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(AppResources.id.concealed);
            indexText = itemView.findViewById(AppResources.id.follow_up_text);
            statusText = itemView.findViewById(AppResources.id.name_text);
            nameText = itemView.findViewById(AppResources.id.po_name);
            saleStatusText = itemView.findViewById(AppResources.id.account_status_text);
            dividerView = itemView.findViewById(AppResources.id.line_divider);
            statusIcon = itemView.findViewById(AppResources.id.drop_image);
        }

        public static TextView getIndexText(AppViewHolder holder) {
            return holder.indexText;
        }

        public static TextView getNameText(AppViewHolder holder) {
            return holder.nameText;
        }

        public static TextView getStatusText(AppViewHolder holder) {
            return holder.statusText;
        }

        public static ImageView getStatusIcon(AppViewHolder holder) {
            return holder.statusIcon;
        }

        public static TextView getSaleStatusText(AppViewHolder holder) {
            return holder.saleStatusText;
        }
    }
}
