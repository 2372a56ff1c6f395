/*
 * Shows a paged list of a user's favourited strategies through AppListRequest with request code
 * 13106, adding ouserid when a user id was passed in. getIntentData reads that id, and
 * createPresenter uses it. The nested view provider builds the empty view and inflates the header,
 * storing its TextView on the activity. showHeaderText then fills that TextView from the HTML of
 * each loaded page. The empty text and its click depend on whether the list belongs to the
 * logged-in user.
 */
package com.brivivia.android.ui.activity;

import app.popup.StatusViewHelper;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.StrategyListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;

import java.lang.ref.SoftReference;

import app.util2.ActivityNavigator;

import account.UserSession;

import request.AppListRequest;
import listing.BaseEmptyView;

import paging.PageResult;

/**
 * 收藏攻略
 */
public class FavorStrategyActivity extends BaseListActivity<AppListRequest<StrategyInfo>, StrategyInfo> {
    /**
     * Read from INTENT_KEY_USER_ID; null or empty means the viewer's own list.
     */
    public String userId;
    /**
     * Set by FavorStrategyViewProvider.getHeaderView and used by showHeaderText without a null
     * check.
     */
    public TextView headerText;

    @Override
    public AppListRequest<StrategyInfo> createPresenter() {
        AppListRequest<StrategyInfo> appListRequest = new AppListRequest<>(this,
                StrategyInfo.class, 13106, false);
        // With no user id, ouserid is left out of the request.
        if(!TextUtils.isEmpty(userId)){
            appListRequest.addParam("ouserid", userId);
        }
        return appListRequest;
    }
    
    @Override
    public void getIntentData() {
        super.getIntentData();
        // createPresenter reads userId, so this has to run before it for the filter to apply.
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("攻略收藏");
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new FavorStrategyViewProvider(this);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<StrategyInfo, ?> createAdapter() {
        return new StrategyListAdapter();
    }

    @Override
    public void onDataLoaded(PageResult<StrategyInfo> data, boolean hasMore) {
        super.onDataLoaded(data, hasMore);
        // The header follows the latest page only.
        showHeaderText(data);
    }

    @Override
    public void onMoreDataLoaded(PageResult<StrategyInfo> data, boolean hasMore) {
        super.onMoreDataLoaded(data, hasMore);
        // The header text is replaced with each extra page's HTML; a page without HTML hides a
        // header shown earlier.
        showHeaderText(data);
    }
    
    public final void showHeaderText(PageResult<StrategyInfo> data){
        // Null data or empty HTML hides the header; otherwise the HTML is rendered as styled text.
        if(data != null && !TextUtils.isEmpty(data.getHtml())){
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(Html.fromHtml(data.getHtml()));
        }else{
            headerText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick2(int position, StrategyInfo item) {
        // A null item is ignored and opens nothing.
        if (item != null) {
            ActivityNavigator.openStrategyDetail(item.getId());
        }
    }

    public static class FavorStrategyViewProvider extends BaseEmptyView<StrategyInfo> {
        /**
         * The activity is held softly; once it is cleared, both views fall back to the base class
         * versions.
         */
        public final SoftReference<FavorStrategyActivity> activityRef;
        public FavorStrategyViewProvider(FavorStrategyActivity activity) {
            super(activity.recyclerView, activity.listener);
            // The list is "mine" only when logged in and the user id is empty or matches the
            // current user. For example, a logged-out viewer with no id gets the "TA" text.
            boolean isMine = UserSession.isLoggedIn()
                    && (TextUtils.isEmpty(activity.userId)
                    || TextUtils.equals(UserSession.getCurrentUserId(), activity.userId));
            setEmptyText(isMine ? "没有收藏的攻略，去找找游戏攻略吧>>" : "TA没有收藏过攻略哦");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View getEmptyView() {
            FavorStrategyActivity activity = activityRef.get();
            if (activity == null) return super.getEmptyView();
            // Login state is re-read when the view is built; only the owner's empty view gets a
            // click, which calls openActivityStrategy(1).
            boolean isMine = UserSession.isLoggedIn()
                    && (TextUtils.isEmpty(activity.userId)
                    || TextUtils.equals(UserSession.getCurrentUserId(), activity.userId));
            return StatusViewHelper.ViewBuilder.forType(1)
                    .setParent(activity.recyclerView)
                    .setText(getEmptyText())
                    .setClickListener(isMine ? new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityNavigator.openActivityStrategy(1);
                        }
                    } : null)
                    .build();
        }

        @Override
        public View getHeaderView() {
            FavorStrategyActivity activity = activityRef.get();
            if (activity == null) return super.getHeaderView();
            // attachToRoot is false: the recycler view supplies layout params only, and the list
            // adds the header itself.
            View headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_simple_text, activity.recyclerView, false);
            // Saved on the activity so that showHeaderText can update it after each load.
            activity.headerText = headerView.findViewById(R.id.tv_content);
            return headerView;
        }
    }
}
