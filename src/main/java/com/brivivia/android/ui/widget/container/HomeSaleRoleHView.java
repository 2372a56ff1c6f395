/*
 * Shows goods in a horizontally scrolling row of cards on the home page by overriding
 * ItemCollectionView's hooks for the adapter, layout manager, item divider and item clicks. The
 * adapter inflates one card layout per holder. Each bind sets the card's left margin, loads the
 * image with Glide, and fills in the name, the current price and a struck-through old price. A
 * click opens the goods detail screen for the item's goods id and records an analytics event
 * carrying the same id.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.divider.LinearDivider;
import com.bumptech.glide.Glide;

import app.ui.AppHelper;
import app.util2.ActivityNavigator;
import stats.Analytics;

/**
 * 首页-角色出售横向列表
 */
public class HomeSaleRoleHView extends ItemCollectionView<GoodsInfo, HomeSaleRoleHView.ViewHolder> {

    public HomeSaleRoleHView(Context context) {
        super(context);
    }

    public HomeSaleRoleHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSaleRoleHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<GoodsInfo, HomeSaleRoleHView.ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<GoodsInfo, HomeSaleRoleHView.ViewHolder>() {

            @Override
            public void onBindViewHolder(ViewHolder vh, int position) {
                super.onBindViewHolder(vh, position);
                // The cast requires the card's parent in the item layout to be a LinearLayout. The
                // margin is set on every bind because holders are recycled, so a holder that last
                // showed position 0 drops back from 15dp to 3dp.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)vh.mCardView.getLayoutParams();
                if (position == 0) {
                    params.leftMargin = AppHelper.dpToPx(15.0F);
                } else {
                    params.leftMargin = AppHelper.dpToPx(3.0F);
                }
                final GoodsInfo item = getItem(position);
                // When the item is null nothing below runs, and the recycled views keep whatever
                // they showed before.
                if (item != null) {
                    // Loading through the application context keeps the request independent of the
                    // hosting activity's lifecycle. The placeholder shows while the image loads.
                    Glide.with(BaseApplication.getAppContext())
                            .load(item.getImgUrl())
                            .diskCacheStrategy(ImageOptions.DEFAULT)
                            .placeholder(R.drawable.ppx_img_default_image)
                            .into(vh.mIvBanner);
                    vh.mTvGameName.setText(item.getAppName());
                    vh.mTvPrice.setText("¥" + item.getGoodsMoney());
                    // OR-ing in the strike-through flag keeps the paint's other flags. Repeating
                    // it on each bind changes nothing further.
                    vh.mTvPriceOld.getPaint().setFlags(vh.mTvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // The int cast drops any fraction, so a total of 128.5 shows as ￥128. The
                    // current price above is printed as returned.
                    vh.mTvPriceOld.setText("￥" + (int)(item.getTotalPay()));
                }
            }

            @Override
            public HomeSaleRoleHView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(HomeSaleRoleHView.this.getContext()).inflate(R.layout.app_item_home_sale_role, parent, false));
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Prefetching four items lets the row prepare its first cards ahead of time when it is
        // nested inside another scrolling list.
        manager.setInitialPrefetchItemCount(4);
        return manager;
    }

    @Override
    public void onItemClick(int position, GoodsInfo data) {
        ActivityNavigator.openGoodsDetail(data.getGoodsId());
        Analytics.trackEventWithValue("ACTION_CLICK_HOME_ROLE_ITEM", data.getGoodsId());
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The divider is given 8dp and a transparent colour, so cards are separated by empty space
        // rather than a visible line.
        return new LinearDivider(0, AppHelper.dpToPx(8.0F), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_card)
        public CardView mCardView;
        @BindView(R.id.iv_banner)
        public ImageView mIvBanner;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.tv_price)
        public TextView mTvPrice;
        @BindView(R.id.tv_price_old)
        public TextView mTvPriceOld;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // HomeSaleRoleHView$ViewHolder_ViewBinding, so every listed id must exist in the
            // inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }

}
