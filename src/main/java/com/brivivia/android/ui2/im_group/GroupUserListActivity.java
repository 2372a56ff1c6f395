/*
 * Lists a group's members and filters them through a search box, in one of two modes chosen by an
 * intent flag. In normal mode rows are only displayed; in choose mode tapping a member opens a
 * search for that member's messages in the group and closes this screen. The presenter answers
 * loads and searches through onLoadUsersSuccess, onSearchResult and onLoadUsersFailed, which end
 * in showUsers or the StateViewHelper wrapped around layoutContent that switches between loading,
 * content, empty and error states. Typing starts a presenter search, and emptying the field asks
 * it for the whole list again.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import presenter.GroupUserListPresenter;

import com.brivivia.android.databinding.AppActivityGroupUserListBinding;
import com.brivivia.android.imlib.base.bean.IMUserInfo;
import com.brivivia.android.ui2.im_group.adapter.GroupUserListAdapter;
import com.brivivia.android.ui2.im_group.bean.GroupSearchConfigInfo;
import com.brivivia.android.ui2.im_group.bean.GroupUserBean;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;

import support.EmptyViewFactory;

import app.util2.ActivityNavigator;

import java.util.List;

import widget.StateViewHelper;

/**
 * 群成员列表
 */
public class GroupUserListActivity extends BaseGroupActivity<GroupUserListPresenter> implements GroupUserListPresenter.Callback {

    public AppActivityGroupUserListBinding binding;
    public GroupUserListAdapter adapter;
    public String groupId;
    public String groupName;
    public StateViewHelper loadingView;
    public EmptyViewFactory emptyProvider;
    /**
     * Read from INTENT_IS_CHOOSE_USER and false when absent; it decides the title, which header
     * view is visible and whether item clicks do anything.
     */
    public boolean chooseMode;

    /**
     * Extras must be read before createPresenter, which passes groupId to the presenter.
     */
    @Override
    public void getIntentData() {

        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        groupName = getIntent().getStringExtra("INTENT_GROUP_NAME");
        chooseMode = getIntent().getBooleanExtra("INTENT_IS_CHOOSE_USER", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        loadUsers();
    }

    @Override
    public View createContentView() {
        binding = AppActivityGroupUserListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Creates the state helper first so showLoading has something to act on, then wires up the
     * search box, the list and its adapter.
     */
    public final void initView() {

        showTitleDivider(false);

        loadingView = new StateViewHelper(binding.layoutContent);
        showLoading();

        if (chooseMode) {
            setPageTitle("按群成员查找");
            binding.viewChooseMode.setVisibility(View.VISIBLE);
            binding.viewNormalMode.setVisibility(View.GONE);
        } else {
            setPageTitle("群成员");
            binding.viewChooseMode.setVisibility(View.GONE);
            binding.viewNormalMode.setVisibility(View.VISIBLE);
        }

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Nothing happens once the activity is finishing or destroyed or no presenter exists.
            // Empty text hides the clear icon and restores the full member list; any other text
            // starts a search whose result arrives in onSearchResult.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (isFinishing() || isDestroyed()) {
                    return;
                }

                if (getSearchPresenter() == null) {
                    return;
                }

                String cotent = binding.etSearch.getText().toString();

                binding.ivClear.setVisibility(TextUtils.isEmpty(cotent) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(cotent)) {
                    getPresenter().showAllUsers();

                } else {

                    getSearchPresenter().search(cotent);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.tvSearchHint.setOnClickListener(v -> onSearchClick(v));
        binding.etSearch.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        binding.tvCancel.setOnClickListener(v -> onClearSearchClick(v));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new GroupUserListAdapter();
        adapter.setItemClickListener((position, user) -> onUserItemClick(position, user));
        binding.recyclerView.setAdapter(adapter);

        binding.ivClear.setOnClickListener(v -> clearSearchText(v));
    }

    /**
     * Setting empty text fires the watcher, which hides the clear icon and reloads all members.
     */
    private void clearSearchText(View v) {
        binding.etSearch.setText("");
    }

    /**
     * Focusing the field also triggers onSearchFocusChanged, which shows the cancel button.
     */
    private void onSearchClick(View view) {
        binding.tvSearchHint.setVisibility(View.GONE);
        SoftKeyBoardUtil.showKeyBoard(getWindow());
        binding.etSearch.requestFocus();
    }

    /**
     * Losing focus only brings the hint back; the cancel button is hidden by onClearSearchClick
     * instead.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {

        if (hasFocus) {
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.tvSearchHint.setVisibility(View.GONE);
        } else {
            binding.tvSearchHint.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Order matters: clearing the text first restores the full list through the watcher, and
     * clearing focus last makes onSearchFocusChanged show the hint again.
     */
    private void onClearSearchClick(View v) {

        binding.etSearch.setText("");
        binding.tvCancel.setVisibility(View.GONE);
        SoftKeyBoardUtil.hideKeyBoard(getWindow());
        binding.etSearch.clearFocus();
    }

    /**
     * Acts only in choose mode and when the row carries user info; the config combines this
     * screen's group id and name with the tapped user's id and nickname.
     */
    private void onUserItemClick(int position, GroupUserBean item) {
        if (chooseMode) {
            IMUserInfo userInfo = item.getUserInfo();
            if (userInfo == null) {
                return;
            }

            GroupSearchConfigInfo configInfo = new GroupSearchConfigInfo();
            configInfo.setGroupId(groupId);
            configInfo.setUserId(userInfo.getUserId());
            configInfo.setNickName(userInfo.getNickName());
            configInfo.setGroupName(groupName);
            ActivityNavigator.openGroupUserMsgSearch(configInfo);
            finish();
        }
    }

    /**
     * Skipped when no presenter exists; otherwise shows the loading state and waits for
     * onLoadUsersSuccess or onLoadUsersFailed.
     */
    public final void loadUsers() {

        if (getPresenter() == null) {
            return;
        }

        showLoading();

        getPresenter().loadUsers();
    }

    @Override
    public GroupUserListPresenter createPresenter() {
        return new GroupUserListPresenter(this, groupId);
    }

    private void onRetryClick(View v) {
        loadUsers();
    }

    /**
     * The error view's retry action calls loadUsers, which puts the loading state back.
     */
    @Override
    public void onLoadUsersFailed(String message, int errorCode) {
        if (loadingView != null) {
            loadingView.showError(v -> onRetryClick(v));
        }
    }

    @Override
    public void onLoadUsersSuccess(List<GroupUserBean> groupUsers) {
        showUsers(groupUsers);
    }

    @Override
    public void onSearchResult(String content, List<GroupUserBean> groupUsers) {
        showUsers(groupUsers);
    }

    /**
     * Ignored after teardown or before the adapter exists. A null or empty list shows the empty
     * state without clearing the adapter; otherwise all rows are replaced, so a search returning
     * three members leaves exactly those three on screen, and the content state is shown.
     */
    public final void showUsers(List<GroupUserBean> groupUsers) {

        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (adapter == null) {
            return;
        }

        if (groupUsers == null || groupUsers.size() == 0) {
            showEmpty();
            return;
        }

        adapter.clear();

        adapter.addAll(groupUsers);
        adapter.notifyDataSetChanged();

        if (loadingView != null) {
            loadingView.showContent();
        }
    }

    public final void showLoading() {
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }


    /**
     * The factory is created on first use and reused afterwards; nothing is shown while
     * loadingView is null.
     */
    public final void showEmpty() {
        if (loadingView != null) {

            if (emptyProvider == null) {
                emptyProvider = new EmptyViewFactory();
            }
            loadingView.showEmpty(emptyProvider.create(this));
        }
    }

    /**
     * Returns the same object as getPresenter, so searching and loading go through one presenter.
     */
    private GroupUserListPresenter getSearchPresenter() {
        return mPresenter;
    }

    public GroupUserListPresenter getPresenter() {
        return mPresenter;
    }

}
