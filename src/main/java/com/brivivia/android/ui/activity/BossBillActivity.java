/*
 * Screen with an HTML rules page and two game lists, downloads and subscriptions, shown one at a
 * time behind tab buttons. onCreate calls initView before asking BossBillPresenter to load,
 * because onBossBillLoaded fills the adapters that initView creates. Each load selects the
 * download tab again. Switching tabs toggles selection and visibility, and updates the bottom tip
 * from the shown adapter's data. Tapping a game in either list opens its detail screen through
 * ActivityNavigator, and the recovery button opens another screen the same way.
 */
package com.brivivia.android.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.BossBillGameListAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

import app.util2.ActivityNavigator;

import app.presenter.BossBillPresenter;

import app.context.SdkContext;

/**
 * 老板买单
 */
public class BossBillActivity extends BaseTitleActivity<BossBillPresenter> implements BossBillPresenter.BossBillView {
    /**
     * Tab buttons whose selected state marks which list is visible.
     */
    public Button downloadTabButton;
    public Button subscribeTabButton;
    public Button recoveryButton;

    public RecyclerView downloadList;
    public RecyclerView subscribeList;
    public WebView rulesWebView;
    public TextView bottomTipsView;

    /**
     * One adapter per list, each set up in initView and refilled on every load.
     */
    public BossBillGameListAdapter downloadAdapter;
    public BossBillGameListAdapter subscribeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_boss_bill;
    }

    @Override
    public BossBillPresenter createPresenter() {
        return new BossBillPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("老板买单");
        setBackVisible(true);
        initView();
        presenter.refreshBossBill();
    }

    @Override
    public void onBossBillLoaded(String gameRule, List<AppInfo> downloadList, List<AppInfo> subscribeList) {
        if (!TextUtils.isEmpty(gameRule)) {
            // An empty or null rule leaves the page as it was. The HTML is loaded with no base
            // URL.
            rulesWebView.loadDataWithBaseURL(null, gameRule, "text/html", "utf-8", null);
        }
        // 更新列表
        downloadTabButton.setSelected(true);
        subscribeTabButton.setSelected(false);
        this.downloadList.setVisibility(View.VISIBLE);
        this.subscribeList.setVisibility(View.GONE);

        // Null lists become empty ones, so the adapters never hold null. The download tip uses the
        // raw list, where null gives the empty-list tip.
        if (downloadList != null) {
            this.downloadAdapter.setDataList(downloadList);
        } else {
            this.downloadAdapter.setDataList(new ArrayList<>());
        }
        updateBottomTips(downloadList);

        if (subscribeList != null) {
            this.subscribeAdapter.setDataList(subscribeList);
        } else {
            this.subscribeAdapter.setDataList(new ArrayList<>());
        }
    }

    public final void initView() {
        rulesWebView = findViewById(R.id.wv_activity_rules);
        recoveryButton = findViewById(R.id.btn_goto_recovery);
        downloadTabButton = findViewById(R.id.btn_game_download);
        subscribeTabButton = findViewById(R.id.btn_game_subscribe);
        downloadList = findViewById(R.id.rv_game_download);
        subscribeList = findViewById(R.id.rv_game_subscribe);
        bottomTipsView = findViewById(R.id.tv_bottom_tips);

        // Transparent, letting the screen background show behind the rule page.
        rulesWebView.setBackgroundColor(Color.TRANSPARENT);

        // The recovery and item handlers are static because they use only their arguments. The tab
        // handlers read instance fields.
        recoveryButton.setOnClickListener(BossBillActivity::onRecoveryClicked);
        downloadTabButton.setOnClickListener(this::onDownloadTabClicked);
        subscribeTabButton.setOnClickListener(this::onSubscribeTabClicked);

        // 下载列表
        LinearLayoutManager downloadLayoutManager = new LinearLayoutManager(SdkContext.getAppContext());
        downloadLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        downloadList.setLayoutManager(downloadLayoutManager);
        downloadAdapter = new BossBillGameListAdapter();
        downloadList.setAdapter(downloadAdapter);

        // 预约列表
        LinearLayoutManager subscribeLayoutManager = new LinearLayoutManager(SdkContext.getAppContext());
        downloadLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        subscribeList.setLayoutManager(subscribeLayoutManager);
        subscribeAdapter = new BossBillGameListAdapter();
        subscribeList.setAdapter(subscribeAdapter);

        downloadAdapter.setOnItemClickListener(BossBillActivity::onDownloadItemClick);
        subscribeAdapter.setOnItemClickListener(BossBillActivity::onSubscribeItemClick);
    }

    public static void onRecoveryClicked(View v) {
        ActivityNavigator.openRecycleAltAccount(0, 2);
    }

    private void onDownloadTabClicked(View v) {
        downloadTabButton.setSelected(true);
        subscribeTabButton.setSelected(false);
        downloadList.setVisibility(View.VISIBLE);
        subscribeList.setVisibility(View.GONE);
        // The tip follows whichever adapter is now visible, using its current data.
        if (downloadAdapter != null) {
            updateBottomTips(downloadAdapter.getDataList());
        }
    }

    private void onSubscribeTabClicked(View v) {
        downloadTabButton.setSelected(false);
        subscribeTabButton.setSelected(true);
        downloadList.setVisibility(View.GONE);
        subscribeList.setVisibility(View.VISIBLE);
        if (subscribeAdapter != null) {
            updateBottomTips(subscribeAdapter.getDataList());
        }
    }

    public static void onDownloadItemClick(int index, Object data) {
        // The data is cast to AppInfo, so the adapter's items must be AppInfo; its id and name
        // pick the detail screen.
        AppInfo appInfo = (AppInfo) data;
        ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
    }

    public static void onSubscribeItemClick(int index, Object data) {
        AppInfo appInfo = (AppInfo) data;
        ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
    }

    public final void updateBottomTips(List<AppInfo> list) {
        // For example, a null or empty list shows "敬请期待", and a list of three games shows "已经到底了".
        if (list == null || list.size() <= 0) {
            bottomTipsView.setText("敬请期待");
        } else {
            bottomTipsView.setText("已经到底了");
        }
    }
}
