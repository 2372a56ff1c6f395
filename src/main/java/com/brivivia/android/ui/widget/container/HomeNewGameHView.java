/*
 * Shows upcoming games in a horizontal list of cards that share one holder type. onBindViewHolder
 * sets each card's left margin by position, then fills the icon, class, name, a formatted launch
 * time, the download button and the booking count from the AppInfo. Tapping a card opens the
 * game's detail page by id and name.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.divider.LinearDivider;
import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util2.ActivityNavigator;
import app.ui.AppHelper;

/**
 * Description : 新游预告 列表
 */
public class HomeNewGameHView extends ItemCollectionView<AppInfo, HomeNewGameHView.ViewHolder> {

    public HomeNewGameHView(Context context) {
        super(context);
    }

    public HomeNewGameHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewGameHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, HomeNewGameHView.ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<AppInfo, HomeNewGameHView.ViewHolder>() {

            @Override
            public void onBindViewHolder(@NonNull HomeNewGameHView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) holder.mCardView.getLayoutParams();
                // The first card is inset 15 dp and every later card 3 dp; the margin is
                // reassigned on every bind because holders are recycled across positions.
                if (position == 0) {
                    cardParams.leftMargin = AppHelper.dpToPx(15.0F);
                } else {
                    cardParams.leftMargin = AppHelper.dpToPx(3.0F);
                }

                final AppInfo appInfo = getItem(position);
                // A null item skips all content, leaving a recycled card with its previous game's
                // texts.
                if (appInfo != null) {
                    Glide.with(holder.mIvIcon.getContext())
                            .load(appInfo.getIcon())
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(holder.mIvIcon);
                    holder.mTvWelfareTips.setVisibility(TextUtils.isEmpty(appInfo.getSimpleCouponIntro()) ? View.GONE : View.VISIBLE);
                    holder.mTvWelfareTips.setText(appInfo.getSimpleCouponIntro());
                    holder.mTvClass.setText(appInfo.getMargeName());
                    holder.mTvGameName.setText(appInfo.getAppName());

                    // Only ASCII letters are pattern letters in SimpleDateFormat, so the Chinese
                    // characters print literally around month, day, hour and minute, and the
                    // device's default time zone applies.
                    DateFormat format = new SimpleDateFormat("MM月dd日 HH:mm上线");
                    // getOpenTime is treated as seconds and scaled to milliseconds, and the L
                    // suffix keeps the product in long arithmetic so it cannot wrap at the int
                    // limit.
                    holder.mTvTime.setText(format.format(new Date(appInfo.getOpenTime() * 1000L)));
                    holder.mBtnMagic.setShowLeftDrawable(true);
                    holder.mBtnMagic.setTag(appInfo);
                    holder.mBtnMagic.refreshButtonState();
                    // The count is joined to a fixed suffix by string concatenation, so a count of
                    // 120 shows as 120 followed by that suffix.
                    holder.mTvBookCount.setText(appInfo.getWarmUpCount() + "人已预约");
                }
                // Runs after the item check, and also for a null item, so the welfare tip always
                // ends hidden whatever the coupon-intro check chose.
                holder.mTvWelfareTips.setVisibility(View.GONE);
            }

            @NonNull
            @Override
            public HomeNewGameHView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflates with this view's context rather than the parent's and without attaching
                // to the parent, as RecyclerView requires for item views.
                return new HomeNewGameHView.ViewHolder(LayoutInflater.from(HomeNewGameHView.this.getContext()).inflate(R.layout.app_item_home_new_game, parent, false));
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Requests 7 prefetched items when nested inside another RecyclerView.
        layoutManager.setInitialPrefetchItemCount(7);
        return layoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        float dp8 = 8.0F;
        // The divider size is 8 dp converted to pixels, drawn in a transparent colour so only the
        // gap shows.
        return new LinearDivider(0, AppHelper.dpToPx(dp8), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        // Opens the detail page with the tapped item's id and name.
        ActivityNavigator.openGameDetailByName(appInfo.getAppId() , appInfo.getAppName());
    }

    /**
     * Card holder whose eight fields ButterKnife.bind fills through
     * HomeNewGameHView$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_card)
        public CardView mCardView;

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;

        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;

        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;

        @BindView(R.id.tv_class)
        public TextView mTvClass;

        @BindView(R.id.tv_time)
        public TextView mTvTime;

        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;

        @BindView(R.id.tv_book_count)
        public TextView mTvBookCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
