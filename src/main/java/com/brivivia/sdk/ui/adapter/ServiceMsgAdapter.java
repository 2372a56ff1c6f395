/*
 * Binds customer-service messages, each with a title, HTML content and an optional action link.
 * The caller's click listener is attached to the action text. The message's JumpInfo is stored as
 * that view's tag so the listener can read where to go. Rows without a JumpInfo hide the whole
 * action area.
 */
package com.brivivia.sdk.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MessageInfo;
import com.brivivia.sdk.ui.widget.LinkTextView;

import app.price.AppResources;

import app.context.SdkContext;

/**
 * 客服助手列表 Adapter
 */
public class ServiceMsgAdapter extends BaseRecyclerAdapter<MessageInfo, ServiceMsgAdapter.AppViewHolder> {

    /**
     * One listener is shared by every row. It receives the action text view, whose tag holds that
     * row's JumpInfo.
     */
    public View.OnClickListener clickListener;

    public ServiceMsgAdapter(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MessageInfo info = getItem(position);
        AppViewHolder.getTitleText(holder).setText(info.getTitle());
        // Empty or null content clears the text, so a reused row does not keep the previous
        // message.
        if (!TextUtils.isEmpty(info.getContent())) {
            AppViewHolder.getContentText(holder).setText(Html.fromHtml(info.getContent()));
        }
        else {
            AppViewHolder.getContentText(holder).setText("");
        }
        JumpInfo jumpInfo = info.getJumpInfo();
        // The container and the text are toggled together in both branches, because a recycled row
        // may carry the opposite visibility.
        if (jumpInfo != null) {
            AppViewHolder.getActionContainer(holder).setVisibility(View.VISIBLE);
            AppViewHolder.getActionText(holder).setVisibility(View.VISIBLE);
            // The tag is replaced on every bind, so the listener always sees the JumpInfo of the
            // message currently shown.
            AppViewHolder.getActionText(holder).setTag(jumpInfo);
            AppViewHolder.getActionText(holder).setOnClickListener(clickListener);
            if (!TextUtils.isEmpty(info.getJumpText())) {
                AppViewHolder.getActionText(holder).setText(Html.fromHtml(info.getJumpText()));
            }
            else {
                // With no jump text, the fixed label "点击查看" is shown.
                AppViewHolder.getActionText(holder).setText("点击查看");
            }
        }
        else {
            AppViewHolder.getActionContainer(holder).setVisibility(View.GONE);
            AppViewHolder.getActionText(holder).setVisibility(View.GONE);
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the SDK's application context; attachToRoot is false because RecyclerView
        // adds the row itself.
        return new AppViewHolder(LayoutInflater.from(SdkContext.getAppContext())
                .inflate(getLayoutId(), parent, false));
    }

    /**
     * Public and non-final, so a subclass can override it to give onCreateViewHolder another row
     * layout. That layout must have the same view ids the holder looks up.
     */
    public int getLayoutId() {
        return AppResources.layout.app_sdk_list_item_service_msg;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public LinkTextView contentText;
        public View actionContainer;
        public TextView actionText;

        public AppViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(AppResources.id.title_text);
            contentText = itemView.findViewById(AppResources.id.description_text);
            actionContainer = itemView.findViewById(AppResources.id.voucher_container);
            actionText = itemView.findViewById(AppResources.id.cost_text);
        }

        public static TextView getTitleText(AppViewHolder holder) {
            return holder.titleText;
        }

        public static LinkTextView getContentText(AppViewHolder holder) {
            return holder.contentText;
        }

        public static View getActionContainer(AppViewHolder holder) {
            return holder.actionContainer;
        }

        public static TextView getActionText(AppViewHolder holder) {
            return holder.actionText;
        }
    }
}
