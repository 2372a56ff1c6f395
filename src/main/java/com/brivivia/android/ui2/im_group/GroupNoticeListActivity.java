/*
 * Shows a group's notices as a paged list and tracks which of them the user has read. The base
 * list activity drives loading through the presenter, the adapter built from groupId and
 * insertTime renders the rows, and EmptyView supplies the empty state. lastNoticeTime is seeded
 * when the header is set up and afterwards only raised, never lowered, through
 * updateLastNoticeTime, which onDataLoaded feeds with the time carried in each page's extra data.
 * The read-all button hands that value to setAllNoticeRead together with the group id. Item clicks
 * mark one notice read, open its detail and redraw the list.
 */
package com.brivivia.android.ui2.im_group;

import util.EventBus;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import presenter.GroupNoticeListPresenter;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGroupNoticeListBinding;
import com.brivivia.android.ui2.im_group.adapter.GroupNoticeListAdapter;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeExtInfo;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListDataOps;
import app.price.AppResources;

import toast.ToastUtils;

import app.util2.ActivityNavigator;

import com.brivivia.sdk.common.utils.DisplayUtil;

import java.lang.ref.SoftReference;

import paging.PageResult;

import widget.StateViewHelper;

import listing.BaseEmptyView;

/**
 * 群公告
 */
public class GroupNoticeListActivity extends BaseGroupListActivity<GroupNoticeListPresenter, GroupNoticeInfo> implements GroupNoticeListPresenter.Callback {

    public AppActivityGroupNoticeListBinding binding;
    public String groupId;
    public GroupNoticeListAdapter adapter;
    /**
     * Time bound in milliseconds sent with the read-all request; once set it never moves
     * backwards.
     */
    public long lastNoticeTime;
    /**
     * Passed unchanged to the adapter; it is 0 when the intent has no such extra.
     */
    public long insertTime;

    /**
     * createPresenter and createAdapter read groupId and insertTime, so these extras have to be
     * read before either factory runs; a missing group id leaves groupId null.
     */
    @Override
    public void getIntentData() {
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        insertTime = getIntent().getLongExtra("INTENT_INSERT_TIME", 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader();
    }

    @Override
    public View createContentView() {
        binding = AppActivityGroupNoticeListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public GroupNoticeListPresenter createPresenter() {
        return new GroupNoticeListPresenter(this, groupId);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GroupNoticeInfo, ?> createAdapter() {
        adapter = new GroupNoticeListAdapter(groupId, insertTime);
        return adapter;
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new EmptyView(this);
    }

    /**
     * Keeps the larger value only: with lastNoticeTime at 5000, a call with 4000 is ignored and a
     * call with 6000 raises it to 6000.
     */
    public void updateLastNoticeTime(long time) {
        if (time > lastNoticeTime) {
            lastNoticeTime = time;
        }
    }

    /**
     * Dereferences binding, so it depends on createContentView having assigned it already; seeding
     * lastNoticeTime with the current clock gives read-all a bound even before any page has
     * loaded.
     */
    public final void initHeader() {
        setPageTitle("群公告");
        lastNoticeTime = System.currentTimeMillis();
        binding.titleBar.ivTitleRight.setVisibility(View.VISIBLE);
        binding.titleBar.ivTitleRight.setImageResource(R.drawable.app_ic_group_notice_read_all);
        binding.titleBar.ivTitleRight.setOnClickListener(v -> onReadAllClick(v));
    }

    /**
     * The adapter is redrawn right after the presenter call so rows can show their new read state;
     * the toast and the bus event follow without waiting for any result.
     */
    private void onReadAllClick(View view) {
        mPresenter.setAllNoticeRead(groupId, lastNoticeTime);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        ToastUtils.show("完成操作");

        // The group id is appended to the event key, so only listeners registered for this
        // particular group receive it.
        EventBus.post("BUS_SET_ALL_NOTICE_READ_RESULT" + groupId);
    }

    /**
     * Null items are ignored; the read flag is set before navigating so the redraw below already
     * reflects it.
     */
    @Override
    public void onItemClick(int position, GroupNoticeInfo info) {

        if (info == null) {
            return;
        }

        imgroup.GroupNoticeReadManager.getInstance().setRead(groupId, info.getNoticeId(), true);
        ActivityNavigator.openGroupNoticeDetail(groupId, info);

        // 通知更新
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets the base class handle the page first, then derives a candidate value for lastNoticeTime
     * from the page's extra data.
     */
    @Override
    public void onDataLoaded(PageResult<GroupNoticeInfo> pageInfo, boolean isFromCache) {
        super.onDataLoaded(pageInfo, isFromCache);

        // Fallback used when pageInfo is null or parsing throws; the exception is printed and the
        // current clock is passed on instead.
        long time = System.currentTimeMillis();
        try {
            if (pageInfo != null) {
                // A null parse result or malformed payload ends in the catch below. A stored time
                // of 1000 becomes 1000000 ms, and since updateLastNoticeTime only raises the
                // field, a time older than the current bound changes nothing.
                GroupNoticeExtInfo noticeExtInfo
                        = GroupNoticeExtInfo.parse(pageInfo.getExtra());
                // 秒转毫秒
                time = noticeExtInfo.getTime() * 1000L;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        updateLastNoticeTime(time);
    }

    /**
     * Empty-state factory for the list; it reaches the activity only through a SoftReference so it
     * does not keep the activity strongly reachable.
     */
    public static class EmptyView extends BaseEmptyView<GroupNoticeInfo> {

        /**
         * Once this reference is cleared, createEmptyView falls back to the base implementation.
         */
        public final SoftReference<GroupNoticeListActivity> activityRef;

        public EmptyView(GroupNoticeListActivity activity) {
            super(activity.recyclerView, activity.listener);
            activityRef = new SoftReference<>(activity);
            setEmptyTip("暂无群公告");
        }

        /**
         * Builds a state view aimed at the activity's recyclerView, with the group-search empty
         * icon and the tip set in the constructor.
         */
        @Override
        public View createEmptyView() {
            if (activityRef == null || activityRef.get() == null) {
                return super.createEmptyView();
            }

            View emptyView = StateViewHelper.Builder.create(1, getContext())
                    .target(activityRef.get().recyclerView)
                    .icon(R.drawable.app_ic_group_chat_search_empty)
                    .tip(getEmptyTip())
                    .build();
            // Resizes the icon to 120 by 90 dp; a missing icon is skipped, and any exception, such
            // as absent layout params, is printed while the unresized view is still returned.
            try {
                ImageView iconView = emptyView.findViewById(AppResources.IdRes.status_image);
                if (iconView != null) {
                    ViewGroup.LayoutParams params = iconView.getLayoutParams();
                    params.width = DisplayUtil.dp2px(120);
                    params.height = DisplayUtil.dp2px(90);
                    iconView.setLayoutParams(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return emptyView;
        }
    }
}
