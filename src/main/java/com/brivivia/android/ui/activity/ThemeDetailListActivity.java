/*
 * Shows the app list for one topic whose id and title come from the intent. The nested
 * ThemeHeaderProvider inflates a header with an image. The presenter later passes an image URL to
 * onKeywordLoaded, which shows or hides that image. Time spent on the page is reported together
 * with the topic id.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.presenter.KeywordAppListPresenter;
import app.util2.ActivityNavigator;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.CommonAppRebateAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import stats.StatisticsAgent;
import listing.BaseEmptyView;

public class ThemeDetailListActivity extends BaseListActivity<KeywordAppListPresenter, AppInfo> implements KeywordAppListPresenter.KeywordAppListView {

    public String topicId;

    public String title;

    public ImageView headerImage;

    public View headerImageLayout;

    /**
     * Keeps the activity only through a SoftReference and falls back to the base header once the
     * activity has been collected.
     */
    public static class ThemeHeaderProvider extends BaseEmptyView<AppInfo> {

        public final SoftReference<ThemeDetailListActivity> activityRef;

        public ThemeHeaderProvider(ThemeDetailListActivity themeDetailListActivity) {
            super(themeDetailListActivity.recyclerView, themeDetailListActivity.listener);
            this.activityRef = new SoftReference<>(themeDetailListActivity);
        }

        @Override
        public View createHeaderView() {
            ThemeDetailListActivity themeDetailListActivity = this.activityRef.get();
            if (themeDetailListActivity == null) {
                return super.createHeaderView();
            }
            View headerView = LayoutInflater.from(themeDetailListActivity).inflate(R.layout.app_view_header_theme_detail, themeDetailListActivity.recyclerView, false);
            // onKeywordLoaded dereferences both fields, so the header must exist before the
            // image URL arrives.
            themeDetailListActivity.headerImage = headerView.findViewById(R.id.iv_image);
            themeDetailListActivity.headerImageLayout = headerView.findViewById(R.id.layout_img);
            return headerView;
        }
    }

    @Override
    public void reportDuration() {
        super.reportDuration();
        HashMap<String, String> hashMap = new HashMap<>();
        // If no id was passed in the intent, String.valueOf turns the null into the text "null".
        hashMap.put("topicID", String.valueOf(this.topicId));
        hashMap.put("duration", String.valueOf(this.duration));
        StatisticsAgent.onEvent("NEW_ACTION_DURATION_SPECIAL_TOPIC", hashMap);
    }

    @Override
    public void onKeywordLoaded(String imageUrl) {
        // An empty or null URL hides the whole image area rather than leaving a blank placeholder.
        if (TextUtils.isEmpty(imageUrl)) {
            this.headerImageLayout.setVisibility(View.GONE);
        } else {
            this.headerImageLayout.setVisibility(View.VISIBLE);
            // Loads through the application context, so the request follows the application's
            // lifecycle and not this activity's. The placeholder shows until the image arrives.
            Glide.with(BaseApplication.getAppContext()).load(imageUrl).diskCacheStrategy(ImageOptions.DEFAULT).placeholder(R.drawable.app_img_default_icon).into(this.headerImage);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Both extras are read before super.onCreate, so createPresenter already has topicId.
        this.topicId = getIntent().getStringExtra("intent_key_id");
        this.title = getIntent().getStringExtra("intent_key_title");
        super.onCreate(bundle);
        // A missing or empty title falls back to the generic topic-detail title.
        setTitle2(TextUtils.isEmpty(this.title) ? "专题详情" : this.title);
        this.recyclerView.setBackgroundResource(R.color.ppx_view_white);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new CommonAppRebateAdapter();
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new ThemeHeaderProvider(this);
    }

    @Override
    public KeywordAppListPresenter createPresenter() {
        return new KeywordAppListPresenter(this, this.topicId);
    }

    @Override
    public void onItemClick2(int position, AppInfo appInfo) {
        ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
    }
}
