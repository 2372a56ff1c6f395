/*
 * Lets the user search a sale-app list by keyword and return the chosen app. The base list
 * activity owns the recycler and paging. SaleAppListPresenter, built with the search and
 * overbalance types from the intent, gets a keyword from searchByKeyword only when it is
 * non-empty. The result list stays hidden until a page arrives in onMoreDataLoaded, and
 * NoSaleAppEmptyView supplies the no-results view with paging gestures off. Tapping an item
 * broadcasts its id, name and search type through LocalBroadcaster and closes the page.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.SaleAppInfo;
import com.brivivia.android.ui.adapter.SearchSaleAppAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;

import java.lang.ref.SoftReference;

import app.presenter.SaleAppListPresenter;

import stats.Analytics;

import util.LocalBroadcaster;

import listing.BaseEmptyView;

import tracker.PageTracker;

import paging.PageResult;

/**
 * 搜索开服表游戏的界面
 */
public class SearchSaleAppActivity extends BaseListActivity<SaleAppListPresenter, SaleAppInfo> implements
        SaleAppListPresenter.SaleAppListView, View.OnClickListener {

    @BindView(R.id.btn_back)
    public ImageButton mBtnBack;
    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;
    @BindView(R.id.tv_search)
    public TextView mTvSearch;
    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;

    @BindView(R.id.layout_list)
    public View mLayoutList;

    /**
     * Sent back in the selection broadcast so the receiver can tell which search produced it;
     * defaults to 1.
     */
    public int searchType;
    public int overbalanceType;

    /**
     * searchType defaults to 1 and overbalanceType to 0 when the intent or extra is absent. Both
     * feed createPresenter, so they must be read before the presenter is built.
     */
    @Override
    public void getIntentData() {
        searchType = 1;
        if (getIntent() != null) {
            searchType = getIntent().getIntExtra("search_for_key", searchType);
            overbalanceType = getIntent().getIntExtra("overbalance_type_key", 0);
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Hidden until onMoreDataLoaded shows it, so no empty list appears before the first search
        // result.
        mLayoutList.setVisibility(View.GONE);
        // 添加输入框监听
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear icon follows the text: gone when empty and visible otherwise,
                // including after iv_delete sets the text to empty.
                mIvDelete.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 搜索按钮
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchByKeyword();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search.
                return false;
            }
        });
    }

    @Override
    public void onItemClick(int position, final SaleAppInfo appInfo) {
        // Returns the pick by local broadcast rather than an activity result; receivers of
        // SEARCH_SALE_APP_SUCCESS get appid, appname and search_for_key.
        Intent data = new Intent(Actions.SEARCH_SALE_APP_SUCCESS);
        data.putExtra("appid", appInfo.getAppId());
        data.putExtra("appname", appInfo.getAppName());
        data.putExtra("search_for_key", searchType);
        LocalBroadcaster.send(data);

        Analytics.onEvent("ACTION_USE_GOODS_SEARCH", "" + appInfo.getAppId());

        finish();
    }

    public final void searchByKeyword() {
        // 隐藏软键盘
        hideSoftInput();

        // 获取输入框的文字，若为空，显示错误信息
        String keyword = mEtKeyword.getText().toString();
        // isEmpty only checks length, so a keyword of spaces still reaches the presenter.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入游戏关键字");
        } else {
            // 否则，保存关键字并加载关键字数据
            presenter.setKeyword(keyword);
        }
    }

    @Override
    @OnClick({R.id.btn_back, R.id.iv_delete, R.id.tv_search})
    public void onClick(View view) {

        int id = view.getId();

        switch (id) {
            case R.id.btn_back:
                // 隐藏软盘
                hideSoftInput(this);
                // 返回
                onBackPressed();
                break;

            case R.id.iv_delete:
                // 删除文本框内容
                mEtKeyword.setText("");
                break;

            case R.id.tv_search:
                // 关键字搜索
                searchByKeyword();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The base title bar is hidden on each resume, not just once at creation.
        setTitleBarVisible(false);
        PageTracker.track(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_float_search_app;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<SaleAppInfo, ?> createAdapter() {
        return new SearchSaleAppAdapter();
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        // The empty view also serves as the list's item configuration; its constructor turns off
        // load-more and pull-to-refresh.
        return new NoSaleAppEmptyView(this);
    }

    @Override
    public SaleAppListPresenter createPresenter() {
        return new SaleAppListPresenter(this, searchType, overbalanceType);
    }

    @Override
    public void onMoreDataLoaded(PageResult<SaleAppInfo> appInfoPageResult, boolean hasMore) {
        super.onMoreDataLoaded(appInfoPageResult, hasMore);
        // Any page that loads makes the list visible.
        mLayoutList.setVisibility(View.VISIBLE);
    }

    /**
     * 自定义空视图
     */
    public static class NoSaleAppEmptyView extends BaseEmptyView<SaleAppInfo> {

        /**
         * A SoftReference lets the activity be collected while this view lives; getEmptyView then
         * falls back to the base empty view.
         */
        public final SoftReference<SearchSaleAppActivity> activityRef;

        public NoSaleAppEmptyView(SearchSaleAppActivity activity) {
            // Takes the activity's recyclerView and listener fields as they are when this view is
            // constructed.
            super(activity.recyclerView, activity.listener);

            setLoadMoreEnabled(false);
            setPullRefreshEnabled(false);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View getEmptyView() {
            SearchSaleAppActivity activity = activityRef.get();
            if (activity == null) {
                return super.getEmptyView();
            }

            // Inflated with no parent, so layout params on the root of app_view_no_sale_app are
            // ignored until the list attaches it.
            return LayoutInflater.from(activity).inflate(R.layout.app_view_no_sale_app, null);
        }

    }
}
