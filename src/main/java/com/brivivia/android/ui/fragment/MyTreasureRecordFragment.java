/*
 * Lists the user's SeizeTreasureBaseInfo participation records, filtered by a status passed in
 * through the fragment arguments. newInstance stores status in a Bundle, initArguments reads it
 * back, and createPresenter hands it to SeizeTreasureListPresenter, so the stored status reaches
 * the presenter only if initArguments runs first. The adapter reports result taps back through
 * OnResultClickListener, which opens a TreasureResultDialog. A row tap opens the detail screen for
 * the record's product and open issue. When there are no records, TreasureEmptyProvider builds a
 * styled empty view with a fixed message.
 */
package com.brivivia.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.adapter.MyTreasureTradeRecordAdapter;
import com.brivivia.android.ui.dialog.TreasureResultDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;

import java.lang.ref.WeakReference;

import listing.BaseEmptyView;

import app.util2.ActivityNavigator;

import app.price.SdkUtils;

import app.presenter.SeizeTreasureListPresenter;

/**
 * 夺宝参与记录列表界面
 */

public class MyTreasureRecordFragment
        extends BaseListFragment<SeizeTreasureListPresenter, SeizeTreasureBaseInfo>
        implements SeizeTreasureListPresenter.SeizeTreasureView,
        MyTreasureTradeRecordAdapter.OnResultClickListener {

    /**
     * Status filter for the presenter; it stays 0 when the fragment has no arguments.
     */
    public int status;

    public static MyTreasureRecordFragment newInstance(int status) {
        MyTreasureRecordFragment fragment = new MyTreasureRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When the key is absent, the status falls back to
            // SeizeTreasureListPresenter.TYPE_ZERO.
            status = bundle.getInt("status", SeizeTreasureListPresenter.TYPE_ZERO);
        }
    }

    @Override
    public void onResultClick(SeizeTreasureBaseInfo info) {
        if (info != null) {
            new TreasureResultDialog(getActivity(), info).show();
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<SeizeTreasureBaseInfo, ? extends RecyclerView.ViewHolder> createAdapter() {
        return new MyTreasureTradeRecordAdapter(this);
    }

    @Override
    public SeizeTreasureListPresenter createPresenter() {
        // status must already hold the argument value here; otherwise the presenter gets the
        // field's initial 0.
        return new SeizeTreasureListPresenter(this, status);
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new TreasureEmptyProvider(this);
    }

    @Override
    public void onItemClick(int position, SeizeTreasureBaseInfo data) {
        if (data != null) {
            ActivityNavigator.openSeizeTreasureDetail(data.getProductId(), data.getOpenIssue(), true);
        }
    }

    /**
     * Empty-state provider: it sets its message in the constructor, and createEmptyView later
     * reads it back through getEmptyText.
     */
    public static class TreasureEmptyProvider extends BaseEmptyView<SeizeTreasureBaseInfo> {


        public final WeakReference<MyTreasureRecordFragment> fragmentRef;

        public TreasureEmptyProvider(MyTreasureRecordFragment fragment) {
            super(fragment.recyclerView, fragment.listener);
            this.fragmentRef = new WeakReference<>(fragment);
            setEmptyText("你没有相关的夺宝记录");
        }

        @Override
        public View createEmptyView() {
            MyTreasureRecordFragment fragment = fragmentRef.get();
            // No empty view is built if the fragment has been collected or is no longer attached
            // to an activity.
            if (fragment == null) {
                return null;
            }
            Context context = fragment.getActivity();
            if (context == null) {
                return null;
            }
            // Inflating against recyclerView without attaching gives the view layout params from
            // RecyclerView, which extend MarginLayoutParams; the cast on the next line relies on
            // that. The margins are 20dp top and bottom.
            View emptyView = LayoutInflater.from(context).inflate(R.layout.app_view_load_empty, fragment.recyclerView, false);
            ((ViewGroup.MarginLayoutParams) emptyView.getLayoutParams()).setMargins(0, SdkUtils.dpToPx(20.0F), 0, SdkUtils.dpToPx(20.0F));
            // Both divider views and the message text take their colors from the host activity's
            // resources.
            emptyView.findViewById(R.id.view_left).setBackgroundColor(context.getResources().getColor(R.color.ppx_view_line));
            emptyView.findViewById(R.id.view_right).setBackgroundColor(context.getResources().getColor(R.color.ppx_view_line));
            TextView contentText = emptyView.findViewById(R.id.tv_content);
            contentText.setTextColor(context.getResources().getColor(R.color.ppx_text_hint));
            contentText.setText(getEmptyText());
            return emptyView;
        }
    }
}
