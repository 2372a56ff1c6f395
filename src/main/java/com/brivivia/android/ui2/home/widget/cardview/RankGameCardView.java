/*
 * Shows a game ranking card: a horizontal strip of ranking titles above a vertical list of games.
 * bindData loads every ranking into the title adapter and shows the first one at once.
 * onRankSelected is called from here and, through the listener interface, by the title adapter; it
 * swaps the game list and posts a rank change event. Game taps are reported and open the game's
 * detail page. initView creates both adapters, and onRankSelected uses the list adapter without
 * rebuilding it.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cardmodel.CardItem;

import com.brivivia.android.databinding.AppCardviewRankGameBinding;
import com.brivivia.android.ui2.home.adapter.HomeGameListAdapter;
import com.brivivia.android.ui2.home.adapter.HomeHorRankTitleListAdapter;
import com.brivivia.android.ui2.home.bean.HomeGameRankBean;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.sdk.common.entity.AppInfo;

import util.EventBus;

import java.util.List;

import app.util2.ActivityNavigator;

/**
 * 游戏排行榜
 */

public class RankGameCardView extends BaseCardView<List<HomeGameRankBean>> implements HomeHorRankTitleListAdapter.OnRankTitleListener {

    public HomeHorRankTitleListAdapter titleAdapter;
    public HomeGameListAdapter listAdapter;
    /**
     * Wall-clock time in milliseconds when this view was constructed, exposed through
     * getCreateTime.
     */
    public final long createTime = System.currentTimeMillis();
    public AppCardviewRankGameBinding binding;

    public RankGameCardView(Context context) {
        super(context);
    }

    public RankGameCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RankGameCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createContentView(Context context) {
        binding = AppCardviewRankGameBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void initView() {
        initTitleView();
        initListView();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void bindData(CardItem<List<HomeGameRankBean>> cardItem) {
        if (cardItem == null) {
            return;
        }
        // A null or empty ranking list changes nothing, so the previous titles and games stay on
        // screen.
        List<HomeGameRankBean> rankDataList = cardItem.getData();
        if (rankDataList != null && rankDataList.size() > 0) {
            // Rebuilds the title strip if its adapter is missing, so the title calls below have an
            // adapter to use.
            if (titleAdapter == null) {
                initTitleView();
            }
            // The first ranking is marked selected before the list is handed to the title adapter,
            // and its games are shown right away, so each bind opens on the first title.
            rankDataList.get(0).setSelected(true);
            titleAdapter.clear();
            titleAdapter.addAll(rankDataList);
            titleAdapter.notifyDataSetChanged();
            onRankSelected(rankDataList.get(0));
        }


    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onRankSelected(HomeGameRankBean data) {
        if (data == null) {
            return;
        }
        //替换list列表数据
        List<AppInfo> appDataList = data.getAppList();
        // A ranking with no games leaves the previous game list in place and posts no event.
        if (appDataList != null && appDataList.size() > 0) {
            listAdapter.clear();
            listAdapter.addAll(appDataList);
            listAdapter.notifyDataSetChanged();

            // The event carries the selected ranking and is posted only after the list has been
            // replaced.
            EventBus.post("BUS_CARDVIEW_CHANGE_RANK_TYPE", data);
        }

    }


    private void onItemClicked(int position, AppInfo data) {
        reportClick(position, data);
        // Reporting happens first, so taps on null items are still counted even though nothing
        // opens.
        if (data == null) {
            return;
        }
        ActivityNavigator.openGameDetailByName(data.getAppId(), data.getAppName());
    }


    public final void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter is built with true here, whereas the plain game list card passes false; taps
        // are routed to onItemClicked.
        listAdapter = new HomeGameListAdapter(true, binding.recyclerView);
        listAdapter.setOnItemClickListener(this::onItemClicked);
        binding.recyclerView.setAdapter(listAdapter);
    }

    public final void initTitleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rankTitleRecyclerView.setLayoutManager(layoutManager);
        // Registers this view as the title adapter's OnRankTitleListener, whose callback here is
        // onRankSelected.
        titleAdapter = new HomeHorRankTitleListAdapter(this);
        binding.rankTitleRecyclerView.setAdapter(titleAdapter);
    }

    @Override
    public boolean isDataEmpty(CardItem<List<HomeGameRankBean>> cardItem) {
        if (cardItem != null) {
            try {
                List<HomeGameRankBean> data = cardItem.getData();
                if (data != null && data.size() > 0) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public void setScrollable(boolean value) {
        // Only the game list adapter takes part in text scrolling; the title strip is left alone.
        if (listAdapter != null) {
            if (value) {
                listAdapter.startAllTextScroll();
            } else {
                listAdapter.stopAllTextScroll();
            }
        }
    }

    //无需自动轮播
    @Override
    public void setAutoScroll(boolean value) {

    }

    public long getCreateTime() {
        return createTime;
    }
}
