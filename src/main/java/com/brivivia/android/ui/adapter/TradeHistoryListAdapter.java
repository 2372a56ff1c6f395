/*
 * Renders a user's goods trade records, then shows only the action buttons that the item's goods
 * status allows. Each bind first hides every optional view and tags the action buttons with the
 * item, so the shared itemClickListener can read the item back; the status switch then reveals the
 * right ones. Status 2 shows a payment countdown. When the countdown lapses or the user taps
 * cancel, markClosed rewrites both the row and the item to status 30. Cancel and delete ask for
 * confirmation first, then call the presenter's changeTradeState.
 */
package com.brivivia.android.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;

import lifecycle.ActivityStack;
import app.api.FleaMarketApi;
import app.common.RemoteConfig;
import app.context.SdkContext;
import image.ImageOptions;
import app.presenter.GoodsTradePresenter2;
import app.price.PriceFormat;
import app.ui.dialog.TipDialog;
import app.util2.ActivityNavigator;

public class TradeHistoryListAdapter extends BaseRecyclerAdapter<GoodsInfo, TradeHistoryListAdapter.AppViewHolder> {

    /**
     * When null, taps on cancel and delete do nothing.
     */
    public GoodsTradePresenter2 callback;

    public TradeHistoryListAdapter(GoodsTradePresenter2 callback) {
        super();
        this.callback = callback;
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GoodsInfo item = getItem(position);
        // Glide gets the application context, so the load is not tied to any activity's lifecycle.
        Glide.with(BaseApplication.getContext()).load(item.getImgUrl()).diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.ivBanner);
        holder.tvTitle.setText(item.getGoodsTitle());
        // Goods time is in seconds and is scaled to milliseconds; a new formatter is built on
        // every bind.
        holder.tvTime.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(item.getGoodsTime() * 1000L)));
        holder.tvMoney.setText("¥" + PriceFormat.formatPrice(item.getGoodsMoney()));
        holder.tvAppName.setText(item.getAppName());
        holder.tvClassName.setText(item.getClassName());
        holder.mTvState.setText(item.getGoodsStatusDesc());
        // Restores the dark color on each bind, since status 2 may have turned a recycled row red.
        holder.mTvState.setTextColor(Color.parseColor("#212121"));

        // Recycled holders keep their old visibility, so every optional view is reset here before
        // the switch picks what to show.
        holder.tvTime.setVisibility(View.VISIBLE);
        holder.mBtnSubmit.setVisibility(View.GONE);
        holder.mBtnAlter.setVisibility(View.GONE);
        holder.mBtnUseIntro.setVisibility(View.GONE);
        holder.mBtnPointDetail.setVisibility(View.GONE);
        holder.mBtnService.setVisibility(View.GONE);
        holder.mBtnCancel.setVisibility(View.GONE);
        holder.mBtnDelete.setVisibility(View.GONE);
        holder.mTvCause.setVisibility(View.GONE);
        holder.mViewDivider.setVisibility(View.GONE);
        holder.mBtnPay.setVisibility(View.GONE);
        holder.mBtnClosePay.setVisibility(View.GONE);
        // The close-pay button is not tagged or given the shared listener; it gets its own lambda
        // under status 2.
        holder.mBtnSubmit.setTag(R.id.common_item_id, item);
        holder.mBtnAlter.setTag(R.id.common_item_id, item);
        holder.mBtnUseIntro.setTag(R.id.common_item_id, item);
        holder.mBtnPointDetail.setTag(R.id.common_item_id, item);
        holder.mBtnService.setTag(R.id.common_item_id, item);
        holder.mBtnCancel.setTag(R.id.common_item_id, item);
        holder.mBtnDelete.setTag(R.id.common_item_id, item);
        holder.mBtnPay.setTag(R.id.common_item_id, item);
        holder.mBtnSubmit.setOnClickListener(itemClickListener);
        holder.mBtnAlter.setOnClickListener(itemClickListener);
        holder.mBtnUseIntro.setOnClickListener(itemClickListener);
        holder.mBtnPointDetail.setOnClickListener(itemClickListener);
        holder.mBtnService.setOnClickListener(itemClickListener);
        holder.mBtnCancel.setOnClickListener(itemClickListener);
        holder.mBtnDelete.setOnClickListener(itemClickListener);
        holder.mBtnPay.setOnClickListener(itemClickListener);

        // 按交易状态显示操作按钮
        switch (item.getGoodsStatus()) {
            // Status -1 shows alter and delete plus the cause text and its divider; any status not
            // listed leaves every button hidden.
            case -1:
                holder.mBtnAlter.setVisibility(View.VISIBLE);
                holder.mBtnDelete.setVisibility(View.VISIBLE);
                holder.mTvCause.setVisibility(View.VISIBLE);
                holder.mViewDivider.setVisibility(View.VISIBLE);
                holder.mTvCause.setText(item.getCause());
                break;
            case 0:
                holder.mBtnAlter.setVisibility(View.VISIBLE);
                holder.mBtnCancel.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.mBtnCancel.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Despite the name, this is whole seconds since the epoch, in the same unit as
                // getLockTime.
                long nowTimeMs = System.currentTimeMillis() / 1000 ;
                // Remaining seconds until the lock time; a lock time of 0 or less gives 300, which
                // the check below closes. For example, 200 seconds left gives min 3 and sec 20.
                long lockTime = item.getLockTime() > 0 ? item.getLockTime() - nowTimeMs : 300;
                long min = lockTime/60;
                long sec = lockTime%60;
                String secText = sec < 10 ? ("0" + sec) : (sec + "");
                // Only 1 to 299 seconds left keeps the row payable. At 0 or below, or at 300 and
                // above, the row switches to closed.
                if (lockTime <= 0 || lockTime >= 300) {
                    markClosed(holder, item);
                } else {
                    holder.mTvState.setTextColor(Color.parseColor("#FF3D37"));
                    holder.mBtnPay.setVisibility(View.VISIBLE);
                    // The fixed "0" prefix works because lockTime stays under 300, which keeps min
                    // between 0 and 4. For example, 200 seconds shows "支付 (03:20)".
                    holder.mBtnPay.setText("支付 (0" + min + ":" + secText + ")");
                    holder.mBtnClosePay.setVisibility(View.VISIBLE);
                    holder.mBtnClosePay.setText("取消");
                    // The lambda captures this holder and item, so a tap closes the row it was
                    // bound for.
                    holder.mBtnClosePay.setOnClickListener(v -> closeOrder(holder, item, v));
                }
                break;
            case 3:
                // isSelfState 1 shows point detail and 2 shows use intro; other values show
                // neither, while delete always shows.
                if (item.getIsSelfState() == 1) {
                    holder.mBtnPointDetail.setVisibility(View.VISIBLE);
                } else if (item.getIsSelfState() == 2) {
                    holder.mBtnUseIntro.setVisibility(View.VISIBLE);
                }
                holder.mBtnDelete.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.mBtnAlter.setVisibility(View.VISIBLE);
                holder.mBtnDelete.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.mBtnSubmit.setVisibility(View.VISIBLE);
                holder.mBtnCancel.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.mBtnDelete.setVisibility(View.VISIBLE);
                break;
            // Status 30 is what markClosed writes, so a closed row keeps this look after
            // rebinding, including the hidden time.
            case 30:
                holder.mTvState.setText("已关闭");
                holder.mBtnPay.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.GONE);
                holder.mBtnClosePay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The row switches to closed before the sell-side cancel request is issued, and nothing here
     * reacts to the request's result.
     */
    private void closeOrder(AppViewHolder holder, GoodsInfo item, View v) {
        markClosed(holder, item);
        FleaMarketApi.cancelOrderAsync(item.getGoodsId(), FleaMarketApi.TRADE_TYPE_SELL);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the SDK's app context rather than the parent's context.
        View view = LayoutInflater.from(SdkContext.getAppContext())
                .inflate(R.layout.app_item_trade_history, parent, false);
        return new AppViewHolder(view);
    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The tag was set in onBindViewHolder, so it holds the item from the row's latest
            // bind.
            final GoodsInfo item = (GoodsInfo) v.getTag(R.id.common_item_id);
            switch (v.getId()) {
                // 提交 或者 修改
                case R.id.btn_submit:
                // Submit and alter both open the sale-application screen, with the goods id passed
                // as a string.
                case R.id.btn_alter:
                    if (item != null) {
                        ActivityNavigator.openApplySaleRole(String.valueOf(item.getGoodsId()));
                    }
                    break;
                case R.id.btn_pay:
                    if (item != null) {
                        startPayment(item);
                    }
                    break;
                // 使用说明
                case R.id.btn_use_intro:
                    // The dialog is attached to the current top activity and shows text held in
                    // RemoteConfig.
                    TipDialog dialog = new TipDialog(ActivityStack.getInstance().getCurrentActivity(), RemoteConfig.tradingGoodsUseTxt);
                    dialog.setGravity(android.view.Gravity.LEFT);
                    dialog.setTitle("使用说明");
                    dialog.setNegativeText("确定");
                    dialog.show();
                    break;
                case R.id.btn_point_detail:
                    ActivityNavigator.openIntegralDetail(0);
                    break;
                // 客服
                case R.id.btn_service:
                    ActivityNavigator.openServiceCenter2();
                    break;
                // 撤销
                case R.id.btn_cancel:
                    // No confirmation is shown at all when there is no presenter or no tagged
                    // item.
                    if (callback != null && item != null) {

                        TipDialog cancelDialog = new TipDialog(ActivityStack.getInstance().getCurrentActivity(), "确定撤销该小号的出售？");
                        cancelDialog.setTitle("提示");
                        cancelDialog.setNegativeText("取消");
                        cancelDialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends state 4 on confirm; this adapter does not refresh the row
                                // itself.
                                callback.changeTradeState(item.getGoodsId(), 4);
                            }
                        });
                        cancelDialog.show();
                    }
                    break;
                // 删除
                case R.id.btn_delete:
                    if (callback != null && item != null) {
                        TipDialog delDialog = new TipDialog(ActivityStack.getInstance().getCurrentActivity(), "确定删除该条交易记录？");
                        delDialog.setTitle("提示");
                        delDialog.setNegativeText("取消");
                        delDialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends state -2; no case in the bind switch handles -2.
                                callback.changeTradeState(item.getGoodsId(), -2);
                            }
                        });
                        delDialog.show();
                    }
                    break;
            }
        }
    };

    @Override
    public String getItemKey(GoodsInfo item) {
        // Supplies the goods id as this item's key for BaseRecyclerAdapter.
        return item.getGoodsId();
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated binding class.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_banner)
        public ImageView ivBanner;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_money)
        public TextView tvMoney;
        @BindView(R.id.tv_app_name)
        public TextView tvAppName;
        @BindView(R.id.tv_class_name)
        public TextView tvClassName;
        @BindView(R.id.tv_state)
        public TextView mTvState;
        @BindView(R.id.btn_submit)
        public TextView mBtnSubmit;
        @BindView(R.id.btn_alter)
        public TextView mBtnAlter;
        @BindView(R.id.btn_use_intro)
        public TextView mBtnUseIntro;
        @BindView(R.id.btn_point_detail)
        public TextView mBtnPointDetail;
        @BindView(R.id.btn_service)
        public TextView mBtnService;
        @BindView(R.id.btn_cancel)
        public TextView mBtnCancel;
        @BindView(R.id.btn_delete)
        public TextView mBtnDelete;
        @BindView(R.id.view_divider)
        public View mViewDivider;
        @BindView(R.id.tv_cause)
        public TextView mTvCause;
        @BindView(R.id.btn_pay)
        public TextView mBtnPay;
        @BindView(R.id.btn_close_pay)
        public TextView mBtnClosePay;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Opens the payment screen for this goods id.
     */
    public final void startPayment(GoodsInfo item) {
        ActivityNavigator.openPayRole(item.getGoodsId());
    }

    /**
     * Both the countdown expiry and the cancel tap use this. It changes the item as well as the
     * views, so later binds take the status 30 branch.
     */
    public final void markClosed(AppViewHolder holder, GoodsInfo item) {
        holder.mTvState.setTextColor(Color.parseColor("#212121"));
        holder.mTvState.setText("已关闭");
        holder.mBtnPay.setVisibility(View.GONE);
        holder.tvTime.setVisibility(View.GONE);
        holder.mBtnClosePay.setVisibility(View.GONE);
        item.setGoodsStatusDesc("已关闭");
        item.setGoodsStatus(30);
    }
}
