/*
 * Shows recommended games in a grid with a fixed number of columns. The constructor derives each
 * cell's width and a right margin for the tips text from the screen size. Binding applies that
 * margin, fills name and icon, and stores the AppInfo on the root layout for the click handler.
 * The tips text is filled but then hidden on every bind.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.util2.ActivityNavigator;

import app.price.DeviceUtil;

import base.ListAdapterBase;

public class SearchRecommendAdapter extends ListAdapterBase<AppInfo, SearchRecommendAdapter.ViewHolder> {
    public int itemWidth;
    public int tipsRightMargin;
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The AppInfo is stored with the root layout's id as tag key, so it is read back with
            // that same key rather than as the plain tag.
            AppInfo appInfo = (AppInfo) view.getTag(view.getId());
            ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
        }
    };

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.ll_rootview)
        public RelativeLayout mLlRootview;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public SearchRecommendAdapter(int columns) {
        // Integer division of the first value from getScreenSize; a columns value of zero throws
        // ArithmeticException.
        int width = DeviceUtil.getScreenSize()[0] / columns;
        this.itemWidth = width;
        // Half the space left beside a 52dp span, minus 15dp: a 270px cell with dpToPx(52)=156 and
        // dpToPx(15)=45 gives (270-156)/2-45 = 12px, and narrow cells can make it negative.
        this.tipsRightMargin = ((width - DeviceUtil.dpToPx(52.0f)) / 2) - DeviceUtil.dpToPx(15.0f);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        ((LinearLayout.LayoutParams) viewHolder.mTvWelfareTips.getLayoutParams()).rightMargin = this.tipsRightMargin;
        AppInfo appInfo = getItem(position);
        if (appInfo != null) {
            // Concatenating "" turns a null name into the text "null" instead of passing null to
            // setText.
            viewHolder.mTvGameName.setText(appInfo.getAppName() + "");
            Glide.with(viewHolder.mIvIcon.getContext()).load(appInfo.getIcon()).placeholder(R.drawable.app_img_default_icon).into(viewHolder.mIvIcon);
            viewHolder.mTvWelfareTips.setText(appInfo.getSimpleCouponIntro() + "");
            viewHolder.mLlRootview.setTag(viewHolder.mLlRootview.getId(), appInfo);
            viewHolder.mLlRootview.setOnClickListener(this.itemClickListener);
        }
        viewHolder.mTvWelfareTips.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_search_recommend_game, viewGroup, false));
    }
}
