/*
 * Shows a group's image and video messages in a three-column grid. initArguments reads the group
 * id from the fragment arguments, and that id is passed to both the presenter and the adapter.
 * ImageVideoListProvider supplies the grid layout manager, which gives rows of view type -10000
 * the full width and every other item one cell.
 */
package com.brivivia.android.ui2.im_group;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import presenter.SearchImageVideoMsgPresenter;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.ui2.im_group.adapter.SearchImageVideoMsgAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;

import listing.BaseEmptyView;

import java.lang.ref.SoftReference;

public class SearchImageVideoMsgFragment
    extends BaseListFragment<SearchImageVideoMsgPresenter, IMMessageInfo>
    implements SearchImageVideoMsgPresenter.Callback {

  public String groupId;

  @Override
  public void initArguments() {
    if (getArguments() != null) {
      // groupId stays null when no arguments were set. The presenter and adapter then receive
      // null.
      groupId = getArguments().getString("INTENT_GROUP_ID");
    }
  }

  @Override
  public SearchImageVideoMsgPresenter createPresenter() {
    return new SearchImageVideoMsgPresenter(this, groupId);
  }

  @Override
  public ListDataOps.ListHeaderFactory createItemConfig() {
    return new ImageVideoListProvider(this);
  }

  @Nullable
  @Override
  public BaseRecyclerAdapter<IMMessageInfo, ?> createAdapter() {
    return new SearchImageVideoMsgAdapter(groupId);
  }

  @Override
  public void onItemClick(int position, IMMessageInfo imMessageInfo) {

  }

  public static class ImageVideoListProvider
      extends BaseEmptyView<IMMessageInfo> {
    /**
     * The soft reference lets the span lookup reach the fragment's adapter without keeping the
     * fragment strongly reachable.
     */
    public final SoftReference<SearchImageVideoMsgFragment> fragmentRef;

    public ImageVideoListProvider(SearchImageVideoMsgFragment fragment) {
      super(fragment.recyclerView, fragment.listener);
      setEmptyText("暂无图片视频消息");
      this.fragmentRef = new SoftReference<>(fragment);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
      final GridLayoutManager gridLayoutManager =
          new GridLayoutManager(getContext(), 3);
      gridLayoutManager.setSpanSizeLookup(
          new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
              // When the fragment or its adapter is unavailable, the item takes the whole row of 3
              // spans.
              if (fragmentRef == null
                  || fragmentRef.get() == null
                  || fragmentRef.get().adapter == null) {
                return 3;
              }

              int itemViewType =
                  fragmentRef.get().adapter.getItemViewType(position);
              // View type -10000 spans the full row, so with 3 columns it returns 3. Every other
              // type takes 1 span, which puts three items side by side.
              if (itemViewType == -10000) {
                return gridLayoutManager.getSpanCount();
              }

              return 1;
            }
          }
      );
      return gridLayoutManager;
    }
  }
}
