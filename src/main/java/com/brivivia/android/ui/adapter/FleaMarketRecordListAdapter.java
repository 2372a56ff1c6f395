/*
 * Lists a user's trading-market purchase or sale records and lets pending orders be paid or
 * cancelled. onBindViewHolder fills each row from a GoodsInfo. Depending on the goods status, it
 * then either shows a pay countdown with pay and cancel buttons or closes the row. closeOrder
 * changes both the views and the item's status to 30, so later binds of that item show it closed.
 * tabType, fixed at construction, picks the trade type for cancelling and is passed to the pay
 * screen.
 */
package com.brivivia.android.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;

import app.util2.ActivityNavigator;

import app.api.FleaMarketApi;

import app.ui.AppHelper;

import toast.ToastUtils;

import account.UserSession;

/**
 * 功能：交易市场我的购买/出售记录
 */

public class FleaMarketRecordListAdapter extends BaseRecyclerAdapter<GoodsInfo, FleaMarketRecordListAdapter.AppViewHolder> {

    /**
     * A value of 0 cancels with the exchange trade type; any other value cancels with the buy
     * trade type.
     */
    public final int tabType;

    public FleaMarketRecordListAdapter(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_flea_market_record_list, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GoodsInfo item = getItem(position);
        if (item == null) {
            return;
        }
        // The goods time is in seconds and is scaled to milliseconds for formatting.
        holder.mTvTime.setText(AppHelper.formatTime(item.getGoodsTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        holder.mTvTitle.setText(item.getGoodsTitle());
        holder.mTvServerName.setText(item.getServerName());
        holder.mTvMoney.setText(item.getGoodsPrice());
        // The default color and hidden buttons clear state left by a recycled row before the
        // status switch runs.
        holder.mTvState.setTextColor(Color.parseColor("#212121"));
        holder.mTvState.setText(item.getGoodsStatusDesc());

        holder.mBtnPay.setVisibility(View.GONE);
        holder.mBtnCancel.setVisibility(View.GONE);

        // Only statuses 2 and 30 change the row; any other status keeps the default text and the
        // hidden buttons.
        switch (item.getGoodsStatus()) {
            case 2: {
                long nowSecond = System.currentTimeMillis() / 1000;
                long forTime;
                // This gives the seconds left until the lock time. With no lock time, forTime is
                // 300, which fails the check below and closes the order.
                if (item.getLockTime() > 0){
                    forTime = item.getLockTime() - nowSecond;
                } else {
                    forTime = 300;
                }
                // The countdown shows only for 1 to 299 seconds left. For example, 125 s gives m 2
                // and s 5, padded to "05", so the label reads "支付 (02:05)". The fixed "0" before
                // the minutes fits because m is at most 4.
                if (forTime > 0 && forTime < 300) {
                    long m = forTime / 60;
                    long s = forTime % 60;
                    String time = s + "";
                    if (s < 10) {
                        time = "0" + s;
                    }
                    // The countdown is computed once at bind time; the label does not tick by
                    // itself.
                    holder.mTvState.setTextColor(Color.parseColor("#ff3d37"));
                    holder.mBtnPay.setVisibility(View.VISIBLE);
                    holder.mBtnPay.setText("支付 (0" + m + ":" + time + ")");
                    holder.mBtnPay.setOnClickListener(v -> payOrderClick(item, v));

                    holder.mBtnCancel.setVisibility(View.VISIBLE);
                    holder.mBtnCancel.setText("取消");
                    holder.mBtnCancel.setOnClickListener(v -> cancelOrderClick(holder, item, v));
                } else {
                    // When no time is left, or 300 or more seconds remain, the row closes locally
                    // here without any server call.
                    closeOrder(holder, item);
                }
                break;
            }
            // Status 30 is the closed state that closeOrder writes, and the text is forced to
            // closed whatever the item's description says.
            case 30: {
                holder.mTvState.setText("已关闭");
                holder.mBtnPay.setVisibility(View.GONE);
                holder.mBtnCancel.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * 关闭订单
     */
    public final void closeOrder(AppViewHolder holder, GoodsInfo item) {
        holder.mTvState.setTextColor(Color.parseColor("#212121"));
        holder.mTvState.setText("已关闭");
        holder.mBtnPay.setVisibility(View.GONE);
        holder.mBtnCancel.setVisibility(View.GONE);

        item.setGoodsStatusDesc("已关闭");
        item.setGoodsStatus(30);
    }

    private void payOrderClick(GoodsInfo item, View view) {
        payOrder(item);
    }

    /**
     * The row closes locally first, then cancellation is requested asynchronously. The UI neither
     * waits for nor reverts on the result.
     */
    private void cancelOrderClick(AppViewHolder viewHolder, GoodsInfo item, View view) {
        closeOrder(viewHolder, item);
        int tradeType = FleaMarketApi.TRADE_TYPE_BUY;
        if (tabType == 0) {
            tradeType = FleaMarketApi.TRADE_TYPE_EXCHANGE;
        }
        FleaMarketApi.cancelOrderAsync(item.getGoodsId(), tradeType);
    }

    /**
     * Uses the same gate as the for-sale list. A null item does nothing, and no login opens the
     * login screen. An identity flag other than 1 opens identity collection, while a null user
     * info skips that check. Otherwise the pay screen opens with the id, tabType and the item's
     * self state.
     */
    public final void payOrder(GoodsInfo item) {
        if (item == null) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            ActivityNavigator.openLogin();
            ToastUtils.show("请先登录");
            return;
        }

        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && userInfo.getIsIdentityReg() != 1) {
            ActivityNavigator.openIdentityCollectNew();
            ToastUtils.show("请先完成实名认证");
            return;
        }
        ActivityNavigator.openFleaBuyRole(item.getGoodsId(), tabType, item.getIsSelfState());
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_server_name)
        public TextView mTvServerName;
        @BindView(R.id.tv_money)
        public TextView mTvMoney;
        @BindView(R.id.tv_state)
        public TextView mTvState;
        @BindView(R.id.btn_cancel)
        public TextView mBtnCancel;
        @BindView(R.id.btn_pay)
        public TextView mBtnPay;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
