/*
 * Binds each RalnoRioItemInfo held by the base adapter to one card row built from
 * AppItemRalnoRioGoodBinding. onCreateViewHolder inflates the binding and wraps it in ViewHolder,
 * and onBindViewHolder reads the holder's binding fields directly to set the left margin, selected
 * state, title, coin text, prices and top tag. Each step that can throw is wrapped in try/catch
 * that prints the stack trace, so a failure on one row does not abort the bind.
 */
package com.brivivia.android.ui2.ralnorio.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppHelper;
import com.brivivia.android.databinding.AppItemRalnoRioGoodBinding;
import com.brivivia.android.ui2.ralnorio.model.RalnoRioItemInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * @Description 超级卡商品Adapter
 */
public class RalnoRioGoodsAdapter extends BaseRecyclerAdapter<RalnoRioItemInfo, RalnoRioGoodsAdapter.ViewHolder> {


    /**
     * Calls the base bind first, then adjusts layout and content for this position; the content
     * part runs only when getItem returns a non-null item.
     */
    @Override
    public void onBindViewHolder(RalnoRioGoodsAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        //第一项单独设置左边距
        try {
            // Holders are recycled, so the margin is set on every bind: without the else branch, a
            // holder first shown at position 0 would keep its 12dp left margin at later positions.
            // The cast expects a FrameLayout parent; if it fails, the catch prints the error and
            // the content binding still runs.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.binding.contentRelativeLayout.getLayoutParams();
            if (position == 0) {
                layoutParams.leftMargin = AppHelper.dpToPx(12.0F);
            } else {
                layoutParams.leftMargin = AppHelper.dpToPx(0.0F);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RalnoRioItemInfo info = getItem(position);
        if (info != null) {
            try {
                // Selected state drives any state-based drawable on the card, so the item's
                // isSelected flag decides which card looks chosen.
                holder.binding.contentLayout.setSelected(info.isSelected());
                holder.binding.titleText.setText(info.getTitle());
                holder.binding.descText.setText(Html.fromHtml(info.getGiveCoinText()));
                holder.binding.realMoneyText.setText(Html.fromHtml(info.getRealPriceText() + ""));
                // The regular price is wrapped in s tags before Html.fromHtml, so a priceText of
                // 30 renders as 30 with a line through it next to the real price.
                holder.binding.moneyText.setText(Html.fromHtml("<s>" + info.getPriceText() + "</s>"));
                if (!TextUtils.isEmpty(info.getTopTag())) {
                    holder.binding.topTagText.setText(info.getTopTag());
                    holder.binding.topTagText.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the tag's space, so cards with and without
                    // a tag keep the same layout.
                    holder.binding.topTagText.setVisibility(View.INVISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(AppItemRalnoRioGoodBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    /**
     * Holds the generated binding so bind code reaches child views as fields instead of looking
     * them up.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public AppItemRalnoRioGoodBinding binding;

        public ViewHolder(AppItemRalnoRioGoodBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }
}
