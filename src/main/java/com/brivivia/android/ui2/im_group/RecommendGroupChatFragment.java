/*
 * Shows a paged list of recommended group chats and lets the user join one. BaseListFragment
 * drives loading through RecommendGroupChatPresenter and reports pages back through the load
 * callbacks, which show or hide the head layout. A join tap goes to the presenter, and
 * onJoinGroupChatResult either shows an error toast or opens the joined group's chat screen. The
 * nested RecommendEmptyProvider builds the empty view, and the adapter is kept in a field so that
 * onDestroy and onVisibilityChanged can reach it.
 */
package com.brivivia.android.ui2.im_group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import presenter.RecommendGroupChatPresenter;

import com.brivivia.android.R;
import com.brivivia.android.ui2.im_group.adapter.RecommendGroupChatAdapter;
import com.brivivia.android.ui2.im_group.bean.RecommendGroupChatInfo;
import com.brivivia.android.ui2.im_group.loader.IMGroupChatDL;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;

import chat.GroupChatParams;

import toast.ToastUtils;

import app.util2.ActivityNavigator;

import com.brivivia.sdk.common.utils.DisplayUtil;

import java.lang.ref.SoftReference;

import listing.BaseEmptyView;

import paging.PageResult;

import widget.StateViewHelper;

public class RecommendGroupChatFragment
    extends BaseListFragment<RecommendGroupChatPresenter, RecommendGroupChatInfo>
    implements RecommendGroupChatPresenter.Callback, RecommendGroupChatAdapter.OnJoinClickListener {

  public LinearLayout headLayout;
  public RecommendGroupChatAdapter chatAdapter;

  @Override
  public void onLoadEmpty() {
    super.onLoadEmpty();
    hideHeadLayout();
  }

  @Override
  public void onLoadError(int requestPage) {
    super.onLoadError(requestPage);
    hideHeadLayout();
  }

  @Override
  public void onItemClick(int position, RecommendGroupChatInfo sectionInfo) {

  }

  @Override
  public void onJoinClick(RecommendGroupChatInfo recommendGroupChatInfo) {
    // The join request is dropped when no presenter exists yet, so a tap before presenter creation
    // does nothing.
    if (presenter != null) {
      ((RecommendGroupChatPresenter) presenter).joinGroupChat(recommendGroupChatInfo);
    }
  }

  @Override
  public void onDataLoaded(
      PageResult<RecommendGroupChatInfo> pageData, boolean isRefresh) {
    super.onDataLoaded(pageData, isRefresh);
    // The head is shown first for every loaded page and then hidden again only when the first page
    // is empty. For example, page 1 with 0 items ends hidden, while page 2 with 0 items leaves it
    // visible.
    showHeadLayout();
    if (pageData != null && pageData.getList().size() <= 0 && pageData.getPage() == 1) {
      hideHeadLayout();
    }
  }

  @Override
  public void onMoreDataLoaded(
      PageResult<RecommendGroupChatInfo> pageData, boolean isRefresh) {
    super.onMoreDataLoaded(pageData, isRefresh);
    // This uses the same rule as onDataLoaded: the head stays visible unless the result is an
    // empty page 1.
    showHeadLayout();
    if (pageData != null && pageData.getList().size() <= 0 && pageData.getPage() == 1) {
      hideHeadLayout();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.app_fragment_recommend_group_list;
  }

  @Nullable
  @Override
  public BaseRecyclerAdapter<RecommendGroupChatInfo, ?> createAdapter() {
    // The adapter is kept in chatAdapter so that onDestroy can release it and onVisibilityChanged
    // can refresh it.
    chatAdapter = new RecommendGroupChatAdapter(recyclerView, this);

    return chatAdapter;
  }

  @Override
  public ListDataOps.ListHeaderFactory createItemConfig() {
    return new RecommendEmptyProvider(this);
  }

  @Override
  public RecommendGroupChatPresenter createPresenter() {
    return new RecommendGroupChatPresenter(this);
  }

  @Override
  public void setupViews(View rootView) {
    super.setupViews(rootView);
    // Before this assignment headLayout is null, so hideHeadLayout and showHeadLayout do nothing
    // until setupViews has run.
    headLayout = rootView.findViewById(R.id.layout_head);
  }

  @Override
  public void showMessage(String msg) {
    ToastUtils.show(msg);
  }

  @Override
  public void onJoinGroupChatResult(IMGroupChatDL.JoinGroupChatBusInfo resultInfo) {
    // A null result is treated as a network failure and only shows a toast. Otherwise the group
    // id, name and join message are copied into GroupChatParams and the chat screen opens
    // directly.
    if (resultInfo == null) {
      ToastUtils.show("网络异常，稍后再试");
    } else {
      // 加群直接跳转群聊界面
      GroupChatParams builder = new GroupChatParams();
      builder.setGroupId(resultInfo.getGroupInfo().getGroupId());
      builder.setGroupName(resultInfo.getGroupInfo().getGroupName());
      builder.setJoinMessage(resultInfo.getJoinMessage());
      ActivityNavigator.openGroupChat(builder);
    }
  }

  public final void hideHeadLayout() {
    if (headLayout != null) {
      headLayout.setVisibility(View.GONE);
    }
  }

  public final void showHeadLayout() {
    if (headLayout != null) {
      headLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (chatAdapter != null) {
      // The adapter is released after the base class has torn down the fragment, and only if
      // createAdapter ran.
      chatAdapter.release();
    }
  }

  @Override
  public void onVisibilityChanged(boolean sectionEmpty, boolean loadCache) {
    super.onVisibilityChanged(sectionEmpty, loadCache);

    if (chatAdapter != null) {
      // Each visibility change asks the adapter to refresh its state after the base class has
      // handled the change.
      chatAdapter.refreshState();
    }
  }

  public static class RecommendEmptyProvider
      extends BaseEmptyView<RecommendGroupChatInfo> {
    /**
     * The soft reference lets the provider avoid keeping the fragment strongly reachable.
     * createEmptyView checks it on each call and falls back to the default view once it is
     * cleared.
     */
    public final SoftReference<RecommendGroupChatFragment> fragmentRef;

    public RecommendEmptyProvider(
        RecommendGroupChatFragment fragment) {
      // Takes the fragment's recyclerView and listener as they are at construction, so both
      // must already be set when createItemConfig runs.
      super(fragment.recyclerView, fragment.listener);
      this.fragmentRef = new SoftReference<>(fragment);
      setEmptyText("还未添加过群聊");
    }

    @Override
    public View createEmptyView() {
      // Without a live fragment there is no recyclerView to parent the custom view, so the base
      // empty view is returned instead.
      if (fragmentRef == null || fragmentRef.get() == null) {
        return super.createEmptyView();
      }
      final View emptyView = StateViewHelper.EmptyViewBuilder.create(1, getHostContext())
          .setParent(fragmentRef.get().recyclerView)
          .setImage(R.drawable.app_ic_group_chat_search_empty)
          .setText(getEmptyText())
          .build();

      // The status image is resized to 120×90 dp. Any exception during the lookup or resize is
      // only printed, and the built empty view is still returned at its default size.
      try {
        final ImageView emptyIV = emptyView
            .findViewById(
                app.price.AppResources.IdRes.status_image);
        // If the built layout has no status image, the view is returned unchanged.
        if (emptyIV != null) {
          ViewGroup.LayoutParams params = emptyIV.getLayoutParams();
          params.width = DisplayUtil.dp2px(120);
          params.height = DisplayUtil.dp2px(90);
          emptyIV.setLayoutParams(params);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      return emptyView;
    }
  }
}
