/*
 * Shows goods for sale in the trading market as a RecyclerView list and starts a purchase from
 * each row. onCreateViewHolder inflates the row, the holder binds its views through ButterKnife,
 * and onBindViewHolder fills them from the GoodsInfo at that position. The showBuy and showPrice
 * flags are read on every bind, and their setters do not notify the list, so a change appears only
 * when rows are rebound. A buy click passes login and identity checks before opening the purchase
 * screen with the goods id and buyType.
 */
package com.brivivia.android.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import app.util2.ActivityNavigator;

import app.ui.AppHelper;
import app.ui.TextViewUtils;

import toast.ToastUtils;

import app.price.PriceFormat;

import account.UserSession;

/**
 * 功能：交易市场 - 在售列表适配器
 */
public class FleaMarketListAdapter extends BaseRecyclerAdapter<GoodsInfo, FleaMarketListAdapter.AppViewHolder> {

    /**
     * Purchase type passed unchanged to the buy-role screen; the constructor sets it, but the
     * field is public and can be reassigned.
     */
    public int buyType;
    /**
     * The buy button is shown by default and the price is hidden.
     */
    public boolean showBuy = true;

    public boolean showPrice = false;

    public FleaMarketListAdapter(int buyType) {
        this.buyType = buyType;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_flea_market_list, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GoodsInfo appInfo = getItem(position);
        // A null item returns early, so a recycled row keeps whatever it showed before.
        if (appInfo == null) {
            return;
        }

        // The icon loads with the icon view's own context, and the placeholder shows while
        // loading.
        Glide.with(holder.mIvAppIcon.getContext()).load(appInfo.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT).placeholder(R.drawable.app_img_default_icon).into(holder.mIvAppIcon);

        holder.mTvAppName.setText(appInfo.getGameTitle());

        TextViewUtils.setSuffixLabel(holder.mTvSuffixTag, appInfo.getGameSuffixLabel());

        holder.mTvAppTypeClass.setText(appInfo.getClassName());
        holder.mTvAppFileSize.setText(AppHelper.formatFileSize(appInfo.getSize()));
        // The score row is hidden first so a recycled row never keeps the previous item's score.
        holder.mLayoutScore.setVisibility(View.GONE);

        try {
            // The score shows only when its string parses to a positive number. For example, "4.5"
            // shows, "0" stays hidden, and "abc" stays hidden through the NumberFormatException
            // caught below.
            if (appInfo.getScoreInfo() != null && !TextUtils.isEmpty(appInfo.getScoreInfo().getScore()) && Double.parseDouble(appInfo.getScoreInfo().getScore()) > 0) {
                holder.mLayoutScore.setVisibility(View.VISIBLE);
                holder.mTvScore.setText(appInfo.getScoreInfo().getScore());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.mTvDesc.setText(appInfo.getGoodsDesc());
        holder.mBtnBuy.setVisibility(showBuy ? View.VISIBLE : View.GONE);
        holder.mTvPrice.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        // The divider shows when either the buy button or the price shows, and is hidden only when
        // both are off.
        holder.mVLine.setVisibility(showBuy || showPrice ? View.VISIBLE : View.GONE);
        if (showPrice) {
            // The price is rendered as HTML so that only the currency sign and amount are colored
            // red.
            holder.mTvPrice.setText(Html.fromHtml("售价：<font color='#FF3D37'>¥" + PriceFormat.formatPrice(appInfo.getGoodsMoney()) + "</font>"));
        }
        // The listener is replaced on every bind, so a click uses the item now bound to this row
        // and not one from an earlier use of the view.
        holder.mBtnBuy.setOnClickListener(v -> {
            buyGoods(appInfo, v);
        });
    }

    /**
     * The checks run in order. Not logged in opens login and stops. Logged in with an identity
     * flag other than 1 opens identity collection. Otherwise the purchase screen opens. A null
     * user info skips the identity check and goes straight to purchase.
     */
    private void buyGoods(GoodsInfo goods, View view) {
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

        ActivityNavigator.openFleaBuyRoleDefault(goods.getGoodsId(), buyType);
    }

    /**
     * This only stores the flag; set it before the data loads, or refresh the list, for rows to
     * reflect it.
     */
    public void setShowBuy(boolean show) {
        this.showBuy = show;
    }

    public void setShowPrice(boolean show) {
        this.showPrice = show;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;

        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
        @BindView(R.id.tv_app_name)
        public TextView mTvAppName;
        @BindView(R.id.tv_app_type_class)
        public TextView mTvAppTypeClass;
        @BindView(R.id.tv_app_file_size)
        public TextView mTvAppFileSize;
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;
        @BindView(R.id.btn_buy)
        public AlphaButton mBtnBuy;
        @BindView(R.id.tv_price)
        public TextView mTvPrice;

        @BindView(R.id.v_line)
        public View mVLine;

        @BindView(R.id.tv_suffix_tag)
        public TextView mTvSuffixTag;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
