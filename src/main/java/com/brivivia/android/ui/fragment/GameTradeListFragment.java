/*
 * Lists one game's goods on sale. newInstance stores the game's id under "appId", and
 * createPresenter reads it back to build the presenter. MarketListAdapter draws the rows, and a
 * tap opens that goods' detail page.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.presenter.GoodsListPresenter;
import app.util2.ActivityNavigator;

/**
 * The "交易" tab of a game's detail page: the accounts of this game on sale in the market
 * (GoodsListPresenter asks for them by the game's id).
 */
public class GameTradeListFragment extends BaseListFragment<GoodsListPresenter, GoodsInfo>
        implements GoodsListPresenter.GoodsListView {

    public static GameTradeListFragment newInstance(String appId) {
        GameTradeListFragment fragment = new GameTradeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new MarketListAdapter();
    }

    @Override
    public GoodsListPresenter createPresenter() {
        // The fragment must be made through newInstance, since without arguments getArguments
        // returns null and this line throws.
        return new GoodsListPresenter(this, getArguments().getString("appId"));
    }

    @Override
    public void onItemClick(int position, GoodsInfo data) {
        ActivityNavigator.openGoodsDetail(data.getGoodsId());
    }

    /**
     * Picking a goods type has no effect on this list.
     */
    @Override
    public void onGoodsTypeSelected(int goodsType) {
    }
}
