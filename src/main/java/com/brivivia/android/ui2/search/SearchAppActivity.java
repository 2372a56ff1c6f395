/*
 * Runs a game search screen in which the keyword box sends searches to the presenter, and the
 * presenter reports back through showLoading, showSearchResult and showHotList. Those callbacks
 * switch the screen between the result list and the default content, which holds the history tags
 * and the hot list. The searchHistory list is loaded once, changed in place by validateKeyword and
 * clearHistory, and written back to AppPreferences after each change. The shared flag showMoreHot
 * decides where the bottom image leads, and typingSearch marks searches fired while typing.
 * initView uses binding, so onCreate calls it after super.onCreate and before loadHotList, which
 * ensures the dialog and adapters exist before presenter callbacks run.
 */
package com.brivivia.android.ui2.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivitySearchAppBinding;
import com.brivivia.android.ui.widget.HomeBottomBar;
import com.brivivia.android.ui2.search.adapter.SearchAppHotAdapter;
import com.brivivia.android.ui2.search.adapter.SearchAppResultAdapter;
import com.brivivia.android.ui2.search.presenter.AppSearchPresenter;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.LoadingDialog;

import app.common.RemoteConfig;

import java.util.List;

import app.util2.ActivityNavigator;
import app.util2.AppPreferences;

import stats.Analytics;

import toast.ToastUtils;

import app.ui.dialog.TipDialog;

/**
 * 搜索页面
 */
public class SearchAppActivity extends BaseMvpActivity<AppSearchPresenter> implements AppSearchPresenter.AppSearchView, View.OnClickListener {

    public AppActivitySearchAppBinding binding;
    public SearchAppResultAdapter resultAdapter;
    public SearchAppHotAdapter hotAdapter;
    /**
     * Read when the activity object is constructed. It is later changed in place with remove, add
     * and clear, so it must be a modifiable list.
     */
    public final List<String> searchHistory = AppPreferences.getInstance().getGameSearchHistory();
    public LoadingDialog loadingDialog;
    public boolean showMoreHot = true;//底部按钮是否跳转到更多热门游戏（否则跳转到找人一起玩）
    /**
     * Set to true by the text watcher and reset by performSearch. While it is true, showLoading
     * skips the dialog and showSearchResult hands focus back to the box.
     */
    public boolean typingSearch = false;//是否为输入过程中触发的搜索

    @Override
    public View getContentView() {
        binding = AppActivitySearchAppBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isTouchOutsideView(v, event)) {
                // 清除焦点
                hideSoftInput();
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Returns true only when the view is an EditText and the touch lies outside its window
     * rectangle. The comparisons are strict, so a touch exactly on an edge counts as outside.
     * Example: a box at (40,100) sized 600x80 contains x in 41..639 and y in 101..179, so a touch
     * at y=180 returns true.
     */
    public final boolean isTouchOutsideView(View view, MotionEvent event) {
        if ((view != null) && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if ((event.getX() > left && event.getX() < right) && (event.getY() > top && event.getY() < bottom)) {
                return false;
            } else {
                // 点击的是输入框以外的区域
                return true;
            }
        }
        return false;
    }


    /**
     * Builds the loading dialog, both lists and every listener. It must run before any presenter
     * callback, because those callbacks use loadingDialog and the adapters.
     */
    public void initView() {
        applyBrandTextColor();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled by the user, so it stays up until showSearchResult,
        // showHotList or onDestroy dismisses it.
        loadingDialog.setCancelable(false);

        //初始化搜索结果列表
        resultAdapter = new SearchAppResultAdapter();
        binding.searchResultList.setHasFixedSize(true);
        binding.searchResultList.setNestedScrollingEnabled(false);
        // The result list starts hidden, and only showSearchResult makes it visible.
        binding.searchResultList.setVisibility(View.GONE);
        binding.searchResultList.setLayoutManager(new LinearLayoutManager(this));
        binding.searchResultList.setAdapter(resultAdapter);


        //初始化热门列表
        hotAdapter = new SearchAppHotAdapter();
        binding.hotListRecycler.setHasFixedSize(true);
        binding.hotListRecycler.setNestedScrollingEnabled(false);
        binding.hotListRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.hotListRecycler.setAdapter(hotAdapter);


        // The hot section stays hidden until showHotList receives a non-empty list.
        binding.hotListLayout.setVisibility(View.GONE);

        //初始化历史记录
        refreshHistory();

        binding.bottomImage.setImageResource(R.drawable.app_ic_app_search_more_hot_app);

        // The hint doubles as a fallback keyword: tapping search with an empty box copies the hint
        // into the box.
        binding.keywordEditText.setHint(RemoteConfig.hotSearchApp);

        binding.keywordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Clearing the box restores the default content without querying the presenter.
                // Any non-empty text fires a search on every change, with typingSearch set so that
                // no loading dialog appears.
                if (TextUtils.isEmpty(charSequence)) {
                    binding.searchResultList.setVisibility(View.GONE);
                    binding.defaultContentLayout.setVisibility(View.VISIBLE);
                    binding.bottomImage.setImageResource(R.drawable.app_ic_app_search_more_hot_app);
                    showMoreHot = true;
                } else {
                    typingSearch = true;
                    presenter.search(binding.keywordEditText.getText().toString());
                }
                binding.deleteIcon.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.keywordEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Also accepting IME_ACTION_UNSPECIFIED lets an Enter key from keyboards without a
            // search action submit the search. Returning false leaves the default editor handling
            // in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                // 执行搜索操作
                performSearch();
            }
            return false;
        });

        // 点击输入框时重新获取焦点
        binding.keywordEditText.setOnClickListener(v -> {
            // Focus is cleared now and requested again on a later message-loop pass, so each tap
            // re-acquires focus.
            binding.keywordEditText.clearFocus();
            binding.keywordEditText.post(() -> {
                binding.keywordEditText.requestFocus();
            });
        });

        // 延迟获取焦点
        binding.keywordEditText.postDelayed(() -> {
            // Focus is requested once, 1000 ms after the view is set up.
            binding.keywordEditText.requestFocus();
        }, 1000);

        binding.backButton.setOnClickListener(this);
        binding.searchText.setOnClickListener(this);
        binding.deleteIcon.setOnClickListener(this);
        binding.historyDeleteIcon.setOnClickListener(this);
        binding.showMoreHistoryButton.setOnClickListener(this);
        binding.bottomImage.setOnClickListener(this);

        //历史记录
        binding.historyKeysLayout.setOnTagClickListener((tag) -> {
            // setText triggers the text watcher, which already fires a typing search.
            // performSearch then issues a non-typing search and records the tag in history.
            binding.keywordEditText.setText(tag);
            performSearch();
        });

        //历史记录的展开、收起
        binding.historyKeysLayout.setOnShowStateListener((isShowMode) -> {
            if (isShowMode) {
                // INVISIBLE keeps the button's space in the layout while the full history is
                // expanded.
                binding.showMoreHistoryButton.setVisibility(View.INVISIBLE);
            } else {
                binding.showMoreHistoryButton.setVisibility(View.VISIBLE);
            }
        });


    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dispatches by view id. A case that returns early skips the break and any action after
        // it.
        switch (v.getId()) {
            case R.id.btn_back:
                // 返回
                hideKeyboard(this);
                onBackPressed();
                break;
            case R.id.tv_search:
                // 搜索
                if (TextUtils.isEmpty(binding.keywordEditText.getText().toString())) {
                    if (TextUtils.isEmpty(binding.keywordEditText.getHint().toString())) {
                        ToastUtils.show("请输入游戏名称/分类进行搜索");
                        return;
                    }
                    binding.keywordEditText.setText(binding.keywordEditText.getHint());
                }
                performSearch();
                break;
            case R.id.iv_delete:
                // 删除
                binding.keywordEditText.setText("");
                binding.searchResultList.setVisibility(View.GONE);
                binding.defaultContentLayout.setVisibility(View.VISIBLE);
                binding.bottomImage.setImageResource(R.drawable.app_ic_app_search_more_hot_app);
                showMoreHot = true;
                break;
            case R.id.iv_history_del:
                // 历史记录-删除
                if (searchHistory.size() == 0) {
                    return;
                }
                TipDialog dlg = new TipDialog(this, "确认清空全部历史记录？");
                dlg.setGravity(Gravity.CENTER);
                dlg.setHtml(true);
                dlg.setTextSize(18);
                // History is cleared only when the user confirms. Cancelling leaves it intact.
                dlg.setPositiveButton("确定", this::clearHistory);
                dlg.setNegativeText("取消");
                dlg.show();
                break;
            case R.id.btn_show_more_history_keys:
                //显示所有历史记录
                binding.historyKeysLayout.expandLayout();
                break;
            case R.id.bottom_img:
                //找人一起玩/更多热门游戏
                if (showMoreHot) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("subTabType", 4);
                    ActivityNavigator.openMainTabWithBundle(1,bundle);                    finish();
                } else {
                    ActivityNavigator.openFindWannaPlay();
                }
                break;
        }
    }

    /**
     * 搜索
     */
    public final void performSearch() {
        // Resetting the flag before searching makes showLoading display the dialog for this
        // explicit search. The text is sent to the presenter even when empty, but validateKeyword
        // ignores empty text.
        typingSearch = false;
        String currentText = binding.keywordEditText.getText().toString();
        presenter.search(currentText);
        validateKeyword(currentText);

        // 收起键盘
        binding.keywordEditText.clearFocus();
        hideKeyboard(this);
    }

    /**
     * 保存搜索历史: the keyword moves to the front (newest first, at most 10) and is saved.
     */
    public final void validateKeyword(String keyword) {
        // Removing any existing copy before inserting keeps each keyword once and moves it to the
        // front. Example: with 10 entries, searching a new keyword makes 11 entries, and
        // remove(10) drops the oldest. Searching an existing keyword stays at 10 entries and only
        // reorders the list.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        searchHistory.remove(keyword);
        searchHistory.add(0, keyword);
        if (searchHistory.size() > 10) {
            searchHistory.remove(10);
        }
        AppPreferences.getInstance().setGameSearchHistory(searchHistory);
        refreshHistory();
    }

    /*
     * 显示搜索结果
     * */
    @Override
    public void showSearchResult(List<AppInfo> searchList, List<AppInfo> recommendList) {
        // The dialog is dismissed first, so it closes whichever branch below runs.
        loadingDialog.dismiss();
        //显示搜索结果列表，隐藏热门游戏列表
        if (TextUtils.isEmpty(binding.keywordEditText.getText())) {
            //为空时处理
            binding.searchResultList.setVisibility(View.GONE);
            binding.defaultContentLayout.setVisibility(View.VISIBLE);
            binding.bottomImage.setImageResource(R.drawable.app_ic_app_search_more_hot_app);
            showMoreHot = true;
            return;
        }

        // With no primary matches, recommendList is shown and the bottom button switches to
        // finding players. With neither list, a toast appears and the default content returns. Any
        // non-empty list keeps the more-hot button.
        if (searchList == null || searchList.size() == 0) {
            // 搜索结果为空时
            if (recommendList != null && recommendList.size() != 0) {
                binding.searchResultList.setVisibility(View.VISIBLE);
                binding.defaultContentLayout.setVisibility(View.GONE);
                resultAdapter.setData(recommendList);
                binding.bottomImage.setImageResource(R.drawable.app_ic_app_search_to_wanna_play);
                showMoreHot = false;
            } else {
                ToastUtils.show("检索不到相关信息");
                binding.searchResultList.setVisibility(View.GONE);
                binding.defaultContentLayout.setVisibility(View.VISIBLE);
                binding.bottomImage.setImageResource(R.drawable.app_ic_app_search_more_hot_app);
                showMoreHot = true;
            }
        } else {
            binding.searchResultList.setVisibility(View.VISIBLE);
            binding.defaultContentLayout.setVisibility(View.GONE);
            resultAdapter.setData(searchList);
            binding.bottomImage.setImageResource(R.drawable.app_ic_app_search_more_hot_app);
            showMoreHot = true;
        }

        //获取焦点
        if (typingSearch) {
            binding.keywordEditText.clearFocus();
            binding.keywordEditText.post(() -> {
                binding.keywordEditText.requestFocus();
            });
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Soft-input flags are applied to the window before super.onCreate, asking for a visible
        // keyboard that pans the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        super.onCreate(savedInstanceState);
        Analytics.logEvent("OPEN_SEARCH_PAGE");
        initView();
        // The hot list is requested once per creation. Its callback dismisses the dialog and fills
        // hotAdapter.
        presenter.loadHotList();
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before initView has created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public AppSearchPresenter createPresenter() {
        return new AppSearchPresenter(this);
    }

    @Override
    public void showLoading() {
        // Typing searches run without a blocking dialog, so the user can keep typing.
        if (!typingSearch) {
            loadingDialog.show();
        }
    }

    @Override
    public void showHotList(List<AppInfo> list) {
        // Dismisses the dialog even when the list is empty or null, and hides the hot section in
        // that case.
        loadingDialog.dismiss();
        if (list != null && list.size() != 0) {
            binding.hotListLayout.setVisibility(View.VISIBLE);
            hotAdapter.setData(list);
        } else {
            binding.hotListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新历史记录
     */
    public final void refreshHistory() {
        // An empty history hides the whole history section. Otherwise the tag layout gets the
        // current list.
        if (searchHistory.size() == 0) {
            binding.historyLayout.setVisibility(View.GONE);

        } else {
            binding.historyLayout.setVisibility(View.VISIBLE);
            binding.historyKeysLayout.setTags(searchHistory);
        }
    }

    /**
     * 清空历史记录
     */
    private void clearHistory(View view) {
        // Clears the shared list in place, saves the empty list, and hides the section through
        // refreshHistory. The View argument comes from the dialog callback and is unused.
        searchHistory.clear();
        AppPreferences.getInstance().setGameSearchHistory(searchHistory);
        refreshHistory();
    }

    public final void applyBrandTextColor() {
        // The search button text takes its color from HomeBottomBar's brand colour lookup.
        binding.searchText.setTextColor(HomeBottomBar.getSelectTextColorByBrand());
    }
}
