/*
 * Shows one ranking category's game list. The category id, type and title are passed in a Bundle
 * by newInstance and read back by readArguments. The id and type become request parameters in
 * createPresenter, and the title is used for click tracking. The fragment attaches a scroll
 * listener in onViewCreated and removes it in onDestroyView. That listener posts a string event to
 * EventBus when dragging begins and another when scrolling goes idle. A BottomLineFooter is added
 * under the list, with a white background that matches the list.
 */
package com.brivivia.android.ui2.home;

import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventTracker;
import app.util2.ActivityNavigator;

import com.brivivia.android.ui2.home.adapter.HomeSmallGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;

import util.EventBus;

import request.AppListRequest;
import listing.BaseEmptyView;

/**
 * 榜单分类列表Fragment
 */
public class HomeRankGameListFragment extends BaseListFragment<AppListRequest<AppInfo>, AppInfo> {
    public int classId;
    public int classType;
    public String classTitle;

    public HomeSmallGameListAdapter smallGameAdapter;

    public HomeRankGameListFragment() {
    }

    /**
     * 创建Fragment实例
     * 
     * @param classId    分类ID
     * @param classType  分类类型
     * @param classTitle 分类标题
     * @return Fragment实例
     */
    public static HomeRankGameListFragment newInstance(int classId, int classType, String classTitle) {
        // Arguments travel in a Bundle under the keys that readArguments uses, so the values come
        // back when the framework recreates the fragment.
        HomeRankGameListFragment fragment = new HomeRankGameListFragment();
        Bundle args = new Bundle();
        args.putInt("classId", classId);
        args.putInt("classType", classType);
        args.putString("classTitle", classTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        // With no arguments, classId and classType stay 0 and classTitle stays null. A missing int
        // key also reads as 0.
        if (getArguments() != null) {
            classId = getArguments().getInt("classId");
            classType = getArguments().getInt("classType");
            classTitle = getArguments().getString("classTitle");
        }
    }

    @Override
    public AppListRequest<AppInfo> createPresenter() {
        // classId and classType are read here, so readArguments must already have run or the
        // request goes out with id 0 and type 0.
        AppListRequest<AppInfo> request = new AppListRequest<>(this, AppInfo.class, 10243, false);
        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        request.setParams(paramsMap);
        paramsMap.put("id", classId);
        paramsMap.put("type", classType);
        return request;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // 使用小游戏列表适配器
        smallGameAdapter = new HomeSmallGameListAdapter(false, this.recyclerView, true, false);
        return smallGameAdapter;
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new BottomLineFooter(this);
    }

    // 列表底部提示
    public static class BottomLineFooter extends BaseEmptyView<AppInfo> {
        public BottomLineFooter(HomeRankGameListFragment fragment) {
            // The base constructor receives the fragment's list and its listener through the
            // static accessors below.
            super(HomeRankGameListFragment.getRecyclerView(fragment), HomeRankGameListFragment.getPresenter(fragment));

            // Opaque white, the same as the list background set in onViewCreated.
            setBackgroundColor(Color.WHITE);
            setFooterText("本APP是有底线的");
            // The footer is switched on here in the constructor, so it is shown without any
            // further call.
            setShowFooter(true);
        }
    }

    public static ListDataOps.DataOpListener getPresenter(HomeRankGameListFragment fragment) {
        return fragment.listener;
    }

    public static RecyclerView getRecyclerView(HomeRankGameListFragment fragment) {
        return fragment.recyclerView;
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }

        // 跳转游戏详情
        ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
        // 点击统计
        EventTracker.trackRankItemClick(this.getClass().getSimpleName(), classTitle, position);
    }

    public void startScrollText() {
        if (smallGameAdapter != null) {
            smallGameAdapter.startVisibleTextScroll();
        }
    }

    public void stopScrollText() {
        if (smallGameAdapter != null) {
            smallGameAdapter.stopVisibleTextScroll();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 统一列表背景颜色
        this.recyclerView.setBackgroundColor(Color.WHITE);

        // The listener is a single final instance, so the same object that is added here is the
        // one removed in onDestroyView.
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    /**
     * 滚动监听
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Settling posts nothing.
            switch (newState) {
                //停止滚动
                case RecyclerView.SCROLL_STATE_IDLE:
                    // Going idle posts the START event, and the DRAGGING case below posts the STOP
                    // event.
                    EventBus.post("BUS_HOME_RANK_GAME_SCROLL_START");
                    break;
                //用户拖拽
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    EventBus.post("BUS_HOME_RANK_GAME_SCROLL_STOP");
                    break;
                default:
                    break;
            }

        }
    };
}
