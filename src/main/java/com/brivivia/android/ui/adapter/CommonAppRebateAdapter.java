package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;

/**
 * A plain game list (theme games, search results): the common row with a divider above every row
 * but the first.
 */
public class CommonAppRebateAdapter extends AppListCommonPartAdapter<RecyclerView.ViewHolder> {

    /** Whether the list shows results the app searched by itself (not typed by the user). */
    public boolean autoSearch;

    public void setAutoSearch(boolean autoSearch) {
        this.autoSearch = autoSearch;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_common_app_rebate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).mViewDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            ((ViewHolder) holder).mTvNum.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends CommonViewHolder {
        public View mViewDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            mViewDivider = itemView.findViewById(R.id.view_divider);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvFileSize = itemView.findViewById(R.id.tv_file_size);
            mTvNum = itemView.findViewById(R.id.tv_num);
            mTvWelfareTips = itemView.findViewById(R.id.tv_welfare_tips);
        }
    }
}
