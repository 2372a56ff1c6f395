/*
 * Lists games to choose from, with an optional tip header, and opens the role picker for the
 * tapped game. The type read from the intent goes to the presenter, to the role-picker screen and
 * to the header, which hides its tip when type is 1. The screen closes itself once the presenter
 * reports a selected role.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.SelectGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import app.common.RemoteConfig;

import java.lang.ref.SoftReference;

import app.util2.ActivityNavigator;

import app.ui.dialog.TipDialog;

import app.presenter.AppRolePickerPresenter;

import listing.BaseEmptyView;

public class SelectGameListActivity
        extends BaseListActivity<AppRolePickerPresenter, AppInfo>
        implements AppRolePickerPresenter.RolePickerView {

    public TextView tipView;
    /**
     * Read from the "KEY_TYPE" extra, 0 when absent.
     */
    public int type;

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new SelectGameListAdapter();
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new SelectGameListCallback(this);
    }

    @Override
    public void getIntentData() {
        type = getIntent().getIntExtra("KEY_TYPE",0);
    }

    @Override
    public AppRolePickerPresenter createPresenter() {
        // Uses the current value of type, so getIntentData must have run before this for the extra
        // to take effect.
        return new AppRolePickerPresenter(this, type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("选择游戏");
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        if (item != null) {
            // A null item is ignored; the tapped game and the type go on to the role picker.
            ActivityNavigator.openSelectRoleList(item,type);
        }
    }

    @Override
    public void onRoleSelected(AppInfo gameInfo, AccountRoleInfo roleInfo) {
        // Closes this list once a role has been chosen.
        finish();
    }

    public static class SelectGameListCallback extends BaseEmptyView<AppInfo> {
        public final SoftReference<SelectGameListActivity> activityRef;

        public SelectGameListCallback(SelectGameListActivity activity) {
            super(activity.recyclerView, activity.listener);
            // No loading or error views are shown; an empty result shows only this empty text.
            setShowLoadingView(false);
            setShowErrorView(false);
            setEmptyText("无可申请卖号的游戏");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            final SelectGameListActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            View headerView = LayoutInflater.from(activity)
                    .inflate(R.layout.app_view_header_simple_text, activity.recyclerView, false);
            activity.tipView = headerView.findViewById(R.id.tv_content);
            // The tip shows only when the remote text is non-empty. The tapped tip opens a dialog
            // rendering the separate remote HTML text.
            activity.tipView.setVisibility(TextUtils.isEmpty(RemoteConfig.tradingGoodsSaleTip) ? View.GONE : View.VISIBLE);
            activity.tipView.setBackgroundResource(R.color.ppx_view_bg);
            activity.tipView.setText(RemoteConfig.tradingGoodsSaleTip);
            activity.tipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity == null) {
                        return;
                    }
                    TipDialog tipDialog = new TipDialog(activity, RemoteConfig.tradingGoodsSaleTxt);
                    tipDialog.setHtml(true);
                    tipDialog.setTitle("提示");
                    tipDialog.setNegativeText("确定");
                    tipDialog.show();
                }
            });
            // Type 1 overrides the visibility set above, so the tip stays hidden whatever the
            // remote text holds.
            if(activity.type == 1){
                activity.tipView.setVisibility(View.GONE);
            }
            return headerView;
        }
    }
}
