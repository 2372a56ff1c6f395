/*
 * Shows a list of StrategyAppInfo entries, each drawn from its inner AppInfo: icon, score, title,
 * suffix tag, class name, file size and rebate tags. The entry's hasLogin value decides the action
 * button. A value of 1 shows the go button, which opens strategy submission; any other value shows
 * the MagicButton refreshed for that app. Tapping a row opens the game detail page. The adapter
 * uses this class's own ViewHolder and is cast to the generic type the parent class declares.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppHelper;
import app.ui.TextViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.adapter.SdkCouponListAdapter;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;

import app.util2.ActivityNavigator;

/**
 * 收藏的攻略页面-推荐游戏
 */
public class CollectStrategyRecGameVView extends ItemCollectionView<StrategyAppInfo, SdkCouponListAdapter.AppViewHolder> {

    /**
     * Shared by all rows. It reads the AppInfo tag, which is set on the go button only when
     * hasLogin is 1.
     */
    public OnClickListener goClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            AppInfo appInfo = (AppInfo) view.getTag();
            ActivityNavigator.openSubmitStrategy(appInfo.getAppId());
        }
    };

    public CollectStrategyRecGameVView(Context context) {
        super(context);
    }

    public CollectStrategyRecGameVView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectStrategyRecGameVView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BaseRecyclerAdapter<StrategyAppInfo, SdkCouponListAdapter.AppViewHolder> createAdapter() {
        // The adapter's holder type is this class's ViewHolder, not
        // SdkCouponListAdapter.AppViewHolder. The double cast through the raw type bypasses the
        // generic check. At runtime every holder is this ViewHolder.
        return (BaseRecyclerAdapter<StrategyAppInfo, SdkCouponListAdapter.AppViewHolder>) (BaseRecyclerAdapter) new BaseRecyclerAdapter<StrategyAppInfo, CollectStrategyRecGameVView.ViewHolder>() {
            @Override
            public void onBindViewHolder(CollectStrategyRecGameVView.ViewHolder holder, int position) {
                // The base binding runs before this row's views are filled.
                super.onBindViewHolder(holder, position);
                StrategyAppInfo strategyAppInfo = getItem(position);
                // An entry whose inner AppInfo is null leaves the recycled row showing its
                // previous contents.
                AppInfo appInfo = strategyAppInfo.getAppInfo();
                if (appInfo != null) {

                    // Loads through the application context, so the request is not tied to this
                    // view's lifecycle.
                    Glide.with(BaseApplication.getAppContext())
                            .load(appInfo.getIcon())
                            .diskCacheStrategy(ImageOptions.DEFAULT)
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(holder.mIvAppIcon);
                    TextViewUtils.bindScore(holder.mLayoutScore, holder.mTvScore, appInfo);

                    holder.mTvGameName.setText(appInfo.getGameTitle());
                    TextViewUtils.bindSuffixTag(holder.mTvSuffixTag, appInfo.getGameSuffixLabel());

                    // 隐藏标签
                    holder.mTagInfosLayout.setVisibility(View.GONE);
                    // The class label is hidden when the name is empty but its text is still set,
                    // so a recycled row never keeps an old name.
                    holder.mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
                    holder.mTvClass.setText(appInfo.getMargeName());

                    // Sizes below 1 hide the label: 0 hides it, and 1 shows it formatted by
                    // formatMegabytes.
                    holder.mTvFileSize.setVisibility(appInfo.getSize() < 1L ? View.GONE : View.VISIBLE);
                    holder.mTvFileSize.setText(AppHelper.formatMegabytes(appInfo.getSize()));


                    holder.mTagsLayout.setTags(appInfo.getRebateTag());

                    // Only exactly 1 selects the go button; any other value, including 0, shows
                    // the MagicButton.
                    if (strategyAppInfo.getHasLogin() == 1) {
                        holder.mBtnMagic.setVisibility(View.GONE);
                        holder.mBtnGo.setVisibility(View.VISIBLE);
                        holder.mBtnGo.setTag(appInfo);
                        holder.mBtnGo.setOnClickListener(goClickListener);
                    } else {
                        holder.mBtnMagic.setVisibility(View.VISIBLE);
                        holder.mBtnGo.setVisibility(View.GONE);
                        holder.mBtnMagic.setTag(appInfo);
                        // The tag is assigned first and the state refreshed on every bind, because
                        // holders are recycled across rows.
                        holder.mBtnMagic.refreshButtonState();
                    }

                }
            }

            @Override
            public CollectStrategyRecGameVView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflated with this view's own context rather than the parent's; attachToRoot is
                // false because RecyclerView adds the view itself.
                return new CollectStrategyRecGameVView.ViewHolder(LayoutInflater
                        .from(CollectStrategyRecGameVView.this.getContext())
                        .inflate(R.layout.app_item_collect_rec_game, parent, false));
            }
        };
    }

    @Override
    public void onItemClick(int position, StrategyAppInfo entity) {
        // A tap on an entry with no inner AppInfo does nothing.
        AppInfo appInfo = entity.getAppInfo();
        if (appInfo != null) {
            ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;

        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;

        @BindView(R.id.tv_score)
        public TextView mTvScore;

        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;

        @BindView(R.id.taginfos_layout)
        public TagInfosLayout mTagInfosLayout;

        @BindView(R.id.tags_layout)
        public TagsLayout mTagsLayout;

        @BindView(R.id.tv_class)
        public TextView mTvClass;

        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;

        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;

        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;

        @BindView(R.id.btn_go)
        public AlphaButton mBtnGo;

        @BindView(R.id.tv_suffix_tag)
        public TextView mTvSuffixTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
