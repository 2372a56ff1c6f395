/*
 * Runs a game search screen that swaps between a recommendation panel and a result list, depending
 * on whether the keyword box is empty. Each text change calls SearchPresenter.search with
 * auto-search on, while the keyboard search action and the search button call it with auto-search
 * off. Results come back through onListDataLoaded or showEmptyView, and both pick the visible
 * panel from the current keyword. Recommendations are requested at the end of initView and arrive
 * in show, which fills the hot game grid, the hot class grid and the first message banner.
 * mRecommendLoading is set by showRecommendLoading and cleared in show; while it is set, taps on
 * the retry tip are turned away.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.ui.adapter.SearchAppAdapter;
import com.brivivia.android.ui.adapter.SearchAppRecommendClassAdapter;
import com.brivivia.android.ui.adapter.SearchRecommendAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListPresenter.ListPresenterBase;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.bumptech.glide.Glide;

import core.AppConfig;

import util.LocalBroadcaster;
import toast.ToastUtils;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import paging.PageResult;

import app.util2.ActivityNavigator;

import stat.StatHelper;

import base.ListAdapterBase;

import presenter.SearchPresenter;

/**
 * 游戏搜索Acitivty
 */
public class SearchAppActivity extends BaseListActivity<SearchPresenter, AppInfo>
        implements SearchPresenter.SearchView, View.OnClickListener {

    /**
     * Filled by SearchAppActivity_ViewBinding from the layout; like the other bound views it is
     * null before binding and again after unbind.
     */
    @BindView(R.id.btn_back)
    public ImageButton mBtnBack;
    @BindView(R.id.tv_search)
    public TextView mTvSearch;
    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;
    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;

    @BindView(R.id.tv_no_data_tips)
    public TextView mTvNoDataTips;

    @BindView(R.id.tv_no_recommend_data_tips)
    public TextView mTvNoRecommendDataTips;

    @BindView(R.id.recycler_view_recommend)
    public RecyclerView mRecyclerViewRecommend;

    @BindView(R.id.layout_recommend)
    public View mLayoutRecommend;

    @BindView(R.id.layout_hot_games)
    public View mLayoutHotGames;

    @BindView(R.id.recycler_view_hot_classes)
    public RecyclerView mRecyclerViewHotClasses;

    @BindView(R.id.layout_hot_classes)
    public View mLayoutHotClasses;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.layout_msg_banner)
    public AutoFitLayout mLayoutMsgBanner;
    @BindView(R.id.iv_msg_banner)
    public ImageView mIvMsgBanner;

    /**
     * Created in initView and createAdapter; the listeners and show() dereference these, so they
     * must exist before any text change or recommendation result arrives.
     */
    public SearchRecommendAdapter mRecommendAdapter;
    public SearchAppRecommendClassAdapter mRecommendClassAdapter;
    public SearchAppAdapter mSearchAdapter;

    /**
     * True from showRecommendLoading until show runs; while set, a tap on the recommendation tip
     * only shows a toast instead of requesting again.
     */
    public boolean mRecommendLoading = false;


    @Override
    public ListPresenterBase createListPresenter() {
        return new SearchAppListPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.app_activity_search_app;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatHelper.onEvent("OPEN_SEARCH_PAGE");
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // With no keyword an empty list means nothing was searched, so the recommendations show
        // without the no-result tip; with a keyword the tip appears above the recommendations.
        if (TextUtils.isEmpty(mEtKeyword.getText().toString())) {
            showRecommendPanel();
        } else {
            mLayoutRecommend.setVisibility(View.VISIBLE);
            mLayoutResult.setVisibility(View.GONE);
            mTvNoDataTips.setVisibility(View.VISIBLE);
        }
    }


    public final void showRecommendPanel() {
        mLayoutRecommend.setVisibility(View.VISIBLE);
        mLayoutResult.setVisibility(View.GONE);
        mTvNoDataTips.setVisibility(View.GONE);
    }


    @Override
    public void show(List<AppInfo> recommendGames, List<ClassInfo> recommendClasses, List<RollMsgInfo> msgBanners) {
        if (isFinishing()) {
            return;
        }

        mRecommendLoading = false;

        // Null and empty lists are both treated as absent.
        boolean hasRecommendGames = recommendGames != null && recommendGames.size() > 0;

        boolean hasRecommendClasses = recommendClasses != null && recommendClasses.size() > 0;

        // The tip text shows only when both sections are absent; onClick also treats a tap on it
        // as a retry.
        if (!hasRecommendGames && !hasRecommendClasses) {
            mLayoutHotGames.setVisibility(View.GONE);
            mLayoutHotClasses.setVisibility(View.GONE);
            mTvNoRecommendDataTips.setVisibility(View.VISIBLE);
            mTvNoRecommendDataTips.setText(getString(R.string.app_not_get_recommends));
        } else {
            mTvNoRecommendDataTips.setVisibility(View.GONE);
        }

        if (hasRecommendGames) {
            mLayoutHotGames.setVisibility(View.VISIBLE);
            // Clearing before addItems replaces earlier recommendations instead of appending, so a
            // retry does not duplicate items.
            mRecommendAdapter.getItems().clear();
            mRecommendAdapter.addItems(recommendGames);
            mRecommendAdapter.notifyDataSetChanged();
        } else {
            mLayoutHotGames.setVisibility(View.GONE);
        }

        if (hasRecommendClasses) {
            mLayoutHotClasses.setVisibility(View.VISIBLE);
            mRecommendClassAdapter.getItems().clear();
            mRecommendClassAdapter.addItems(recommendClasses);
            mRecommendClassAdapter.notifyDataSetChanged();
        } else {
            mLayoutHotClasses.setVisibility(View.GONE);
        }


        // Only the first banner is used; with no banners the banner layout keeps whatever
        // visibility it already had.
        if (msgBanners != null && msgBanners.size() > 0) {
            mLayoutMsgBanner.setVisibility(View.VISIBLE);

            RollMsgInfo msgBannerInfo = msgBanners.get(0);
            if (msgBannerInfo != null) {
                Glide.with(BaseApplication.getAppContext())
                        .load(msgBannerInfo.getIcon())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.ppx_img_default_image)
                        .centerCrop()
                        .into(mIvMsgBanner);

                mIvMsgBanner.setOnClickListener(this);
                // The jump data is stored on the view under the view's own id, and onClick reads
                // it back with the same key.
                mIvMsgBanner.setTag(mIvMsgBanner.getId(), msgBannerInfo.getJumpData());
            }
        }
    }

    @Override
    public void showRecommendLoading() {
        // Setting the flag first means any tap on the tip during loading hits the guard in
        // onClick.
        mRecommendLoading = true;
        mLayoutHotGames.setVisibility(View.GONE);
        mLayoutHotClasses.setVisibility(View.GONE);
        mTvNoRecommendDataTips.setVisibility(View.VISIBLE);
        mTvNoRecommendDataTips.setText(getString(R.string.app_loading_recommends));
    }

    @Override
    public void reload() {
        // An empty keyword reloads through the base class; otherwise the list presenter's refresh
        // is called, if there is a presenter.
        if (TextUtils.isEmpty(mEtKeyword.getText().toString())) {
            super.reload();
        } else {
            if (mListPresenter != null) {
                mListPresenter.refresh();
            }
        }
        // Both branches end on the result layout, hiding recommendations until onListDataLoaded or
        // showEmptyView decides again.
        mLayoutRecommend.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void onListDataLoaded(PageResult<AppInfo> data, boolean isEmpty) {
        super.onListDataLoaded(data, isEmpty);
        if (TextUtils.isEmpty(mEtKeyword.getText().toString())) {
            showRecommendPanel();
        } else {
            // Non-empty results hide recommendations and move the list back to the first item, so
            // a new query does not keep the previous query's scroll position.
            if (data != null && data.getList() != null && data.getList().size() > 0) {
                mLayoutRecommend.setVisibility(View.GONE);
                mLayoutResult.setVisibility(View.VISIBLE);
                mTvNoDataTips.setVisibility(View.GONE);
                // The cast requires the result list to use a LinearLayoutManager or a subclass
                // such as GridLayoutManager; any other manager throws ClassCastException here.
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                manager.scrollToPositionWithOffset(0, 0);
                manager.setStackFromEnd(false);
            } else {
                mLayoutRecommend.setVisibility(View.VISIBLE);
                mLayoutResult.setVisibility(View.GONE);
                mTvNoDataTips.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();

        mRecyclerViewRecommend.setHasFixedSize(false);
        // With nested scrolling off, the grid hands scrolling to its parent instead of scrolling
        // inside the panel.
        mRecyclerViewRecommend.setNestedScrollingEnabled(false);
        // The value given to the adapter equals the grid's span count of 4 on the next line.
        mRecommendAdapter = new SearchRecommendAdapter(4);
        mRecyclerViewRecommend.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerViewRecommend.setAdapter(mRecommendAdapter);


        mRecommendClassAdapter = new SearchAppRecommendClassAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is expected to hold the ClassInfo for the tapped item; a null tag makes
                // the tap do nothing.
                ClassInfo classInfo = (ClassInfo) v.getTag();
                if (classInfo != null) {
                    hideKeyboard(SearchAppActivity.this);
                    // Open the class tab of the main page and tell it which class to show
                    ActivityNavigator.openMainTab(10001, 0, null);
                    // The class id travels by local broadcast after the tab is opened, to whatever
                    // receiver listens for Actions.SELECT_CLASS.
                    Intent intent = new Intent(Actions.SELECT_CLASS);
                    intent.putExtra("classId", classInfo.getClassId());
                    LocalBroadcaster.send(intent);
                }
            }
        });
        mRecyclerViewHotClasses.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewHotClasses.setAdapter(mRecommendClassAdapter);


        mEtKeyword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box, including the delete button's setText(""), returns to
                // recommendations; any other change searches at once with auto-search on, so every
                // keystroke starts a query.
                if (TextUtils.isEmpty(s)) {
                    showRecommendPanel();
                } else {
                    mSearchAdapter.setAutoSearch(true);
                    mPresenter.search(mEtKeyword.getText().toString());
                }
                // The delete icon is visible only while the box has text.
                mIvDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is handled; returning false marks the action as not
                // consumed, so the editor's default handling still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH: {
                        mSearchAdapter.setAutoSearch(false);
                        mPresenter.search(mEtKeyword.getText().toString());
                        hideKeyboard(SearchAppActivity.this);
                    }
                    break;
                }
                return false;
            }
        });

        // The screen starts on recommendations, and loadRecommends runs last so the adapters that
        // show() fills already exist.
        mLayoutRecommend.setVisibility(View.VISIBLE);
        mLayoutResult.setVisibility(View.GONE);
        mEtKeyword.setHint(AppConfig.searchHint);

        mPresenter.loadRecommends();
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public ListAdapterBase<AppInfo, ?> createAdapter() {
        // Kept in a field because the text and editor listeners toggle auto-search on it.
        mSearchAdapter = new SearchAppAdapter();
        return mSearchAdapter;
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // SearchAppActivity_ViewBinding routes clicks from five bound views here, and each case
        // matches one of their ids.
        switch (v.getId()) {
            case R.id.btn_back: {
                hideKeyboard(this);
                onBackPressed();
            }
            break;

            case R.id.tv_search: {
                // An empty keyword shows a toast and returns without searching.
                if (TextUtils.isEmpty(mEtKeyword.getText().toString())) {
                    ToastUtils.show("请输入游戏名称/分类进行搜索");
                    return;
                }

                mSearchAdapter.setAutoSearch(false);
                mPresenter.search(mEtKeyword.getText().toString());
                hideKeyboard(this);
            }
            break;

            case R.id.iv_delete: {
                // Setting empty text fires the text watcher, which switches back to
                // recommendations and hides this icon.
                mEtKeyword.setText("");
            }
            break;

            case R.id.tv_no_recommend_data_tips: {
                if (mRecommendLoading) {
                    ToastUtils.show("正在加载推荐数据...");
                } else {
                    mPresenter.loadRecommends();
                }
            }
            break;

            case R.id.iv_msg_banner: {
                // If show has not stored jump data yet, the tag is null and that null is passed to
                // handleJump.
                JumpInfo jumpInfo = (JumpInfo) mIvMsgBanner.getTag(mIvMsgBanner.getId());
                ActivityNavigator.handleJump(jumpInfo);
            }
            break;
        }
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // The detail page is opened with both the app id and the app name of the tapped result.
        ActivityNavigator.openGameDetailByName(item.getAppId(), item.getAppName());
    }

    /**
     * Created by createListPresenter to drive the activity's result list.
     */
    public static class SearchAppListPresenter
            extends listing.BaseEmptyView<AppInfo> {

        /**
         * Reads recyclerView and listener from the activity, so both must be set before
         * createListPresenter runs. Load-more is off, so each search shows a single page.
         */
        public SearchAppListPresenter(SearchAppActivity activity) {
            super(activity.recyclerView, activity.listener);
            setLoadMoreEnabled(false);
        }
    }

}
