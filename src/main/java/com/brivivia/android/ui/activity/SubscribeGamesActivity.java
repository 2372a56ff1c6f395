/*
 * Shows the reserved-games list for the user whose id arrives in the intent, or for the signed-in
 * user when that id is empty. A header text and an empty view are built by the nested
 * SubscribeListProvider, which holds the activity through a SoftReference. Each loaded page
 * updates the header text. Long-pressing an item whose state is 1 asks for confirmation and then
 * sends a delete to the presenter, whose result comes back through the delete callbacks below.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.popup.StatusViewHelper;
import app.presenter.SubscribeMsgPage;
import app.ui.dialog.TipDialog;
import app.util2.ActivityNavigator;
import app.util2.ProgressDialogManager;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.CommonAppDownloadAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;

import java.lang.ref.SoftReference;

import account.UserSession;
import listing.BaseEmptyView;
import paging.PageResult;

public class SubscribeGamesActivity extends BaseListActivity<SubscribeMsgPage, AppInfo> implements SubscribeMsgPage.SubscribeMsgView {

    public TextView tipView;

    /**
     * Target user id from the intent; empty means the signed-in user's own list. The provider and
     * the presenter both read it.
     */
    public String userId;

    /**
     * Supplies the empty view and the header for the list, and fills in the activity's tipView
     * when the header is inflated.
     */
    public static class SubscribeListProvider extends BaseEmptyView<AppInfo> {

        public final SoftReference<SubscribeGamesActivity> activityRef;

        public SubscribeListProvider(SubscribeGamesActivity subscribeGamesActivity) {
            super(subscribeGamesActivity.recyclerView, subscribeGamesActivity.listener);
            // The own-list text is chosen only when the user is logged in and userId is empty or
            // equal to the session id. Logged in as "42" with userId "42", or with userId empty,
            // gives the own-list text. Logged in with userId "7", or logged out, gives the text
            // about someone else's list.
            setEmptyText(UserSession.isLoggedIn() && (TextUtils.isEmpty(subscribeGamesActivity.userId) || TextUtils.equals(UserSession.getUserId(), subscribeGamesActivity.userId)) ? "没有预约的游戏，快去看看新游吧>>" : "TA没有预约过游戏哦");
            this.activityRef = new SoftReference<>(subscribeGamesActivity);
        }

        @Override
        public View createEmptyView() {
            // If the activity has been collected, the base class's default empty view is used.
            SubscribeGamesActivity subscribeGamesActivity = this.activityRef.get();
            if (subscribeGamesActivity == null) {
                return super.createEmptyView();
            }
            // Only the logged-in user's own list links to the new games page
            boolean isOwnList = true;
            // Same test as the empty text in the constructor, so the text and the click action
            // agree.
            if (!UserSession.isLoggedIn() || (!TextUtils.isEmpty(subscribeGamesActivity.userId) && !TextUtils.equals(UserSession.getUserId(), subscribeGamesActivity.userId))) {
                isOwnList = false;
            }
            // With a null listener the empty view is shown but does nothing when tapped.
            return StatusViewHelper.ViewBuilder.forType(1).setParent(subscribeGamesActivity.recyclerView).setText(getEmptyText()).setClickListener(isOwnList ? new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.openNewGameDefault();
                }
            } : null).build();
        }

        @Override
        public View createHeaderView() {
            SubscribeGamesActivity subscribeGamesActivity = this.activityRef.get();
            if (subscribeGamesActivity == null) {
                return super.createHeaderView();
            }
            View headerView = LayoutInflater.from(subscribeGamesActivity).inflate(R.layout.app_view_header_simple_text, subscribeGamesActivity.recyclerView, false);
            // updateTipText writes to this field, so the header has to be inflated before any page
            // arrives.
            subscribeGamesActivity.tipView = headerView.findViewById(R.id.tv_content);
            return headerView;
        }
    }

    @Override
    public void onDeleteSuccess(String msgId) {
        ProgressDialogManager.getInstance().dismiss();
        // The list is changed only after the delete succeeds; a failure leaves the item in place.
        adapter.removeById(msgId);
        showToast("删除成功");
    }

    @Override
    public void onDeleteStart() {
        ProgressDialogManager.getInstance().show("正在删除中...");
    }

    @Override
    public void onDataLoaded(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onDataLoaded(pageResult, hasMore);
        // Runs after every page, so a later page with no tip text hides text shown by an earlier
        // one.
        updateTipText(pageResult);
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onMoreDataLoaded(pageResult, hasMore);
        updateTipText(pageResult);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Read before super.onCreate, so userId is already set when the base class runs;
        // createPresenter and the provider both read it.
        this.userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
        super.onCreate(bundle);
        setTitle2("游戏预约");
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener<AppInfo>() {
            @Override
            public boolean onItemLongClick(int position, final AppInfo appInfo) {
                if (appInfo == null) {
                    return false;
                }
                // Only items in state 1 get the delete dialog. The method still returns true for
                // any non-null item, so the long press is consumed even when no dialog opens.
                if (appInfo.getState() == 1) {
                    TipDialog tipDialog = new TipDialog(SubscribeGamesActivity.this, "确定从当前列表中删除该游戏？");
                    tipDialog.setNegativeText("取消");
                    tipDialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The app id is sent as the message id, and onDeleteSuccess removes
                            // the adapter entry by that id.
                            SubscribeGamesActivity.this.presenter.deleteSubscribeMsg(appInfo.getAppId());
                        }
                    });
                    tipDialog.show();
                }
                return true;
            }
        });
    }

    public final void updateTipText(PageResult<AppInfo> pageResult) {
        // A null page or an empty tip hides the header text. Otherwise the tip is parsed as HTML,
        // so markup in it is rendered and not shown as literal tags.
        if (pageResult == null || TextUtils.isEmpty(pageResult.getTipText())) {
            this.tipView.setVisibility(View.GONE);
        } else {
            this.tipView.setVisibility(View.VISIBLE);
            this.tipView.setText(Html.fromHtml(pageResult.getTipText()));
        }
    }

    @Override
    public void onDeleteFailed() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new CommonAppDownloadAdapter();
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new SubscribeListProvider(this);
    }

    @Override
    public SubscribeMsgPage createPresenter() {
        return new SubscribeMsgPage(this, this.userId);
    }

    @Override
    public void onItemClick2(int position, AppInfo appInfo) {
        if (appInfo != null) {
            ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
        }
    }
}
