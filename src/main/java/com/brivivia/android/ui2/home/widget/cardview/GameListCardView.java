/*
 * Renders a titled list of games through the list card base class, which receives the recycler
 * view and adapter created here. bindData sets the adapter's time flag from the card's time type,
 * then hands the list to the base class. Item taps are reported and then open the game's detail
 * page. setScrollable forwards start and stop of text scrolling to the adapter.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cardmodel.CardItem;

import com.brivivia.android.databinding.AppCardviewGameListBinding;
import com.brivivia.android.ui2.home.adapter.HomeGameListAdapter;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseListCardView;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import app.util2.ActivityNavigator;

/**
 * 游戏列表
 */

public class GameListCardView extends BaseListCardView<AppInfo, HomeGameListAdapter> {

    public AppCardviewGameListBinding binding;
    public HomeGameListAdapter listAdapter;

    public GameListCardView(Context context) {
        super(context);
    }

    public GameListCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameListCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createContentView(Context context) {
        binding = AppCardviewGameListBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public HomeGameListAdapter createAdapter() {
        // listAdapter is kept so bindData and setScrollable can reach it; bindData uses it
        // directly, so this method must have run first.
        listAdapter = new HomeGameListAdapter(false, binding.recyclerView);
        return listAdapter;
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // The click is reported even for a null item; only the navigation is skipped in that case.
        reportClick(position, data);
        if (data == null) {
            return;
        }
        ActivityNavigator.openGameDetailByName(data.getAppId(), data.getAppName());
    }

    @Override
    public void bindData(CardItem<List<AppInfo>> cardItem) {
        if (cardItem == null) {
            return;
        }
        // Any time type other than 0 turns time display on, e.g. 0 hides it and 1 shows it; the
        // flag is set before super.bindData hands the list over.
        listAdapter.setShowTime(cardItem.getTimeType() != 0);
        super.bindData(cardItem);
    }



    @Override
    public void setScrollable(boolean value) {
        // The null check covers calls arriving before createAdapter has run.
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
}
