/*
 * Shows one group per game: the game icon, title and label above a nested list of the user's alt
 * accounts for that game. onBindViewHolder fills the header from AppInfo. It then either reuses
 * the RecycleAltChildAdapter already attached to the row or creates one, passing it this adapter's
 * mode, the group position and clickListener. A click on a child's button returns through
 * clickListener. That listener reads the group and child positions from the button's tags and
 * forwards them to OperateListener, at most once per two seconds.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AltAccountInfo;
import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import java.util.List;

import image.ImageOptions;
import app.ui.TextViewUtils;

/**
 * 我的小号回收
 */
public class RecycleAltAdapter extends BaseRecyclerAdapter<RecycleAltAccountInfo, RecycleAltAdapter.ChildViewHolder> {

    public interface OperateListener {

        /**
         * Receives the group (outer row) position and the child (account within it) position of
         * the pressed button.
         */
        void onOperate(int groupPosition, int childPosition);

    }

    /**
     * Passed only to newly created child adapters, where it picks the button text and width. Child
     * adapters that already exist keep the value they were created with.
     */
    public int recycleType;

    // 模式 1: 回收 2: 赎回
    public int mode = 1;

    /**
     * Invoked by clickListener with the positions read from the clicked button's tags.
     */
    public OperateListener listener;

    /**
     * Shared by every row's button, so the two-second window applies across the whole list, not
     * per button.
     */
    public long lastClickTime = 0;//上次点击的时间

    public RecycleAltAdapter(int recycleType, int mode, OperateListener listener) {
        this.recycleType = recycleType;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_recycle_alt, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ChildViewHolder holder, final int pos) {
        super.onBindViewHolder(holder, pos);
        final RecycleAltAccountInfo data = getItem(pos);
        if (data != null) {
            AppInfo appInfo = data.getAppInfo();
            List<AltAccountInfo> list = data.getAltAccountInfos();
            if (appInfo != null) {
                // Loaded through Glide with the application context, with a default icon as
                // placeholder while the image loads.
                Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_img_default_icon).into(holder.mIvAppIcon);
                holder.mTvAppName.setText("" + appInfo.getGameTitle());
                // 游戏角标
                TextViewUtils.setLabel(holder.mTvSuffixTag, appInfo.getGameSuffixLabel());
                // The description tag is shown only in mode 2 (redeem).
                holder.mTvRecycleDescTag.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
            }
            if (list != null) {
                // A recycled row already has a child adapter. It is updated in place with the
                // current mode, group position and items rather than replaced, so its buttons
                // report this row's position.
                if (holder.mRecyclerView.getAdapter() != null) {
                    RecycleAltChildAdapter adapter = (RecycleAltChildAdapter) holder.mRecyclerView.getAdapter();
                    adapter.setMode(mode);
                    adapter.setPositionAndListener(pos, clickListener);
                    adapter.clearItems();
                    adapter.addItems(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // On the first bind of this row, nested scrolling is turned off so the inner
                    // list moves with the outer one. A vertical LinearLayoutManager is set before
                    // the adapter is attached.
                    holder.mRecyclerView.setHasFixedSize(false);
                    holder.mRecyclerView.setNestedScrollingEnabled(false);
                    holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.mRecyclerView.getContext()));
                    RecycleAltChildAdapter adapter = new RecycleAltChildAdapter(recycleType, mode, pos, clickListener);
                    adapter.addItems(list);
                    holder.mRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long curTime = System.currentTimeMillis();
            // Clicks within 2000 ms of the last accepted one are dropped. For example, after a
            // click accepted at t=10000, a click at 11500 is ignored and one at 12001 goes
            // through.
            if (curTime - lastClickTime > 2000) {
                lastClickTime = curTime;
                // The child adapter stores the group position as a tag keyed by the button's id,
                // and the child position as the plain tag. Both are unboxed back from Integer
                // here.
                int groupPos = (int) v.getTag(v.getId());
                int childPos = (int) v.getTag();
                listener.onOperate(groupPos, childPos);
            }

        }
    };

    /**
     * Changes only the field; rows pick up the new mode when they are next bound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.tv_app_name)
        public TextView mTvAppName;
        @BindView(R.id.tv_suffix_tag)
        public TextView mTvSuffixTag;
        @BindView(R.id.tv_recycle_desc_tag)
        public TextView mTvRecycleDescTag;
        @BindView(R.id.recycler_view)
        public RecyclerView mRecyclerView;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
