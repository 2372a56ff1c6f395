/*
 * Shows recommended class names from a list of ClassInfo, one text row per item. Each name's
 * TextView carries its ClassInfo as tag and shares the listener passed to the constructor, so the
 * caller reads the clicked class from the view's tag.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;

import base.ListAdapterBase;

public class SearchAppRecommendClassAdapter extends ListAdapterBase<ClassInfo, SearchAppRecommendClassAdapter.ChildViewHolder> {
    /**
     * Supplied by the caller and attached to every bound name view; the view it receives has the
     * row's ClassInfo as tag.
     */
    public View.OnClickListener clickListener;

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView mTvName;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public SearchAppRecommendClassAdapter(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(ChildViewHolder childViewHolder, int position) {
        super.onBindViewHolder(childViewHolder, position);
        ClassInfo classInfo = getItem(position);
        // A null item leaves the recycled row's previous text, tag and listener in place.
        if (classInfo != null) {
            childViewHolder.mTvName.setText(classInfo.getClassName());
            childViewHolder.mTvName.setTag(classInfo);
            childViewHolder.mTvName.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only one view type exists; viewType is ignored.
        return new ChildViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_search_app_recommend_class, viewGroup, false));
    }
}
