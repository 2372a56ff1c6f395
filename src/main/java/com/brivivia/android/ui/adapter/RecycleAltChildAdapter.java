/*
 * Lists the alt accounts of one game inside a RecycleAltAdapter row. Each account shows a name,
 * total recharge, an operate button and a time-out tip. The parent adapter creates or reuses this
 * adapter and passes in the mode, its own row position and the shared click listener.
 * onBindViewHolder stores both positions on each button as tags, so that listener can tell which
 * account was pressed.
 */
package com.brivivia.android.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AltAccountInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.price.PriceFormat;
import app.ui.AppHelper;

/**
 * 我的小号回收子项适配器
 */
public class RecycleAltChildAdapter extends BaseRecyclerAdapter<AltAccountInfo, RecycleAltChildAdapter.ChildViewHolder> {

    // 1: 平台回收 其他: 赎回
    public int recycleType;

    // 模式 1: 回收 2: 赎回
    public int mode;

    /**
     * Position of the parent row that owns this list, written into every button's keyed tag.
     */
    public int position;

    public View.OnClickListener clickListener;

    public RecycleAltChildAdapter(int recycleType, int mode, int position, View.OnClickListener clickListener) {
        this.recycleType = recycleType;
        this.mode = mode;
        this.clickListener = clickListener;
        this.position = position;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_recycle_alt_child, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ChildViewHolder holder, final int pos) {
        super.onBindViewHolder(holder, pos);
        final AltAccountInfo data = getItem(pos);
        holder.mTvName.setText("" + data.getNickName());
        // Builds HTML with the amount, formatted by PriceFormat.padToTwoDecimals and followed by
        // 元. The amount is wrapped in a font tag carrying the ppx_text_title color int, and
        // Html.fromHtml turns the string into styled text.
        holder.mTvTotalMoney.setText(Html.fromHtml("累充<font color='"
                + holder.mTvTotalMoney.getResources().getColor(R.color.ppx_text_title)
                + "'>" + PriceFormat.padToTwoDecimals(data.getTotalMoney()) + "元</font>"));
        // recycleType 1 gives the wider 80 dp "平台回收" (platform recycle) button; any other value
        // gives a 52 dp "赎回" (redeem) button.
        holder.mBtnOperate.setText(recycleType == 1 ? "平台回收" : "赎回");
        holder.mBtnOperate.getLayoutParams().width = AppHelper.dpToPx(recycleType == 1 ? 80.0F : 52.0F);
        // The child position goes in the plain tag and the parent position goes under the button
        // id as key. RecycleAltAdapter's clickListener reads them back in exactly that pairing.
        holder.mBtnOperate.setTag(pos);
        holder.mBtnOperate.setTag(holder.mBtnOperate.getId(), position);
        holder.mBtnOperate.setOnClickListener(clickListener);
        // Mode 1 shows "已过72小时" (72 hours passed); any other mode shows "已过赎回时间" (redeem time
        // passed).
        holder.mTvOverTimeTip.setText(mode == 1 ? "已过72小时" : "已过赎回时间");
        // When getOverTime is 1, the tip replaces the button; any other value hides the tip and
        // shows the button.
        holder.mTvOverTimeTip.setVisibility(data.getOverTime() == 1 ? View.VISIBLE : View.GONE);
        holder.mBtnOperate.setVisibility(data.getOverTime() == 1 ? View.GONE : View.VISIBLE);
        // The divider is hidden only under the last account, so the list does not end with a line.
        if (pos == getItemCount() - 1) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the parent adapter when it rebinds a recycled row, so buttons report the new
     * parent position after their next bind.
     */
    public void setPositionAndListener(int position, View.OnClickListener clickListener) {
        this.position = position;
        this.clickListener = clickListener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.tv_total_money)
        public TextView mTvTotalMoney;
        @BindView(R.id.btn_operate)
        public AlphaButton mBtnOperate;
        @BindView(R.id.tv_overtime_tip)
        public TextView mTvOverTimeTip;
        @BindView(R.id.view_line)
        public View mViewLine;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
