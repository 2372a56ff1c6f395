/*
 * Lists a user's transfer-game applications, using view binding for the row layout. Each bind
 * fills in the time and the transfer plan, then the target game's icon, title and suffix label
 * from AppInfo. The status value then picks the status icon, text and tip. The rejection reason
 * and the customer-service row appear only for status 2, and tapping that row opens the service
 * center through one shared listener.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TransferGameHistoryInfo;
import com.brivivia.android.databinding.AppItemTransferGameHistoryBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.ui.TextViewUtils;
import app.util2.ActivityNavigator;

public class TransferGameHistoryListAdapter
        extends BaseRecyclerAdapter<TransferGameHistoryInfo, TransferGameHistoryListAdapter.AppViewHolder> {

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final TransferGameHistoryInfo item = getItem(position);

        holder.binding.timeText.setText(item.getCreateTime());
        holder.binding.inSchemeText.setText(item.getTransferPlanText());

        AppInfo appInfo = item.getAppInfo();

        // With no app info, the icon, title and suffix label are reset to their empty state.
        if (appInfo != null) {
            // Uses the icon view's own context for the Glide request.
            Glide.with(holder.binding.inGameIcon.getContext())
                    .load(appInfo.getIcon())
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.binding.inGameIcon);
            holder.binding.inGameText.setText(appInfo.getGameTitle());
            TextViewUtils.setSuffixLabel(holder.binding.suffixTagText, appInfo.getGameSuffixLabel());
        } else {
            // Clearing cancels any pending load on this recycled view, so an earlier row's icon
            // cannot land here later.
            Glide.with(holder.binding.inGameIcon.getContext()).clear(holder.binding.inGameIcon);
            holder.binding.inGameIcon.setImageResource(R.drawable.app_img_default_icon);
            holder.binding.inGameText.setText("");
            holder.binding.suffixTagText.setVisibility(View.GONE);
        }
        // Both rows are hidden before the switch so that a recycled status-2 row does not keep
        // them.
        holder.binding.reasonLayout.setVisibility(View.GONE);
        holder.binding.serviceLayout.setVisibility(View.GONE);
        switch (item.getStatus()) {
            // Status 0 shows the ongoing icon and a reply-within-seven-working-days tip.
            case 0: // 审核中
                holder.binding.statusIcon.setImageResource(R.drawable.app_ic_transfer_ongoing);
                holder.binding.statusText.setText("审核中");
                holder.binding.tipsText.setText("提交后，将在7个工作日内回复");
                break;
            case 1: // 审核通过
                holder.binding.statusIcon.setImageResource(R.drawable.app_ic_transfer_passed);
                holder.binding.statusText.setText("审核通过");
                holder.binding.tipsText.setText("等待发放转游福利");
                break;
            // Only this status shows the reason text and the service row.
            case 2: // 审核不通过
                holder.binding.statusIcon.setImageResource(R.drawable.app_ic_transfer_failed);
                holder.binding.statusText.setText("审核不通过");
                holder.binding.tipsText.setText("请联系官方客服咨询");
                holder.binding.serviceLayout.setVisibility(View.VISIBLE);
                holder.binding.reasonLayout.setVisibility(View.VISIBLE);
                holder.binding.reasonText.setText(item.getReason());
                break;
            // Any other status leaves the status icon, text and tips unchanged on this bind.
            default:
                break;
        }

        holder.binding.detailLayout.setTag(item);
        // All rows share one listener instance, which opens the service center whichever row was
        // tapped.
        holder.binding.serviceLayout.setOnClickListener(serviceClickListener);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attach false, since RecyclerView attaches the row itself.
        return new AppViewHolder(AppItemTransferGameHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public View.OnClickListener serviceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ActivityNavigator.openServiceCenter2();
        }
    };

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        /**
         * Gives typed access to the row's views; its root is the holder's itemView.
         */
        public AppItemTransferGameHistoryBinding binding;

        public AppViewHolder(AppItemTransferGameHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
