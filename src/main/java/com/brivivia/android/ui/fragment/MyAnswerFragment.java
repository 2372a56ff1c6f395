/*
 * Shows a paged list of QaInfo entries for the answer side of "my Q&A", with a header that shows a
 * running total. The base list fragment asks this class for a header factory, an adapter and a
 * presenter. The header factory inflates the header and stores its count TextView on the fragment.
 * Whenever a first or a further page arrives, the count text is rewritten from that page's total
 * count. Tapping a row opens the detail screen for the entry's app id and QA id.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui.activity.MyQaActivity;
import com.brivivia.android.ui.adapter.MyQaListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;

import java.lang.ref.WeakReference;

import listing.BaseEmptyView;

import paging.PageResult;

import app.util2.ActivityNavigator;

import app.presenter.QaListPage;

/**
 * 我的问答-回答列表
 */
public class MyAnswerFragment extends BaseListFragment<QaListPage, QaInfo> implements QaListPage.QaListView {
    /**
     * Filled in by AnswerHeaderProvider.createHeaderView, and updateCount writes into it, so the
     * header must be created before the first page is delivered.
     */
    public TextView countView;

    public static MyAnswerFragment newInstance() {
        return new MyAnswerFragment();
    }

    /**
     * 创建列表示图配置类
     */
    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new AnswerHeaderProvider(this);
    }

    /**
     * Header factory built from the fragment's recyclerView and listener, so both must already be
     * set when createItemConfig runs; the fragment is held through a WeakReference, so the
     * provider does not keep it reachable.
     */
    public static class AnswerHeaderProvider extends BaseEmptyView<QaInfo> {

        public final WeakReference<MyAnswerFragment> fragmentRef;

        public AnswerHeaderProvider(MyAnswerFragment fragment) {
            super(fragment.recyclerView, fragment.listener);
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public View createHeaderView() {
            MyAnswerFragment fragment = fragmentRef.get();
            // If the fragment has already been collected, no header is produced and countView
            // stays unset.
            if (fragment == null) {
                return null;
            }
            View view = View.inflate(getContext(), R.layout.app_view_header_my_qa, null);
            // Hands the header's count view back to the fragment, because updateCount reaches it
            // through the fragment.
            fragment.countView = view.findViewById(R.id.tv_count);
            return view;
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<QaInfo, ? extends RecyclerView.ViewHolder> createAdapter() {
        // The same argument 2 is given to QaListPage in createPresenter; MyQuestionFragment passes
        // 1 to both.
        return new MyQaListAdapter(2);
    }

    /**
     * 创建列表处理类
     */
    @Override
    public QaListPage createPresenter() {
        // The cast requires the host to be a MyQaActivity; when the fragment is detached, the
        // token stays null and is passed on as null.
        MyQaActivity activity = (MyQaActivity) getActivity();
        String accessToken = null;
        if (activity != null) {
            accessToken = activity.getAccessToken();
        }
        return new QaListPage(this, 2, accessToken);
    }

    @Override
    public void onDataLoaded(PageResult<QaInfo> pageData, boolean hasMore) {
        super.onDataLoaded(pageData, hasMore);
        // The header shows the server's total count for the whole list, not the number of rows
        // loaded so far.
        updateCount(pageData);
    }

    @Override
    public void onMoreDataLoaded(PageResult<QaInfo> pageData, boolean hasMore) {
        super.onMoreDataLoaded(pageData, hasMore);
        updateCount(pageData);
    }

    @Override
    public void onItemClick(int position, QaInfo info) {
        ActivityNavigator.openQaDetail(info.getAppId(), info.getQaId());
    }

    public final void updateCount(PageResult<QaInfo> pageData) {
        // Example: a total count of 12 gives "共回答了 12 条问题".
        countView.setText(String.format("共回答了 %d 条问题", pageData.getTotalCount()));
    }
}
