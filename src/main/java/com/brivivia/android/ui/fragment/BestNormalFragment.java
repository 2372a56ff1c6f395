/*
 * Shows a filterable list of games whose rows open the game detail page, with a row of class tabs
 * above the list. The presenter drives loading. When it delivers the class list, onClassListLoaded
 * adds a fixed first entry and connects each tab selection back to presenter.setCategory.
 * applySearch passes a keyword into the same presenter.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.ui.adapter.BestGameListAdapter;
import com.brivivia.android.ui.widget.container.SortTypeListVView;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import app.presenter.FilteredAppListPresenter;

import app.util2.ActivityNavigator;

import stats.Analytics;

/**
 * 精品游戏普通游戏页面
 *
 */
public class BestNormalFragment extends BaseListFragment<FilteredAppListPresenter, AppInfo> implements FilteredAppListPresenter.FilterView {

    /**
     * Made visible only in onClassListLoaded, which also fills it with the loaded classes.
     */
    @BindView(R.id.view_sort_type)
    public SortTypeListVView mViewSortType;

    public static BestNormalFragment newInstance() {
        return new BestNormalFragment();
    }

    @Override
    public FilteredAppListPresenter createPresenter() {
        return new FilteredAppListPresenter(this, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_sort_ranking;
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        if (appInfo != null) {
            ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
        }
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new BestGameListAdapter(recyclerView, this,false);
    }

    /**
     * Does nothing when called before the presenter exists, so an early keyword is dropped rather
     * than queued.
     */
    public void applySearch(String keyword) {
        if (presenter != null) {
            presenter.setKeyword(keyword);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.ppx_view_white));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs the tab-open event every time the fragment becomes visible, not once per fragment.
        if (isVisibleToUser) {
            Analytics.logEvent("OPEN_GAME_TAB_GOOD");
        }
    }

    @Override
    public void onClassListLoaded(List<ClassInfo> datas) {
        // A null list leaves the tab row untouched. The list passed in is changed in place: a
        // class with id "0" is inserted at index 0. A server list of [A, B] becomes [精选, A, B], so
        // the first tab selects category "0".
        if (datas != null) {
            ClassInfo classInfo = new ClassInfo();
            classInfo.setClassId("0");
            classInfo.setClassName("精选");
            datas.add(0, classInfo);

            mViewSortType.setVisibility(View.VISIBLE);
            mViewSortType.setDatas(datas);
            mViewSortType.setSortTypeAction(info -> onSortTypeSelected(info));
        }
    }


    private void onSortTypeSelected(ClassInfo classInfo) {
        presenter.setCategory(classInfo.getClassId());
    }

}
