/*
 * Shows the user's rebate application records using the base list activity. RebateRecordPage loads
 * the records, RebateHistoryAdapter renders them, and tapping one opens its detail screen. When
 * the list is empty, EmptyViewFactory supplies an intro layout; its text is the HTML history text
 * from the global rebate intro info, and the view is hidden when that text is missing. The factory
 * reaches the activity's recyclerView, listener and introView only through the static accessors at
 * the bottom. It holds the activity softly, so it falls back to the default empty view once the
 * activity has been reclaimed.
 */
package com.brivivia.android.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.RebateRecordPage;
import app.price.AppResources;
import app.util2.ActivityNavigator;
import listing.BaseEmptyView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.ui.adapter.RebateHistoryAdapter;

import java.lang.ref.SoftReference;

/**
 * 申请记录界面
 */

public class AppRebateHistoryActivity extends BaseListActivity<RebateRecordPage, RebateRecordInfo> implements RebateRecordPage.RebateRecordView {

    /**
     * Points at the intro text view of the most recently inflated empty layout; only setIntroView,
     * called from createEmptyView, assigns it.
     */
    public TextView introView;

    @Override
    public void initView() {
        // The base list setup runs first, so the title and the service icon listener are applied
        // to views it has already prepared.
        super.initView();
        setTitle2("申请记录");

        setViewClickListener(AppResources.IdRes.titleService, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openServiceCenter2();
            }
        });
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<RebateRecordInfo, ?> createAdapter() {
        return new RebateHistoryAdapter();
    }

    /**
     * The factory reads recyclerView and listener in its constructor, so it gets whatever values
     * they hold when this method is called.
     */
    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new EmptyViewFactory(this);
    }

    @Override
    public RebateRecordPage createPresenter() {
        return new RebateRecordPage(this);
    }

    @Override
    public void onItemClick2(int pos, RebateRecordInfo itemData) {
        // pos is not used; only the tapped record is handed to the detail screen.
        ActivityNavigator.openRebateApplyDetail(itemData);
    }

    /**
     * Builds the empty-state view for the record list and fills its intro text from the global
     * config each time it is created.
     */
    public static class EmptyViewFactory extends BaseEmptyView<RebateRecordInfo> {

        /**
         * A soft reference lets the activity be reclaimed while the factory lives on, so every use
         * must handle a null result.
         */
        public final SoftReference<AppRebateHistoryActivity> activityRef;

        public EmptyViewFactory(AppRebateHistoryActivity activity) {
            // The recycler view and page-state listener are read through the outer class's static
            // accessors and handed to the base empty view.
            super(getRecyclerView(activity), getPageState(activity));
            setEmptyTips("暂无申请记录");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            AppRebateHistoryActivity activity = activityRef.get();
            if (activity == null) {
                // With the activity gone there is no context to inflate the intro layout, so the
                // base default view is used instead.
                return super.createEmptyView();
            } else {
                // The layout is inflated without a parent, and its intro view is stored on the
                // activity so that getIntroView below returns this same view.
                View layout = LayoutInflater.from(activity).inflate(AppResources.LayoutRes.layoutRebateIntro, null);
                setIntroView(activity, layout.findViewById(AppResources.IdRes.tvRebateIntro));
                RebateIntroInfo rebateIntroInfo = SdkGlobalConfig.getInstance().getRebateIntroInfo();
                // Both a missing info object and an empty history string hide the intro view,
                // leaving only the layout itself.
                if (rebateIntroInfo != null && !TextUtils.isEmpty(rebateIntroInfo.getHistory())) {
                    getIntroView(activity).setVisibility(View.VISIBLE);
                    getIntroView(activity).setText(Html.fromHtml(rebateIntroInfo.getHistory()));
                } else {
                    getIntroView(activity).setVisibility(View.GONE);
                }
                return layout;
            }
        }
    }

    public static RecyclerView getRecyclerView(AppRebateHistoryActivity activity) {
        return activity.recyclerView;
    }

    public static ListDataOps.DataOpListener getPageState(AppRebateHistoryActivity activity) {
        return activity.listener;
    }

    public static TextView getIntroView(AppRebateHistoryActivity activity) {
        return activity.introView;
    }

    /**
     * Stores the view on the activity and returns the stored value, so a caller can chain on it.
     */
    public static TextView setIntroView(AppRebateHistoryActivity activity, TextView introView) {
        activity.introView = introView;
        return activity.introView;
    }
}
