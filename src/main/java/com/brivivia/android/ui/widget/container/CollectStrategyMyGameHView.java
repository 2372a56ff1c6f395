/*
 * Shows a horizontal list of AppInfo rows, each with an icon, a name and a go button. Tapping a
 * row opens the game detail page, and tapping its go button opens strategy submission for that
 * app. The go button reaches its app only through the view tag set in onBindViewHolder.
 * ButterKnife fills the ViewHolder fields when each holder is constructed.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.divider.LinearDivider;
import com.bumptech.glide.Glide;

import app.util2.ActivityNavigator;

/**
 * 收藏的攻略页面-我的游戏
 */
public class CollectStrategyMyGameHView extends ItemCollectionView<AppInfo, RecyclerView.ViewHolder> {

    /**
     * One listener is shared by all rows. It reads the AppInfo from the clicked view's tag, which
     * is rewritten on each bind, so a recycled row opens the app it currently shows.
     */
    public OnClickListener goClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            AppInfo appInfo = (AppInfo) view.getTag();
            ActivityNavigator.openSubmitStrategy(appInfo.getAppId());
        }
    };

    public CollectStrategyMyGameHView(Context context) {
        super(context);
    }

    public CollectStrategyMyGameHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectStrategyMyGameHView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Lets RecyclerView prefetch up to six items when this list is nested inside another
        // scrolling RecyclerView.
        layoutManager.setInitialPrefetchItemCount(6);
        return layoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new LinearDivider(0, AppHelper.dpToPx(0), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, RecyclerView.ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<AppInfo, RecyclerView.ViewHolder>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The base binding runs before the row's fields are filled.
                super.onBindViewHolder(holder, position);
                // The cast holds because onCreateViewHolder below always creates this ViewHolder
                // type.
                CollectStrategyMyGameHView.ViewHolder viewHolder = (CollectStrategyMyGameHView.ViewHolder) holder;
                AppInfo appInfo = getItem(position);
                // A null item leaves the recycled row showing whatever it displayed last.
                if (appInfo != null) {
                    Glide.with(viewHolder.mIvIcon.getContext())
                            .load(appInfo.getIcon())
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(viewHolder.mIvIcon);

                    viewHolder.mTvGameName.setText(appInfo.getAppName());
                    // Welfare tips are hidden in every row of this list.
                    viewHolder.mTvWelfareTips.setVisibility(View.GONE);

                    // The tag and listener are set on every bind, so the shared goClickListener
                    // always reads this row's app.
                    viewHolder.mBtnGo.setTag(appInfo);
                    viewHolder.mBtnGo.setOnClickListener(goClickListener);
                }
            }

            @Override
            public CollectStrategyMyGameHView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflated with attachToRoot false because RecyclerView attaches item views
                // itself.
                return new CollectStrategyMyGameHView.ViewHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.app_item_collect_strategy_h_my_game_list, parent, false));
            }
        };
    }

    @Override
    public void onItemClick(int position, AppInfo entity) {
        // A null entity makes the tap do nothing.
        if (entity != null) {
            ActivityNavigator.openGameDetailByName(entity.getAppId(), entity.getAppName());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;

        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;

        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;

        @BindView(R.id.btn_go)
        public AlphaButton mBtnGo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the generated
            // ViewHolder_ViewBinding lookups.
            ButterKnife.bind(this, itemView);
        }
    }
}
