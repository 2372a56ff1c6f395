/*
 * Lists rebates the user can apply for, paged through RebateActionListener. A header shows the
 * configured intro text and a tips collection. RebateEmptyHolder inflates that header and writes
 * its views into the fragment through the static bind methods, and updateTips fills them. On the
 * first page, the first item's pay time is cached in a static field. Applying either goes straight
 * to the apply screen or first asks whether to merge several same-day rebates.
 */
package com.brivivia.android.ui.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.ui.adapter.RebateListAdapter;
import com.brivivia.sdk.ui.widget.container.RebateTipsCollectionView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import app.util2.ActivityNavigator;

import app.price.AppResources;

import lifecycle.ActivityStack;

import app.member.RebateActionListener;

import app.ui.dialog.TipDialog;

import listing.BaseEmptyView;

import paging.PageResult;

/**
 * 返利列表
 */
public class AppRebateListFragment extends BaseListFragment<RebateActionListener, RebateInfo> implements RebateActionListener.ActionCallback {

    /**
     * These three view fields are assigned only from RebateEmptyHolder.createHeaderView and are
     * read by updateTips.
     */
    public TextView introText;

    public RebateTipsCollectionView tipsView;

    public View tipsContainer;

    /**
     * Static, so the value is shared by every instance and outlives the fragment; it holds the pay
     * time of the first item on page 1.
     */
    public static Long firstRebateId;

    public static AppRebateListFragment newInstance() {
        return new AppRebateListFragment();
    }

    @Override
    public RebateActionListener createPresenter() {
        return new RebateActionListener(this);
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new RebateEmptyHolder(this);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<RebateInfo, ?> createAdapter() {
        return new RebateListAdapter(presenter);
    }

    @Override
    public void onItemClick(int position, RebateInfo data) {

    }

    /**
     * The action is passed unchanged to the apply screen; this class uses 0 for a single rebate
     * and 1 for a merged application.
     */
    public void applyRebate(RebateInfo data, int action) {
        ActivityNavigator.openApplyRebate(data, action);
    }

    @Override
    public void onDataLoaded(PageResult<RebateInfo> result, boolean hasMore) {
        super.onDataLoaded(result, hasMore);
        // Only a first-page load refreshes the cached value, so loading more pages keeps the top
        // item of page 1.
        if (presenter.page == 1) {
            cacheFirstRebateId(result.getDataList());
        }
    }

    public final void cacheFirstRebateId(List<RebateInfo> list) {
        // An empty or null first page leaves the previous value in place.
        if (list != null && list.size() > 0) {
            firstRebateId = list.get(0).getPayTime();
        }
    }

    @Override
    public void onApplyRebate(int action, final RebateInfo rebateInfo, final RebateInfo compareRebate) {
        // Action 1 asks the user through a dialog whether to merge; any other action applies for
        // rebateInfo alone.
        if (action == 1) {
            String colorUrl = "您";
            // Defaults to the word for "you". When the rebate has a named sub-account, the name is
            // wrapped in a font tag instead, and the dialog's HTML mode renders it in the
            // highlight color.
            if (rebateInfo.getSubAccountInfo() != null && !TextUtils.isEmpty(rebateInfo.getSubAccountInfo().getName())) {
                colorUrl = "<font color='" + getResources().getColor(AppResources.ColorRes.textHighlight) + "'>" + rebateInfo.getSubAccountInfo().getName() + "</font>";
            }
            // Built on the current top activity from ActivityStack, not on this fragment's
            // context.
            TipDialog tipDialog = new TipDialog(ActivityStack.getInstance().getCurrentActivity(), String.format("检测到%s当天在《%s》中有多笔可申请的返利，是否合并一起申请返利？", colorUrl, rebateInfo.getAppName()));
            tipDialog.setHtml(true);
            tipDialog.setNegativeButton("否", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining applies for the tapped rebate alone with action 0; merging applies
                    // with compareRebate and action 1.
                    applyRebate(rebateInfo, 0);
                }
            });
            tipDialog.setPositiveButton("合并申请", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyRebate(compareRebate, 1);
                }
            });
            tipDialog.show();

        } else {
            applyRebate(rebateInfo, 0);
        }
    }

    @Override
    public void updateTips(ArrayList<String> tipList) {
        // The intro is HTML from the global SDK config and is hidden when it is missing or empty.
        RebateIntroInfo rebateIntroInfo = SdkGlobalConfig.getInstance().getRebateIntroInfo();
        if (rebateIntroInfo != null && !TextUtils.isEmpty(rebateIntroInfo.getApply())) {
            introText.setVisibility(View.VISIBLE);
            introText.setText(Html.fromHtml(rebateIntroInfo.getApply()));
        } else {
            introText.setVisibility(View.GONE);
        }
        // Tips are shown only for a list with at least one entry, and the collection view and its
        // container are toggled together.
        if (tipsView != null && tipList != null && tipList.size() > 0) {
            tipsView.setVisibility(View.VISIBLE);
            tipsContainer.setVisibility(View.VISIBLE);
            tipsView.setDatas(tipList);
        } else {
            tipsView.setVisibility(View.GONE);
            tipsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the list header and sets the empty-list message. It reaches the fragment through a
     * SoftReference, which can be cleared under memory pressure; the base header is then used.
     */
    public static class RebateEmptyHolder extends BaseEmptyView<RebateInfo> {

        public final SoftReference<AppRebateListFragment> fragmentRef;

        public RebateEmptyHolder(AppRebateListFragment fragment) {
            // The recycler view and data listener are taken from the fragment when the holder is
            // constructed.
            super(AppRebateListFragment.getRecyclerView(fragment), AppRebateListFragment.getDataSource(fragment));
            setEmptyTip("暂无可申请的返利");
            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createHeaderView() {
            AppRebateListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createHeaderView();
            }
            // A detached fragment has no activity to inflate with, so the base header is used.
            if (fragment.getActivity() == null) {
                return super.createHeaderView();
            }

            View contentView = LayoutInflater.from(fragment.getActivity()).inflate(AppResources.LayoutRes.rebateListHeader, null);

            AppRebateListFragment.bindIntroText(fragment, (TextView) contentView.findViewById(AppResources.IdRes.tvRebateIntro));

            AppRebateListFragment.bindTipsView(fragment, (RebateTipsCollectionView) contentView.findViewById(AppResources.IdRes.viewRebateTips));

            AppRebateListFragment.bindTipsContainer(fragment, contentView.findViewById(AppResources.IdRes.layoutRebateTips));

            return contentView;
        }
    }

    public static ListDataOps.DataOpListener getDataSource(AppRebateListFragment fragment) {
        return fragment.listener;
    }

    public static RecyclerView getRecyclerView(AppRebateListFragment fragment) {
        return fragment.recyclerView;
    }

    public static TextView bindIntroText(AppRebateListFragment fragment, TextView introText) {
        fragment.introText = introText;
        return introText;
    }

    public static RebateTipsCollectionView bindTipsView(AppRebateListFragment fragment, RebateTipsCollectionView tipsView) {
        fragment.tipsView = tipsView;
        return tipsView;
    }

    public static View bindTipsContainer(AppRebateListFragment fragment, View tipsContainer) {
        fragment.tipsContainer = tipsContainer;
        return tipsContainer;
    }

}
