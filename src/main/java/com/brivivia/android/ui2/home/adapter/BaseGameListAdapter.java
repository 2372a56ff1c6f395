/*
 * Binds game entries into home-page list rows that can use either of two item layouts, a regular
 * one and a small-icon one, chosen by whichever ViewBinding a subclass returns from createBinding.
 * onBindViewHolder fills the name, icon, tagline, subtitle, discount and rebate tags, then runs
 * the rank tag, recommend badge, rank badge and time binders in that order. The constructor flags
 * and the mutable showTime field decide which of those optional parts appear. The nested
 * AppViewHolder hides the layout choice behind getters, so the bind code never needs to know which
 * layout it got.
 */
package com.brivivia.android.ui2.home.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemHomeGameListBinding;
import com.brivivia.android.databinding.AppItemHomeSmallIconGameListBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.NewTagsLayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.AppRankInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util2.ActivityNavigator;
import app.util2.ChannelUtils;

import app.ui.TextViewUtils;

public abstract class BaseGameListAdapter extends BaseScrollTextAdapter<AppInfo, BaseGameListAdapter.AppViewHolder> {

    /**
     * Switches every row between an opening-time line and the status tag; bindTime reads it on
     * each bind, so changing it only affects rows bound afterwards.
     */
    public boolean showTime = false;
    /**
     * Formats only hour and minute with a fixed suffix, so a second-based open time of 1 hour 5
     * minutes past midnight renders as 01:05 followed by the suffix.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm 开服");
    public final boolean initFlag = ChannelUtils.isSpecialChannel();
    public final boolean showRecommendRank;
    /** 显示榜单名次 */
    public final boolean showRankNumber;
    /** 显示排行标签 */
    public final boolean showRankTag;

    /**
     * Keeps the rank-number column hidden and the rank tag shown, delegating to the four-argument
     * constructor.
     */
    public BaseGameListAdapter(boolean showRecommendRank, RecyclerView recyclerView) {
        this(showRecommendRank, recyclerView, false, true);
    }

    public BaseGameListAdapter(boolean showRecommendRank, RecyclerView recyclerView, boolean showRankNumber, boolean showRankTag) {
        super(recyclerView);
        this.showRecommendRank = showRecommendRank;
        this.showRankNumber = showRankNumber;
        this.showRankTag = showRankTag;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The subclass picks the layout here, and AppViewHolder only recognises the regular or
        // small-icon binding types; any other binding leaves the holder without a binding and
        // onBindViewHolder then skips the row.
        ViewBinding binding = createBinding(parent);
        return new AppViewHolder(binding);
    }

    public abstract ViewBinding createBinding(ViewGroup parent);

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final AppInfo data = getItem(position);
        // hasBinding guards every getter below, because each getter returns null when neither
        // binding type was set.
        if (data != null && holder.hasBinding()) {
            // Stops any marquee left running from the row this recycled holder showed before,
            // before the new name is set.
            holder.getMarqueeView().stopMarquee();
            holder.getMarqueeView().setText(data.getAppName());
            // Loading through the application context ties the request to the app rather than to
            // an Activity; the placeholder shows until the icon arrives or when the URL fails.
            com.bumptech.glide.Glide
                    .with(BaseApplication.getAppContext())
                    .load(data.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.getIconView());

            bindTagline(holder, data);
            bindSubtitle(holder, data);
            TextViewUtils.setDiscountText(holder.getInfoView(), data.getDiscount());
            // Touch handling in the tag row is turned off so taps fall through to the row itself.
            holder.getTagsLayout().setNeedDealTouchEvent(false);
            holder.getTagsLayout().setTags(data.getRebateTag());

            // 排行标签
            bindRankTag(holder, data);
            // 推荐角标 / 左侧榜单角标
            bindRecommendBadge(holder, data, position);
            bindRankBadge(holder, data, position);

            // Runs last because in time mode it hides the tag container that the earlier status
            // binding would otherwise show.
            bindTime(holder, data);
        }
    }

    /**
     * In time mode the open time is treated as seconds and multiplied by 1000L in long arithmetic
     * to get Date milliseconds; otherwise the status tag is bound and the date view is hidden.
     */
    public final void bindTime(@NonNull AppViewHolder holder, AppInfo data) {
        if (showTime) {
            holder.getTagContainer().setVisibility(View.GONE);
            holder.getDateView().setText(dateFormat.format(new Date(data.getOpenTime() * 1000L)));
            holder.getDateView().setVisibility(View.VISIBLE);
        } else {
            TextViewUtils.bindStatusTag(holder.getTagContainer(), holder.getStatusView(), data);
            holder.getDateView().setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tagline view only when the suffix label is non-empty, so null and "" both hide it.
     */
    public static void bindTagline(@NonNull AppViewHolder holder, AppInfo data) {
        if (!TextUtils.isEmpty(data.getGameSuffixLabel())) {
            holder.getTagLineView().setVisibility(View.VISIBLE);
            holder.getTagLineView().setText(data.getGameSuffixLabel());
        } else {
            holder.getTagLineView().setVisibility(View.GONE);
        }
    }

    /**
     * Visibility and text are set together so a recycled row with an empty name never keeps an
     * earlier subtitle visible.
     */
    public static void bindSubtitle(@NonNull AppViewHolder holder, AppInfo data) {
        holder.getTitleView().setVisibility(TextUtils.isEmpty(data.getMargeName()) ? View.GONE : View.VISIBLE);
        holder.getTitleView().setText(data.getMargeName());
    }

    /**
     * 排行标签 if 有
     */
    public final void bindRankTag(AppViewHolder holder, AppInfo appInfo) {
        // Each of three checks hides the container and returns early: the tag is disabled, there
        // is no rank info, or the label is empty. The container is shown only when all three pass.
        if (!showRankTag) {
            holder.getRankTagContainer().setVisibility(View.GONE);
            return;
        }
        final AppRankInfo appRankInfo = appInfo.getAppRankInfo();
        if (appRankInfo == null) {
            holder.getRankTagContainer().setVisibility(View.GONE);
            return;
        }
        final String label = appRankInfo.getLabel();
        if (TextUtils.isEmpty(label)) {
            holder.getRankTagContainer().setVisibility(View.GONE);
            return;
        }

        holder.getRankTagContainer().setVisibility(View.VISIBLE);
        final TextView rankTagView = holder.getRankTagView();
        final View rankTagContainer = holder.getRankTagContainer();
        rankTagView.setText(label);
        // The listener captures this row's rank info, so a recycled holder gets a new listener on
        // each bind with the current item's data.
        rankTagContainer.setOnClickListener((view) -> {
            openRankPage(appRankInfo, view);
        });
    }

    /**
     * 左侧榜单名次
     */
    public final void bindRankBadge(AppViewHolder holder, AppInfo data, int position) {
        // When the rank column is off, the whole container is hidden and none of the inner views
        // are touched.
        if (!showRankNumber) {
            holder.getRankBadgeContainer().setVisibility(View.GONE);
            return;
        }
        holder.getRankBadgeContainer().setVisibility(View.VISIBLE);
        // Position is zero-based: rows from index 3 onward show a number, for example position 3
        // shows "4", while positions 0 to 2 get one of three medal images instead of text.
        if (position > 2) {
            holder.getRankBadgeView().setVisibility(View.GONE);
            holder.getRankNumberView().setVisibility(View.VISIBLE);
            holder.getRankNumberView().setText(position + 1 + "");
        } else {
            // The null-data check applies only to the top three rows; numbered rows are drawn even
            // without data.
            if (data == null) {
                holder.getRankBadgeContainer().setVisibility(View.GONE);
                return;
            }
            holder.getRankBadgeView().setVisibility(View.VISIBLE);
            holder.getRankNumberView().setVisibility(View.GONE);
            if (position == 0) {
                holder.getRankBadgeView().setImageResource(R.drawable.app_ic_home_recommend_left_rank_one);
            } else if (position == 1) {
                holder.getRankBadgeView().setImageResource(R.drawable.app_ic_home_recommend_left_rank_two);
            } else if (position == 2) {
                holder.getRankBadgeView().setImageResource(R.drawable.app_ic_home_recommend_left_rank_three);
            } else {
                holder.getRankBadgeView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 推荐角标
     */
    public final void bindRecommendBadge(AppViewHolder holder, AppInfo data, int position) {
        // With the flag off, the badge's visibility is left as it is rather than hidden.
        if (!showRecommendRank) {
            return;
        }
        // Only adapter positions 0, 1 and 2 get a corner badge image; every later position hides
        // it, so recycled holders don't keep a top-three badge.
        if (position > 2) {
            holder.getRecommendRankView().setVisibility(View.GONE);
        } else {
            if (data == null) {
                holder.getRecommendRankView().setVisibility(View.GONE);
                return;
            }
            holder.getRecommendRankView().setVisibility(View.VISIBLE);
            if (position == 0) {
                holder.getRecommendRankView().setImageResource(R.drawable.app_ic_home_recommend_rank_one);
            } else if (position == 1) {
                holder.getRecommendRankView().setImageResource(R.drawable.app_ic_home_recommend_rank_two);
            } else if (position == 2) {
                holder.getRecommendRankView().setImageResource(R.drawable.app_ic_home_recommend_rank_three);
            } else {
                holder.getRecommendRankView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the arguments for the main-tab navigation, passing -1 as the class id when no rank
     * info is given.
     */
    public static void openRankPage(AppRankInfo appRankInfo, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("subTabType", 4);
        bundle.putInt("appRankClassId", appRankInfo == null ? -1 : appRankInfo.getId());
        ActivityNavigator.openMainTabWithBundle(1, bundle);
    }

    /**
     * Takes effect only on later binds, so callers must rebind the rows (for example by notifying
     * the adapter) to update views already shown.
     */
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * Wraps one of two layout bindings; the constructor sets at most one of the two fields.
     */
    public static class AppViewHolder extends
            BaseScrollTextAdapter.AppViewHolder {
        /**
         * Set only for the regular layout and null otherwise; every getter checks it before
         * smallIconBinding.
         */
        public AppItemHomeGameListBinding binding;
        public AppItemHomeSmallIconGameListBinding smallIconBinding;

        /**
         * Checks the small-icon type first; a binding of any other type leaves both fields null.
         */
        public AppViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            if (binding instanceof AppItemHomeSmallIconGameListBinding) {
                smallIconBinding = (AppItemHomeSmallIconGameListBinding) binding;
            } else if (binding instanceof AppItemHomeGameListBinding) {
                this.binding = (AppItemHomeGameListBinding) binding;
            }
        }

        /**
         * Each getter follows the same pattern: it returns the matching view from whichever
         * binding is set and returns null when neither is.
         */
        @Override
        public MarqueeTextView getMarqueeView() {
            if (binding != null) {
                return binding.tvGameName;
            } else if (smallIconBinding != null) {
                return smallIconBinding.tvGameName;
            }
            return null;
        }

        public ImageView getRecommendRankView() {
            if (binding != null) {
                return binding.ivRecommendRank;
            } else if (smallIconBinding != null) {
                return smallIconBinding.ivRecommendRank;
            }
            return null;
        }

        public ImageView getRankBadgeView() {
            if (binding != null) {
                return binding.ivRankBadge;
            } else if (smallIconBinding != null) {
                return smallIconBinding.ivRankBadge;
            }
            return null;
        }

        public ImageView getIconView() {
            if (binding != null) {
                return binding.ivIcon;
            } else if (smallIconBinding != null) {
                return smallIconBinding.ivIcon;
            }
            return null;
        }

        public View getRankBadgeContainer() {
            if (binding != null) {
                return binding.layoutRankBadge;
            } else if (smallIconBinding != null) {
                return smallIconBinding.layoutRankBadge;
            }
            return null;
        }

        public View getTagContainer() {
            if (binding != null) {
                return binding.layoutTag;
            } else if (smallIconBinding != null) {
                return smallIconBinding.layoutTag;
            }
            return null;
        }

        public View getRankTagContainer() {
            if (binding != null) {
                return binding.layoutRankTag;
            } else if (smallIconBinding != null) {
                return smallIconBinding.layoutRankTag;
            }
            return null;
        }

        public NewTagsLayout getTagsLayout() {
            if (binding != null) {
                return binding.viewTags;
            } else if (smallIconBinding != null) {
                return smallIconBinding.viewTags;
            }
            return null;
        }

        public TextView getRankNumberView() {
            if (binding != null) {
                return binding.tvRankNumber;
            } else if (smallIconBinding != null) {
                return smallIconBinding.tvRankNumber;
            }
            return null;
        }

        public TextView getTitleView() {
            if (binding != null) {
                return binding.tvTitle;
            } else if (smallIconBinding != null) {
                return smallIconBinding.tvTitle;
            }
            return null;
        }

        public TextView getInfoView() {
            if (binding != null) {
                return binding.tvInfo;
            } else if (smallIconBinding != null) {
                return smallIconBinding.tvInfo;
            }
            return null;
        }

        public TextView getDateView() {
            if (binding != null) {
                return binding.tvDate;
            } else if (smallIconBinding != null) {
                return smallIconBinding.tvDate;
            }
            return null;
        }

        public TextView getRankTagView() {
            if (binding != null) {
                return binding.tvRankTag;
            } else if (smallIconBinding != null) {
                return smallIconBinding.tvRankTag;
            }
            return null;
        }

        public TextView getStatusView() {
            if (binding != null) {
                return binding.tvStatus;
            } else if (smallIconBinding != null) {
                return smallIconBinding.tvStatus;
            }
            return null;
        }

        public TextView getTagLineView() {
            if (binding != null) {
                return binding.tvTagLine;
            } else if (smallIconBinding != null) {
                return smallIconBinding.tvTagLine;
            }
            return null;
        }

        /**
         * onBindViewHolder checks this before calling any getter, because all of them return null
         * when it is false.
         */
        public boolean hasBinding() {
            return binding != null || smallIconBinding != null;
        }
    }
}
