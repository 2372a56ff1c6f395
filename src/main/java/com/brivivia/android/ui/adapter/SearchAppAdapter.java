/*
 * Lists searched apps with two row layouts. Position 0, and every position when simple mode is
 * off, uses the parent CommonAppRebateAdapter's holder and binding, with the divider and welfare
 * tips hidden. Later positions in simple mode use a compact row showing only a title and a suffix
 * tag. getItemViewType drives both holder creation and binding, and setSimpleMode does not notify
 * the adapter, so rows already shown keep their layout until they are rebound.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;

import app.util2.ActivityNavigator;

import app.ui.TextViewUtils;

public class SearchAppAdapter extends CommonAppRebateAdapter {
    public boolean simpleMode = false;
    /**
     * Shared by all compact rows; it reads the AppInfo that onBindViewHolder stored as the row's
     * plain tag.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AppInfo appInfo = (AppInfo) view.getTag();
            ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
        }
    };

    public void setSimpleMode(boolean simpleMode) {
        this.simpleMode = simpleMode;
    }

    // In simple mode every item after the first one uses the compact layout (type 1)
    @Override
    public int getItemViewType(int position) {
        return (!this.simpleMode || position <= 0) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 only comes from getItemViewType in simple mode; type 0 is left to the parent
        // adapter.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_search_simple, viewGroup, false);
            return new SimpleViewHolder(inflate);
        }
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fetched before the branch but only used by the compact path; the full layout gets its
        // data through the parent's binding.
        AppInfo appInfo = getItem(position);
        if (getItemViewType(position) == 0) {
            super.onBindViewHolder(holder, position);
            // The cast relies on type 0 holders having been built by the parent's
            // onCreateViewHolder.
            CommonAppRebateAdapter.ViewHolder viewHolder = (CommonAppRebateAdapter.ViewHolder) holder;
            // Must run after super.onBindViewHolder, or the parent's binding would show these
            // again.
            viewHolder.mViewDivider.setVisibility(View.GONE);
            viewHolder.mTvWelfareTips.setVisibility(View.GONE);
            return;
        }
        SimpleViewHolder simpleViewHolder = (SimpleViewHolder) holder;
        simpleViewHolder.mTvTitle.setText(appInfo.getAppName());
        TextViewUtils.setSuffixTag(simpleViewHolder.mTvSuffixTag, appInfo.getGameSuffixLabel());
        // Stored as the plain tag so itemClickListener can read it back with getTag().
        simpleViewHolder.mLayoutItem.setTag(appInfo);
        simpleViewHolder.mLayoutItem.setOnClickListener(this.itemClickListener);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_item)
        public LinearLayout mLayoutItem;
        @BindView(R.id.tv_suffix_tag)
        public TextView mTvSuffixTag;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
