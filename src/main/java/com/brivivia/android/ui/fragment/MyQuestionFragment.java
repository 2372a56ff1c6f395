/*
 * Lists the QaInfo questions the user has asked, under a header that shows how many there are. Its
 * setup matches the answer list: QuestionHeaderProvider inflates the header and sets countView on
 * the fragment. The adapter and the presenter are both created with the argument 1. On every first
 * or further page, the header text is rebuilt from the page's total count. Row taps open the QA
 * detail by app id and QA id.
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
 * 我的问答-提问列表
 */
public class MyQuestionFragment extends BaseListFragment<QaListPage, QaInfo> implements QaListPage.QaListView {
    /**
     * Assigned when QuestionHeaderProvider inflates the header; updateCount depends on that having
     * happened before data arrives.
     */
    public TextView countView;

    public static MyQuestionFragment newInstance() {
        return new MyQuestionFragment();
    }

    /**
     * 创建列表示图配置类
     */
    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new QuestionHeaderProvider(this);
    }

    /**
     * Header factory that reads recyclerView and listener from the fragment at construction. It
     * keeps only a weak reference, so it must check that the fragment still exists before it
     * writes to it.
     */
    public static class QuestionHeaderProvider extends BaseEmptyView<QaInfo> {

        public final WeakReference<MyQuestionFragment> fragmentRef;
        
        public QuestionHeaderProvider(MyQuestionFragment fragment) {
            super(fragment.recyclerView, fragment.listener);
            this.fragmentRef = new WeakReference<>(fragment);
        }
        
        @Override
        public View createHeaderView() {
            MyQuestionFragment fragment = fragmentRef.get();
            // A collected fragment yields no header view, and its count view is then never set.
            if (fragment == null) {
                return null;
            }
            View view = View.inflate(getContext(), R.layout.app_view_header_my_qa, null);
            // The header's tv_count becomes the fragment's count view for later updates.
            fragment.countView = view.findViewById(R.id.tv_count);
            return view;
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<QaInfo, ? extends RecyclerView.ViewHolder> createAdapter() {
        // The argument 1 matches the one passed to QaListPage in createPresenter; the answer list
        // uses 2 in both places.
        return new MyQaListAdapter(1);
    }

    /**
     * 创建列表处理类
     */
    @Override
    public QaListPage createPresenter() {
        // A host that is not a MyQaActivity fails this cast; with no activity at all, the
        // presenter receives a null token.
        MyQaActivity activity = (MyQaActivity) getActivity();
        String accessToken = null;
        if (activity != null) {
            accessToken = activity.getAccessToken();
        }
        return new QaListPage(this, 1, accessToken);
    }

    @Override
    public void onDataLoaded(PageResult<QaInfo> pageData, boolean hasMore) {
        super.onDataLoaded(pageData, hasMore);
        // Runs after the base class has handled the page, for both the first page and any further
        // page.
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
        // Example: a page whose total count is 3 sets the text to "发起了 3 次提问".
        countView.setText(String.format("发起了 %d 次提问", pageData.getTotalCount()));
    }
}
