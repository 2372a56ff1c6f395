/*
 * Shows a paged list of the user's points records, either income or expense, chosen by an int
 * type. newInstance stores the type in the arguments under KEY_TYPE, and readArguments copies it
 * back into the type field. createPresenter and createItemConfig then build the request and the
 * header from that field, so the arguments must be read before those two run. Records are fetched
 * 15 per page and shown by IntegralIncomeOrExpendListAdapter below a header that names the chosen
 * kind.
 */
package com.brivivia.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IntegralInfo;
import com.brivivia.android.ui.adapter.IntegralIncomeOrExpendListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;

import java.util.Map;

import request.AppListRequest;
import listing.BaseEmptyView;

/**
 * 个人-积分 收入或支出
 */
public class IntegralIncomeOrExpendListFragment extends BaseListFragment<AppListRequest<IntegralInfo>, IntegralInfo> {

    /**
     * 0 selects income and any other value selects expense, in both the request and the header.
     * The default 0 stays when no arguments are set.
     */
    public int type = 0;

    public static IntegralIncomeOrExpendListFragment newInstance(int type) {
        IntegralIncomeOrExpendListFragment instance = new IntegralIncomeOrExpendListFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", type);
        instance.setArguments(args);
        return instance;
    }


    @Override
    public void readArguments() {
        super.readArguments();
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 when the key is absent, so a bundle without KEY_TYPE also produces
            // the income list.
            type = args.getInt("KEY_TYPE");
        }
    }

    @Override
    public AppListRequest<IntegralInfo> createPresenter() {

        // Maps the fragment type to the request's type value: 0 becomes 1 and anything else
        // becomes 2. For example, newInstance(1) and newInstance(5) both send type=2.
        int typeInt = type == 0 ? 1 : 2;
        Map<String, Object> formData = new ArrayMap<>();
        formData.put("type", typeInt);
        // The request is built with this fragment as its view, IntegralInfo as the item class, the
        // id 11104 and false, then given the form params and a page size of 15.
        AppListRequest<IntegralInfo> presenter = new AppListRequest<>(this, IntegralInfo.class, 11104, false);
        presenter.setParams(formData);
        presenter.setPageSize(15);
        return presenter;
    }

    @Override
    public void onItemClick(int position, IntegralInfo item) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<IntegralInfo, ?> createAdapter() {
        return new IntegralIncomeOrExpendListAdapter();
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new IntegralTypeHeader(recyclerView, listener, type);
    }


    /**
     * List header that inflates a fixed layout and sets its tip from type: "积分收入" for 0, "积分支出"
     * for any other value.
     */
    public static class IntegralTypeHeader extends BaseEmptyView<IntegralInfo> {

        public final int type;

        public IntegralTypeHeader(RecyclerView recyclerView, ListDataOps.DataOpListener<IntegralInfo> listener, int type) {
            super(recyclerView, listener);
            this.type = type;
        }

        @SuppressLint("InflateParams")
        @Override
        public View createHeaderView() {
            // With a null parent, the layout params of the inflated root are not applied from its
            // XML.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.app_view_header_integral_income_or_expend,null);
            TextView tvTip = view.findViewById(R.id.tv_tip);
            tvTip.setText(type == 0 ? "积分收入" : "积分支出");
            return view;
        }

    }


}
