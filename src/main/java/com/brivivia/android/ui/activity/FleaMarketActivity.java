/*
 * Shows a filterable goods list inside a pull-to-refresh layout, with a row of class labels above
 * it. onCreate reuses or adds the list fragment. Both the refresh gesture and the class labels act
 * on that fragment's presenter through listPresenter. The three load callbacks stop the refresh
 * spinner.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.ui.fragment.FleaMarketListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import java.util.List;

import app.presenter.GoodsSearchPresenter2;

/**
 * Goods on sale (FleaMarketListFragment) under the game classes the list brings along (the
 * first, "全部", shows every class); tapping a class filters the list, pulling it down reloads it.
 */
public class FleaMarketActivity extends BaseTitleActivity {

    public FleaMarketListFragment listFragment;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout classLayout;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_flea_market;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("交易");
        classLayout = findViewById(R.id.ll_class_list);
        refreshLayout = findViewById(R.id.layout_refresh);
        // listPresenter is read on each pull, not at setup, because the fragment is only looked up
        // or created a few lines below.
        refreshLayout.setOnRefreshListener(() -> listPresenter().refresh());
        listFragment = (FleaMarketListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_page_content);
        // After the activity is recreated, the fragment manager restores the fragment. A new one
        // is added only when none is found, which avoids two lists in the container.
        if (listFragment == null) {
            listFragment = FleaMarketListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_page_content, listFragment).commit();
        }
    }

    public final GoodsSearchPresenter2 listPresenter() {
        return listFragment.presenter;
    }

    public void showClassList(List<ClassInfo> classList) {
        // Clearing first makes each call replace the labels instead of appending another set.
        classLayout.removeAllViews();
        for (ClassInfo classInfo : classList) {
            TextView view = new TextView(this);
            view.setPadding(24, 16, 24, 16);
            view.setText(TextUtils.isEmpty(classInfo.getClassName()) ? "全部" : classInfo.getClassName());
            view.setOnClickListener(v -> {
                GoodsSearchPresenter2 presenter = listPresenter();
                // Keeps the presenter's current price range and changes only the class id.
                presenter.search(presenter.getMinMoney(), presenter.getMaxMoney(), classInfo.getClassId());
            });
            classLayout.addView(view);
        }
    }

    public void onListLoaded() {
        refreshLayout.setRefreshing(false);
    }

    public void onMoreLoaded() {
        refreshLayout.setRefreshing(false);
    }

    public void onNoMoreData() {
        refreshLayout.setRefreshing(false);
    }
}
