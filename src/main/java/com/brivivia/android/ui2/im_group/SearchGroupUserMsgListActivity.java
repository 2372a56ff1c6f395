/*
 * Lists the messages one group member sent in a group and lets the user jump to any of them in the
 * chat. The search config comes from the intent, and the presenter is built with the group id.
 * onCreate then sets up the list and starts a search by member id, whose callbacks switch a
 * StateViewHelper between loading, empty, error and content. Tapping a message opens the group
 * chat positioned at that message and closes this screen.
 */
package com.brivivia.android.ui2.im_group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import presenter.SearchGroupUserMsgPresenter;

import com.brivivia.android.databinding.AppActivitySearchGroupUserMsgListBinding;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.ui2.im_group.adapter.GroupUserSearchMsgListAdapter;
import com.brivivia.android.ui2.im_group.bean.GroupSearchConfigInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import chat.GroupChatParams;

import support.EmptyViewFactory;

import app.util2.ActivityNavigator;

import widget.StateViewHelper;

import java.util.List;

public class SearchGroupUserMsgListActivity
    extends BaseGroupActivity<SearchGroupUserMsgPresenter>
    implements SearchGroupUserMsgPresenter.Callback {

  public String searchKeyword;
  public String searchUserId;
  public String groupName;

  public AppActivitySearchGroupUserMsgListBinding binding;
  public GroupUserSearchMsgListAdapter msgAdapter;
  public StateViewHelper stateView;
  public EmptyViewFactory emptyProvider;
  public GroupSearchConfigInfo searchConfig;
  public String groupId;

  @Override
  public View createContentView() {
    binding = AppActivitySearchGroupUserMsgListBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void getIntentData() {
    try {
      Intent intent = getIntent();
      this.searchConfig =
          intent.getParcelableExtra("INTENT_GROUP_SEARCH_CONFIG_INFO");
      // When the extra is missing, each field becomes an empty string. If reading the intent
      // throws, the fields stay null.
      this.groupId = searchConfig == null ? "" : searchConfig.getGroupId();
      this.searchKeyword = searchConfig == null ? "" : searchConfig.getSearchKeyword();
      this.searchUserId =
          searchConfig == null ? "" : searchConfig.getSearchUserId();
      this.groupName = searchConfig == null ? "" : searchConfig.getGroupName();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initView();
  }

  public final void initView() {
    showTitleDivider(false);
    setTitleText("按群成员查找");
    // stateView must exist before startSearch runs, because showSearching and the result callbacks
    // skip their work while it is null.
    stateView = new StateViewHelper(binding.layoutContent);

    // 初始化 RecyclerView
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    binding.recyclerView.setLayoutManager(layoutManager);

    msgAdapter = new GroupUserSearchMsgListAdapter();
    msgAdapter.setItemClickListener(
        (position, t) -> onMessageClick(position, t));
    binding.recyclerView.setAdapter(msgAdapter);

    // The search starts immediately once the list and state view exist, so the first result can be
    // shown.
    startSearch(); // 启动查询
  }

  public final void startSearch() {
    // The loading state is shown before the request, both on first load and on each retry from the
    // error view.
    showSearching();
    // 发起查询
    presenter.search(searchUserId);
  }

  @Override
  public SearchGroupUserMsgPresenter createPresenter() {
    // groupId is filled by getIntentData. If that has not happened before this call, the presenter
    // receives null.
    return new SearchGroupUserMsgPresenter(this, groupId);
  }

  @Override
  public void onSearchResult(List<IMMessageInfo<V2TIMMessage>> msgList) {
    // Results that arrive after the activity is finishing or destroyed are ignored, so no views
    // are touched.
    if (!isFinishing() && !isDestroyed()) {
      // A null or empty list shows the empty view rather than an empty recycler.
      if (msgList == null || msgList.size() == 0) {
        showEmptyState();
      } else {
        if (msgAdapter != null) {
          // The previous results are cleared before the new ones are added, so a retry replaces
          // the list instead of appending to it.
          msgAdapter.clear();
          msgAdapter.addAll(msgList);
          msgAdapter.notifyDataSetChanged();
        }

        if (stateView != null) {
          stateView.showContent();
        }
      }
    }
  }

  @Override
  public void onSearchFailed(String errMsg, int remainingRetries) {
    // Every failure shows the same error view, and its retry button runs startSearch again.
    if (!isFinishing() && !isDestroyed()) {
      showErrorState();
    }
  }

  public final void showSearching() {
    if (stateView != null) {
      stateView.showLoading("查询中");
    }
  }

  public final void showEmptyState() {
    if (stateView != null) {
      // The empty-view factory is created on first use and reused for later empty results.
      if (emptyProvider == null) {
        emptyProvider = new EmptyViewFactory();
      }
      stateView.showEmptyView(
          emptyProvider.create(SearchGroupUserMsgListActivity.this));
    }
  }

  public final void showErrorState() {
    if (stateView != null) {
      stateView.showError(v -> onRetryClick(v));
    }
  }

  private void onRetryClick(View view) {
    startSearch();
  }

  private void onMessageClick(
      int position,
      IMMessageInfo messageInfo) {
    if (messageInfo == null) {
      return;
    }

    V2TIMMessage message = (V2TIMMessage) messageInfo.getRawMessage();

    // Items without an underlying SDK message cannot be located in the chat, so the tap is
    // ignored.
    if (message == null) {
      return;
    }

    GroupChatParams builder = new GroupChatParams();
    builder.setGroupId(groupId);
    builder.setGroupName(groupName);
    builder.setLocateMessage(message);
    ActivityNavigator.openGroupChat(builder);

    // The search screen closes after the chat opens.
    finish();
  }
}
