/*
 * Shows games with an upcoming server opening as a horizontal list of cards. onBindViewHolder
 * fills each card from its AppInfo and, from the first ServerInfo, fills the time text, server
 * name and a notify button that also receives the stored serverTime. setServerTime only stores
 * that value, so it has to be set before cards are bound, or those binds pass 0. Tapping a card
 * opens the game's detail page and logs an event with the app id.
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
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.ui.widget.button.AffairsNotifyButton;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.divider.LinearDivider;
import com.bumptech.glide.Glide;

import app.util2.ActivityNavigator;
import stats.Analytics;
import app.ui.AppHelper;

/**
 * Description : 开新服预告 列表
 */
public class HomeNewServerHView extends ItemCollectionView<AppInfo, HomeNewServerHView.ViewHolder> {

    /**
     * Server clock taken as seconds and scaled to milliseconds when passed to the notify button;
     * it stays 0 until setServerTime is called.
     */
    private long serverTime;

    public HomeNewServerHView(Context context) {
        super(context);
    }

    public HomeNewServerHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewServerHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, HomeNewServerHView.ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<AppInfo, HomeNewServerHView.ViewHolder>() {

            @Override
            public void onBindViewHolder(@NonNull HomeNewServerHView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) holder.mCardView.getLayoutParams();
                // The first card is inset 15 dp and later cards 3 dp, reassigned on each bind
                // because holders move between positions.
                if (position == 0) {
                    cardParams.leftMargin = AppHelper.dpToPx(15.0F);
                } else {
                    cardParams.leftMargin = AppHelper.dpToPx(3.0F);
                }

                final AppInfo appInfo = getItem(position);
                // A null item skips all content, so a recycled card keeps its previous game's
                // texts and button.
                if (appInfo != null) {
                    Glide.with(holder.mIvIcon.getContext())
                            .load(appInfo.getIcon())
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(holder.mIvIcon);
                    holder.mTvWelfareTips.setVisibility(TextUtils.isEmpty(appInfo.getSimpleCouponIntro()) ? View.GONE : View.VISIBLE);
                    holder.mTvWelfareTips.setText(appInfo.getSimpleCouponIntro());
                    holder.mTvClass.setText(appInfo.getMargeName());
                    holder.mTvGameName.setText(appInfo.getAppName());
                    // Only the first server in the list is shown. With a null or empty list, this
                    // bind clears the time and server name and hides the notify button.
                    if (appInfo.getServerList() != null && appInfo.getServerList().size() > 0) {
                        ServerInfo serverInfo = appInfo.getServerList().get(0);
                        holder.mAffairsNotifyButton.setVisibility(View.VISIBLE);
                        holder.mTvTime.setText(serverInfo.getTimeDesc());
                        holder.mTvServer.setText(serverInfo.getServerName());
                        // A serverTime of 1,700 s is passed as 1,700,000 ms, and the L suffix
                        // keeps this product in long arithmetic.
                        holder.mAffairsNotifyButton.setData(serverInfo, serverTime * 1000L, appInfo);
                        holder.mAffairsNotifyButton.setShowLeftDrawable(true);
                        holder.mAffairsNotifyButton.refreshState();
                    } else {
                        holder.mTvTime.setText("");
                        holder.mTvServer.setText("");
                        holder.mAffairsNotifyButton.setVisibility(View.GONE);
                    }
                }
                // Applied after the item check and for null items too, so the welfare tip is
                // hidden after every bind regardless of the coupon intro.
                holder.mTvWelfareTips.setVisibility(View.GONE);
            }

            @NonNull
            @Override
            public HomeNewServerHView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated with this view's context and not attached to the parent, as
                // RecyclerView requires for item views.
                return new HomeNewServerHView.ViewHolder(LayoutInflater.from(HomeNewServerHView.this.getContext()).inflate(R.layout.app_item_home_new_server, parent, false));
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Requests 4 prefetched items when this list is nested inside another RecyclerView.
        layoutManager.setInitialPrefetchItemCount(4);
        return layoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        float dp8 = 8.0F;
        // An 8 dp divider in a transparent colour, so it only adds space.
        return new LinearDivider(0, AppHelper.dpToPx(dp8), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        ActivityNavigator.openGameDetailByName(appInfo.getAppId() , appInfo.getAppName());
        // The analytics event is sent after navigation is requested and carries only the app id.
        Analytics.onEvent("ACTION_CLICK_HOME_OPEN_SERVER_ITEM", appInfo.getAppId());
    }

    /**
     * Stores the value without rebinding, so cards already on screen keep the old time until they
     * are bound again.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Card holder whose eight fields ButterKnife.bind fills through
     * HomeNewServerHView$ViewHolder_ViewBinding.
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
        @BindView(R.id.tv_server)
        public TextView mTvServer;

        @BindView(R.id.btn_affairs_notify)
        public AffairsNotifyButton mAffairsNotifyButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
