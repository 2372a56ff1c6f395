/*
 * Lists the participation records for one product and issue, using SeizeTreasureDetailPresenter.
 * productId and openIssue come from the arguments when the presenter is created and are passed to
 * it once. ListStateViews supplies the custom empty and error views, and tapping the error view
 * reloads the list. Row taps do nothing.
 */
package com.brivivia.android.ui.fragment;

import app.popup.StatusViewHelper;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.adapter.TreasureTradeListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;

import java.lang.ref.WeakReference;

import listing.BaseEmptyView;

import toast.ToastUtils;

import app.presenter.SeizeTreasureDetailPresenter;

/**
 * 夺宝记录
 */
public class TreasureTradeListFragment extends BaseListFragment<SeizeTreasureDetailPresenter, SeizeTreasureBaseInfo>
        implements SeizeTreasureDetailPresenter.SeizeTreasureDetailView {


    public int productId;
    public int openIssue;

    public static TreasureTradeListFragment newInstance(int productId, int openIssue) {
        TreasureTradeListFragment fragment = new TreasureTradeListFragment();
        Bundle args = new Bundle();
        args.putInt("productId", productId);
        args.putInt("openIssue", openIssue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SeizeTreasureDetailPresenter createPresenter() {
        // Arguments are read here, not in readArguments; if there are none, both ids stay 0 and
        // the presenter is still built with 0 and 0.
        if (getArguments() != null) {
            try {
                productId = getArguments().getInt("productId");
                openIssue = getArguments().getInt("openIssue");

            } catch (Exception e) {
                // After the toast the presenter is built anyway, using whatever values were read
                // before the failure.
                ToastUtils.show("本期参与记录，参数错误");
            }
        }
        return new SeizeTreasureDetailPresenter(this, productId, openIssue);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Nullable
    @Override
    public BaseRecyclerAdapter<SeizeTreasureBaseInfo, ?> createAdapter() {
        return new TreasureTradeListAdapter();
    }

    @Override
    public void onItemClick(int position, SeizeTreasureBaseInfo data) {

    }


    public void refreshList() {
        // Before a presenter exists, this call does nothing.
        if (getPresenter() != null) {
            getPresenter().refresh();
        }
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new ListStateViews(this);
    }


    public static class ListStateViews extends BaseEmptyView<SeizeTreasureBaseInfo> {
        /**
         * The fragment is held weakly, so these views do not by themselves keep it reachable; each
         * builder checks it and falls back when it is gone.
         */
        public final WeakReference<TreasureTradeListFragment> fragmentRef;

        public ListStateViews(TreasureTradeListFragment context) {
            // recyclerView and listener are read from the fragment at construction time and handed
            // to the base view.
            super(context.recyclerView, context.listener);
            fragmentRef = new WeakReference<>(context);
        }

        @Override
        public View createEmptyView() {
            if (fragmentRef.get() == null) {
                return super.createEmptyView();
            }
            // View type 1 is used for the empty state, with padding given as the raw value 30.
            return StatusViewHelper.ViewBuilder.forType(1)
                    .setParent(fragmentRef.get().recyclerView)
                    .setPaddingDp(30)
                    .setText("暂无夺宝记录")
                    .build();
        }

        @Override
        public View createErrorView() {
            if (fragmentRef.get() == null) {
                // With the fragment gone, the error state falls back to createEmptyView, which in
                // turn falls back to the base empty view.
                return createEmptyView();
            }
            // View type 2 is used for the error state, showing the base class's error message
            // text.
            return StatusViewHelper.ViewBuilder.forType(2)
                    .setText(getErrorMessage())
                    .setPaddingDp(30)
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the error view reloads through listHelper only while the
                            // fragment still exists.
                            if (fragmentRef.get() == null) {
                                return;
                            }
                            fragmentRef.get().listHelper.refresh();
                        }
                    })
                    .build();
        }
    }
}
