/*
 * Shows the featured discount game list with a category strip above it. FilteredAppListPresenter
 * loads both the apps and the categories. Picking a category or a keyword narrows the list through
 * the presenter, and tapping an app opens its detail page.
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

import app.util2.ActivityNavigator;

import app.presenter.FilteredAppListPresenter;

/**
 * 精选折扣
 */
public class BestDiscountFragment extends BaseListFragment<FilteredAppListPresenter, AppInfo> implements FilteredAppListPresenter.FilterView {

    @BindView(R.id.view_sort_type)
    public SortTypeListVView mViewSortType;

    public static BestDiscountFragment newInstance() {
        return new BestDiscountFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_sort_ranking;
    }

    @Override
    public FilteredAppListPresenter createPresenter() {
        // The 0 is passed as is; BestH5Fragment builds the same presenter with 2.
        return new FilteredAppListPresenter(this, 0);
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        if (data != null) {
            ActivityNavigator.openGameDetailByName(data.getAppId(), data.getAppName());
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new BestGameListAdapter(recyclerView, this, false, true);
    }

    /**
     * Does nothing before the presenter exists.
     */
    public void filterByKeyword(String keyword) {
        if (this.presenter != null) {
            this.presenter.setKeyword(keyword);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView.setBackgroundColor(getResources().getColor(R.color.ppx_view_white));
    }

    @Override
    public void onClassListLoaded(List<ClassInfo> classInfoList) {
        // Inserts an extra "精选" entry with id "0" at index 0, changing the caller's list in place.
        // A null list leaves the strip's visibility unchanged.
        if (classInfoList != null) {
            ClassInfo allClass = new ClassInfo();
            allClass.setClassId("0");
            allClass.setClassName("精选");
            classInfoList.add(0, allClass);
            this.mViewSortType.setVisibility(View.VISIBLE);
            this.mViewSortType.setDatas(classInfoList);
            // Each selection passes the chosen class id to the presenter, which is "0" for the
            // inserted entry.
            this.mViewSortType.setSortTypeAction(classInfo -> onSortTypeSelected(classInfo));
        }
    }

    private void onSortTypeSelected(ClassInfo classInfo) {
        this.presenter.setCategory(classInfo.getClassId());
    }
}
