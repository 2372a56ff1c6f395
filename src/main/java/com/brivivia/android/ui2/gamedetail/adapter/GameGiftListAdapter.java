/*
 * Shows each gift with its name, content and a button whose state follows the gift's status.
 * Status 1 is claimable with a remaining count, 2 is claimed with the code shown for copying, and
 * any other value is sold out and disabled. The button carries its GiftInfo as a tag and reports
 * to the listener set through setClickListener, so one listener serves every row.
 */
package com.brivivia.android.ui2.gamedetail.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.price.AppResources;

import com.brivivia.android.databinding.AppItemGameGiftListBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GiftInfo;

public class GameGiftListAdapter extends BaseRecyclerAdapter<GiftInfo, GameGiftListAdapter.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {
        public final AppItemGameGiftListBinding binding;

        public Holder(AppItemGameGiftListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The button, the code area and the remaining area are set in every branch, so a recycled
         * holder keeps no state from its previous gift.
         */
        public void bind(GiftInfo item, View.OnClickListener clickListener) {
            binding.titleText.setText(item.getName());
            // 礼包内容
            binding.giftContentText.setText(item.getContent());

            binding.getButton.setTag(item);
            binding.getButton.setOnClickListener(clickListener);
            // 礼包类型
            switch (item.getStatus()) {
                case 1:
                    // 未领取
                    binding.getButton.setEnabled(true);
                    binding.getButton.setSelected(false);
                    binding.getButton.setText("领取");
                    binding.codeLayout.setVisibility(View.GONE);
                    binding.remainLayout.setVisibility(View.VISIBLE);
                    // 领取方式
                    String giftType = "";
                    // Only give type 3 with a non-empty description appends that description after
                    // a comma to the remaining text.
                    if (item.getGiveType() == 3 && !TextUtils.isEmpty(item.getGiveTypeDesc())) {
                        giftType = "," + item.getGiveTypeDesc();
                    }
                    // 剩余数量
                    int remainCount = item.getRemainCount();
                    // The count uses the highlight color while above zero and the disabled color
                    // at zero or below.
                    binding.remainText.setText(Html.fromHtml("剩余 <font color='" +
                            binding.getRoot().getResources().getColor(remainCount > 0 ? AppResources.ColorRes.TEXT_HIGHLIGHT
                                    : AppResources.ColorRes.TEXT_DISABLED)
                            + "'>" + remainCount + "个</font>" + giftType));
                    break;
                case 2:
                    // 复制
                    binding.getButton.setEnabled(true);
                    // Selected tells the copy state apart from the claim state, which is also
                    // enabled.
                    binding.getButton.setSelected(true);
                    binding.getButton.setText("复制");

                    binding.codeLayout.setVisibility(View.VISIBLE);
                    binding.remainLayout.setVisibility(View.GONE);
                    binding.codeText.setText(item.getCode());
                    break;
                // Every status other than 1 and 2 lands here and shows as none left with a
                // disabled button.
                default:
                    // 领完
                    binding.getButton.setEnabled(false);
                    binding.getButton.setSelected(false);
                    binding.getButton.setText("已领完");

                    binding.codeLayout.setVisibility(View.GONE);
                    binding.remainLayout.setVisibility(View.VISIBLE);
                    binding.remainText.setText("剩余 0个");
                    break;
            }
        }
    }

    public View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        GiftInfo item = getItem(position);
        holder.bind(item, this.clickListener);
    }

    public GameGiftListAdapter() {
        super();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemGameGiftListBinding binding = AppItemGameGiftListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public String getItemKey(GiftInfo item) {
        // The gift id is the key the fragment passes to indexOfKey to find a row after a claim.
        return item.getGiftId();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
