/*
 * Shows recommended games as a horizontal list whose adapter reports one more item than the data
 * holds, so the last position is a trailing entry. getItemViewType marks that position as type 1,
 * onCreateViewHolder inflates a LastViewHolder for it and a ViewHolder for every other position,
 * and onBindViewHolder fills only the game cards. Card icons are sized from the screen width. Taps
 * go to onItemClick, which opens game details for an item or a main tab when none is given, while
 * the download button's start callback sends a separate analytics event.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import java.util.HashMap;

import app.util2.ActivityNavigator;
import stats.Analytics;
import stats.StatisticsAgent;
import app.ui.AppHelper;

/**
 * Description : 首页 福利游戏推荐横向列表
 */
public class HomeHeadRecGameHView extends ItemCollectionView<AppInfo, RecyclerView.ViewHolder> {

    public HomeHeadRecGameHView(Context context) {
        super(context);
    }

    public HomeHeadRecGameHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHeadRecGameHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, RecyclerView.ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<AppInfo, RecyclerView.ViewHolder>() {

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The trailing position has no game data and is skipped, and casting it to
                // ViewHolder would fail because it holds a LastViewHolder.
                if (position != getItemCount() - 1) {
                    HomeHeadRecGameHView.ViewHolder h = (HomeHeadRecGameHView.ViewHolder) holder;
                    try {
                        // If the screen size lookup or the layout params cast throws, the error is
                        // printed and the icon keeps whatever size and margin a recycled holder
                        // last had, while the image, texts and button below are still bound.
                        int screenWidth = AppHelper.getScreenSize()[0];
                        int horizontalPadding = AppHelper.dpToPx(19.0F);

                        ViewGroup.MarginLayoutParams iconParams = (ViewGroup.MarginLayoutParams) h.mIvIcon.getLayoutParams();
                        // Worked example: a 1080 px screen with dpToPx(19) = 57 gives (1080 - 285)
                        // / 4.1 = 193.9, truncated to a 193 px square icon.
                        int iconSize = (int) ((screenWidth-horizontalPadding*5)/4.1f);
                        iconParams.width = iconSize;
                        iconParams.height = iconSize;

                        // The first card gets the padding minus 3 dp as its left margin (57 - 9 =
                        // 48 px at the same density), later cards half the padding (28.5 truncated
                        // to 28 px).
                        if (position == 0) {
                            iconParams.leftMargin = horizontalPadding - AppHelper.dpToPx(3.0F);
                        } else {
                            iconParams.leftMargin = (int) (horizontalPadding / 2f);
                        }

                        // The name is capped at one character per 12 dp of icon width, so 193 / 36
                        // = 5 characters when dpToPx(12) = 36, and the filter truncates the text
                        // set below.
                        int maxNameLength = iconSize / AppHelper.dpToPx(12.0F);
                        InputFilter[] filters = {new InputFilter.LengthFilter(maxNameLength)};
                        h.mTvGameName.setFilters(filters);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A null item leaves a recycled card showing its previous icon, name and
                    // button state.
                    final AppInfo appInfo = getItem(position);
                    if (appInfo != null) {
                        Glide.with(h.mIvIcon.getContext())
                                .load(appInfo.getIcon())
                                .placeholder(R.drawable.app_img_default_icon)
                                .into(h.mIvIcon);
                        h.mTvGameName.setText(appInfo.getAppName());

                        // 福利提示
                        h.mTvWelfareTips.setVisibility(View.GONE);

                        // 分类标签
                        h.mTvClass.setText(appInfo.getMargeName());

                        // 下载按钮
                        h.mBtnMagic.setTag(appInfo);
                        h.mBtnMagic.refreshButtonState();
                        // Each bind installs a new callback capturing this card's appInfo, so a
                        // download started from a recycled card reports the game it now shows.
                        h.mBtnMagic.setDownLoadButtonStateCallBack(new MagicButton.DownloadButtonStateCallback() {
                            @Override
                            public void onStartDownload() {
                                reportDownloadClick(appInfo);
                            }
                        });
                    }
                }
            }

            // One extra slot for the trailing item, so an empty data list still gives a count of 1
            // and shows only that item.
            @Override
            public int getItemCount() {
                return super.getItemCount() + 1;
            }

            // With 3 games the count is 4, so position 3 is the trailing item (type 1) and
            // positions 0 to 2 are game cards (type 0).
            @Override
            public int getItemViewType(int position) {
                if (position == getItemCount() - 1) {
                    return 1;
                }

                return 0;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                if (viewType == 1) {
                    return new LastViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_home_common_last, parent, false));
                } else {
                    return new HomeHeadRecGameHView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_home_h_game_list, parent, false));
                }
            }

            // Sends the download-start event with the game's id and name in a fresh map; it is
            // called only from the button callback set during bind.
            private void reportDownloadClick(AppInfo appInfo) {
                HashMap<String, String> map = new HashMap<>();
                map.put("appID", appInfo.getAppId());
                map.put("appName", appInfo.getAppName());
                StatisticsAgent.trackEvent("NEW_ACTION_CLICK_DOWNLOAD_HOME_WELFARE_GAMES", map);
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Asks for 7 items to be prefetched when this horizontal list is nested inside another
        // RecyclerView.
        layoutManager.setInitialPrefetchItemCount(7);
        return layoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The divider is given 0 dp and a transparent colour, so the spacing between cards is set
        // by the left margins in onBindViewHolder.
        return new LinearDivider(0, AppHelper.dpToPx(0.0F), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        // A game tap logs to both Analytics and StatisticsAgent before opening the detail page,
        // passing the statistics event name along to it.
        if (appInfo != null) {
            Analytics.onAppEvent("ACTION_CLICK_WELFARE_REC_GAME", appInfo.getAppId(), appInfo.getAppName());
            HashMap<String, String> map = new HashMap<>();
            map.put("appID", appInfo.getAppId());
            map.put("appName", appInfo.getAppName());
            StatisticsAgent.trackEvent("NEW_ACTION_CLICK_HOME_WELFARE_GAMES", map);
            ActivityNavigator.openGameDetailNoAuto(appInfo.getAppId(), appInfo.getAppName(), 0, false, "NEW_ACTION_CLICK_HOME_WELFARE_GAMES", false);
        } else {
            // the trailing "more" item has no app info
            ActivityNavigator.openMainTabWithBundle(2, null);
        }
    }

    /**
     * Card holder for game positions, whose fields ButterKnife.bind fills through
     * HomeHeadRecGameHView$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;

        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;

        @BindView(R.id.tv_class)
        public TextView mTvClass;

        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;

        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the trailing item; its goto text and content layout are bound but never written
     * by onBindViewHolder, so they show what the layout defines.
     */
    public static class LastViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goto)
        public TextView mTvGoto;

        @BindView(R.id.layout_content)
        public LinearLayout mLayoutContent;

        public LastViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
