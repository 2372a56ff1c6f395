/*
 * Shows a list of gifts whose row state comes from the item's status code. Status 1 offers a claim
 * button with a remaining count, status 2 shows the gift's code with a copy button, and any other
 * value shows a disabled "all claimed" state. The action button carries the bound GiftInfo as its
 * tag and shares the listener passed to the constructor, so the caller reads which gift was tapped
 * from the clicked view. The activity field is filled on first holder creation and later supplies
 * color resources during binding.
 */
package com.brivivia.sdk.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.price.AppResources;

/**
 * 礼包列表适配器
 */
public class GiftListAdapter extends BaseRecyclerAdapter<GiftInfo, GiftListAdapter.AppViewHolder> {

    /**
     * Set from the first parent context in onCreateViewHolder; binding reads resources through it,
     * so it must be non-null before any row is bound.
     */
    public Activity activity;
    /**
     * One listener for every row's action button; it tells rows apart by the button's tag.
     */
    public View.OnClickListener clickListener;

    public GiftListAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView, descView, codeView, remainView;
        public AlphaButton actionButton;
        public LinearLayout codeLayout, remainLayout;
        public View divider;

        public AppViewHolder(View itemView) {
            super(itemView);

            actionButton = itemView.findViewById(AppResources.IdRes.btn_action);
            iconView = itemView.findViewById(AppResources.IdRes.iv_icon);
            nameView = itemView.findViewById(AppResources.IdRes.tv_title);
            descView = itemView.findViewById(AppResources.IdRes.tv_desc);
            codeLayout = itemView.findViewById(AppResources.IdRes.layout_code);
            codeView = itemView.findViewById(AppResources.IdRes.tv_code);
            remainLayout = itemView.findViewById(AppResources.IdRes.layout_remain);
            remainView = itemView.findViewById(AppResources.IdRes.tv_remain);
            divider = itemView.findViewById(AppResources.IdRes.view_divider);
        }
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GiftInfo item = getItem(position);
        holder.nameView.setText(item.getName());
        holder.descView.setText(item.getDescription());
        // Every branch sets enabled, selected, text and both layouts' visibility, so a recycled
        // holder never keeps state from another status.
        switch (item.getStatus()) {
            // Claimable: button enabled and unselected with the claim label, code hidden,
            // remaining count shown.
            case 1:
                holder.actionButton.setEnabled(true);
                holder.actionButton.setSelected(false);
                holder.actionButton.setText("领取");
                holder.codeLayout.setVisibility(View.GONE);
                holder.remainLayout.setVisibility(View.VISIBLE);
                String postscript = "";
                // Only type 3 gifts with a non-empty extra description get a suffix; e.g.
                // extraDesc "X" gives the postscript ",X".
                if (item.getType() == 3 && !TextUtils.isEmpty(item.getExtraDesc())) {
                    postscript = "," + item.getExtraDesc();
                }

                // The count picks the color: remain 5 uses remain_available and renders "剩余 5个",
                // while remain 0 uses remain_empty.
                int remain = item.getRemainCount();
                holder.remainView.setText(Html.fromHtml
                        ("剩余 <font color='" + activity.getResources().getColor(remain > 0 ? AppResources.ColorRes.remain_available : AppResources.ColorRes.remain_empty) + "'>"
                                + remain + "个</font>" + postscript));
                break;
            // Already claimed: the button switches to the selected copy state and the code row
            // replaces the remaining-count row.
            case 2:
                holder.actionButton.setEnabled(true);
                holder.actionButton.setSelected(true);
                holder.actionButton.setText("复制");
                holder.codeLayout.setVisibility(View.VISIBLE);
                holder.remainLayout.setVisibility(View.GONE);
                holder.codeView.setText(item.getCode());
                break;
            // Any status other than 1 or 2 is treated as exhausted: the button is disabled and the
            // count is fixed at zero.
            default:
                holder.actionButton.setEnabled(false);
                holder.actionButton.setSelected(false);
                holder.actionButton.setText("已领完");
                holder.codeLayout.setVisibility(View.GONE);
                holder.remainLayout.setVisibility(View.VISIBLE);
                holder.remainView.setText("剩余 0个");
                break;
        }
        // The tag is reset on every bind, so a recycled button always points at the item currently
        // shown.
        holder.actionButton.setTag(item);
        holder.actionButton.setOnClickListener(clickListener);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (activity == null) {
            // Caches the first parent's context cast to Activity; later holders reuse it for
            // inflation.
            activity = (Activity) parent.getContext();
        }
        return new AppViewHolder(LayoutInflater
                .from(activity)
                .inflate(AppResources.LayoutRes.item_gift, parent, false));
    }

    @Override
    public String getItemKey(GiftInfo item) {
        // Supplies the gift id as the key the base adapter uses to identify items.
        return item.getId();
    }
}
