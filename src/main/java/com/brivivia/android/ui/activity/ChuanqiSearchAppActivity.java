/*
 * Search screen for games: the keyword box switches the page between a saved-history panel and a
 * paged result list. A search from the button, the keyboard's search key or a history tag saves
 * the keyword and hands it to the list presenter. The history is read once into searchHistory,
 * edited in place with the most recent entry first, trimmed to ten on insert, and written back to
 * AppPreferences after each change. An intent can carry SEARCH_KEY_WORD to search straight away,
 * and SEARCH_HOT_WORD as the fallback when the box is empty. onCreate picks the keyboard mode from
 * the intent, and initView wires the listeners and starts any direct search.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.ChuanQiGameServerListAdapter;
import com.brivivia.android.ui.widget.TagInfosChuanQiFlowLayout;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import app.presenter.AppListPresenter3;
import app.util2.ActivityNavigator;
import app.util2.AppPreferences;
import app.price.ActivityUtils;
import app.ui.dialog.TipDialog;

import toast.ToastUtils;
import listing.BaseEmptyView;
import paging.PageResult;

/**
 * 找游戏 activity
 */
public class ChuanqiSearchAppActivity extends BaseListActivity<AppListPresenter3, AppInfo>
        implements View.OnClickListener {
    //关键字编辑框
    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;
    //按钮-搜索
    @BindView(R.id.tv_search)
    public TextView mTvSearch;
    //图片按钮-删除
    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;
    //布局-历史记录
    @BindView(R.id.layout_history)
    public View mLayoutHistory;
    //按钮-删除历史记录
    @BindView(R.id.iv_history_del)
    public View mIvClearHistory;
    //布局-历史记录关键字
    @BindView(R.id.layout_history_keys)
    public TagInfosChuanQiFlowLayout mLayoutHistoryKeys;

    // 热搜关键字
    public String hotWord = "";

    // 列表 presenter
    public AppListPresenter3 searchPresenter;
    /**
     * Loaded once when the activity is constructed. addSearchHistory and clearSearchHistory change
     * this same list and then persist it and push it to the tag layout, so preferences and tags
     * get the current contents.
     */
    public List<String> searchHistory = AppPreferences.getInstance().getChuanQiSearchHistory();

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_chuanqi_open_service_search;
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new ChuanQiGameServerListAdapter();
    }

    /**
     * The keyboard mode comes from the same extra that initView later uses to start a direct
     * search. The keyboard stays hidden when results are shown at once, and it opens when the user
     * must type.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 如果有关键字不直接获取焦点
        if (hasSearchKeyword()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        super.onCreate(savedInstanceState);
        ActivityUtils.setStatusBarTransparent(true,this);
    }

    /**
     * The new presenter is kept in searchPresenter as well as returned.
     */
    @Override
    public AppListPresenter3 createPresenter() {
        searchPresenter = new AppListPresenter3(this, 0, 1);
        return searchPresenter;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.app_chuanqi_bg));

        // 输入框改变监听
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            // Clearing the box, including through the delete icon, returns to the history panel
            // and hides the list and the delete icon. Non-empty text only shows the delete icon
            // and leaves the current panel as it is.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (TextUtils.isEmpty(charSequence)) {
                    mLayoutHistory.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 输入框回车监听
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key mirrors the search button but submits the text exactly
                // as typed, with no hot-word fallback. An empty keyword still reaches the
                // presenter, but addSearchHistory ignores it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mLayoutHistory.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);

                    String keyword = mEtKeyword.getText().toString();
                    addSearchHistory(keyword);
                    presenter.setKeyword(keyword);
                    //隐藏软键盘
                    hideSoftInput(ChuanqiSearchAppActivity.this);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        // Gaining focus brings the history back over the results. The search button clears focus,
        // so a later tap on the box changes focus again and reopens history.
        mEtKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    mLayoutHistory.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        });
        // A tapped history tag is written into the box and submitted through the search button, so
        // it takes the same path and moves to the front of the history.
        mLayoutHistoryKeys.setOnTagClickListener(value -> {
            searchByKeyword(value);
        });
        // The page always opens on the history panel; a direct search below switches it to the
        // list.
        mLayoutHistory.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        //判断是否有历史记录关键词
        if (searchHistory.size() == 0) {
            mIvClearHistory.setVisibility(View.GONE);
        } else {
            mIvClearHistory.setVisibility(View.VISIBLE);
        }
        mLayoutHistoryKeys.setTags(searchHistory);

        // 直接搜索
        Intent intent = getIntent();
        if (intent != null) {
            String keyword = intent.getStringExtra("SEARCH_KEY_WORD");
            // A non-empty SEARCH_KEY_WORD is searched at once by clicking the search button. The
            // hot word is not read until later, but that fallback only applies to an empty box, so
            // this order does not matter here.
            if (!TextUtils.isEmpty(keyword)) {
                mEtKeyword.setText(keyword);
                mTvSearch.performClick();
            } else {
                // Without a preset keyword the box takes focus after 200 ms, which fires the focus
                // listener and keeps the history panel shown.
                mEtKeyword.postDelayed(() -> {
                    requestKeywordFocus();
                }, 200);
            }

            // 保存热搜
            String hotWord = intent.getStringExtra("SEARCH_HOT_WORD");
            // A missing or empty extra keeps the default, so the search button then shows a toast
            // for an empty box instead of substituting a word.
            if (!TextUtils.isEmpty(hotWord)) {
                this.hotWord = hotWord;
            }
        }
    }

    /**
     * Used by history tags so that a tag search takes exactly the search button's path.
     */
    private void searchByKeyword(String keyword) {
        mEtKeyword.setText(keyword);
        mTvSearch.performClick();
    }

    /**
     * The view binding attaches this to the search, delete, clear-history and back views; each
     * case handles one of them.
     */
    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                hideSoftInput(this);
                onBackPressed();
                break;
            }
            case R.id.tv_search: {
                // For an empty box, the hot word is used if one was passed in. Otherwise the user
                // is prompted, and neither the list nor the history is touched.
                if (TextUtils.isEmpty(mEtKeyword.getText().toString())) {
                    if (TextUtils.isEmpty(hotWord)) {
                        ToastUtils.showToast("请输入游戏名称/分类进行搜索");
                        return;
                    } else {
                        mEtKeyword.setText(hotWord);
                    }
                }
                mEtKeyword.clearFocus();
                //隐藏软键盘
                hideSoftInput(this);
                mLayoutHistory.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);

                // The text is read again after the fallback, so a substituted hot word is both
                // saved and searched.
                String keyword = mEtKeyword.getText().toString();
                addSearchHistory(keyword);

                presenter.setKeyword(keyword);

                break;
            }

            case R.id.iv_delete:
                mEtKeyword.setText("");
                break;
            case R.id.iv_history_del: {
                // With nothing to clear, no confirmation dialog is shown.
                if (searchHistory.size() == 0) {
                    return;
                }
                TipDialog dialog = new TipDialog(this, "是否清空搜索历史？");
                //设置提示框内容居中
                dialog.setGravity(Gravity.CENTER);

                dialog.setHtml(true);
                dialog.setTextSize(16);
                // The history is cleared only from the confirm button's callback.
                dialog.setPositiveButton("确定", view -> {
                    clearSearchHistory(view);
                });
                dialog.setNegativeText("取消");
                dialog.show();
            }
            break;
        }
    }

    /**
     * Opens the detail page using the tapped item's id and name.
     */
    @Override
    public void onItemClick(int position, AppInfo item) {
        ActivityNavigator.openGameDetailByName(item.getAppId(), item.getAppName());
    }

    /**
     * Each load callback here switches to the list, so results show even if the history panel was
     * open when loading began.
     */
    @Override
    public void onNoMoreData() {
        super.onNoMoreData();
        mLayoutHistory.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadStart() {
        mLayoutHistory.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The list's empty view is transparent so the activity background shows through, and its
     * header is hidden.
     */
    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        ListDataOps.ListHeaderFactory emptyView = new BaseEmptyView<>(recyclerView, listener);
        emptyView.setBackgroundColor(getResources().getColor(R.color.ppx_view_transparent));
        emptyView.setHeaderVisible(false);
        return emptyView;
    }

    /**
     * 是否有传关键字
     *
     * @return 布尔
     */
    public final boolean hasSearchKeyword() {
        // Reads the same extra as initView. It is called from onCreate before super.onCreate, when
        // getIntent already returns the launching intent.
        Intent intent = getIntent();
        if (intent != null) {
            String keyword = intent.getStringExtra("SEARCH_KEY_WORD");
            return !TextUtils.isEmpty(keyword);
        }
        return false;
    }

    /**
     * Empties the list in place, hides the clear icon, refreshes the tags and persists the empty
     * list.
     */
    private void clearSearchHistory(View view) {
        searchHistory.clear();
        mIvClearHistory.setVisibility(View.GONE);
        mLayoutHistoryKeys.setTags(searchHistory);
        AppPreferences.getInstance().setChuanQiSearchHistory(searchHistory);
    }

    /**
     * An existing keyword moves to the front and a new one is inserted there. For example, [a,b,c]
     * plus b gives [b,a,c], and a ten-item list plus a new word drops its last entry and stays at
     * ten. Empty keywords are ignored.
     */
    public final void addSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Shown before the checks below because every remaining path leaves at least one entry.
        mIvClearHistory.setVisibility(View.VISIBLE);
        for (int i = 0; i < searchHistory.size(); ++i) {
            // Matching uses equals, so it is exact and case-sensitive.
            if (keyword.equals(searchHistory.get(i))) {

                searchHistory.remove(i);
                searchHistory.add(0, keyword);
                AppPreferences.getInstance().setChuanQiSearchHistory(searchHistory);
                mLayoutHistoryKeys.setTags(searchHistory);

                return;
            }
        }
        if (searchHistory.size() >= 10) {
            int end = searchHistory.size() - 1;
            searchHistory.remove(end);
        }
        searchHistory.add(0, keyword);
        AppPreferences.getInstance().setChuanQiSearchHistory(searchHistory);
        mLayoutHistoryKeys.setTags(searchHistory);
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppInfo> result, boolean hasMore) {
        super.onMoreDataLoaded(result, hasMore);
        mLayoutHistory.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // A next page is appended where the user scrolled to; the list stays in place.
    }

    private void requestKeywordFocus() {
        mEtKeyword.requestFocus();
    }


}
