/*
 * Lists categories as selectable text rows and highlights each row whose class id equals the
 * stored selection.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

public class FleaMarketClassifyAdapter extends BaseRecyclerAdapter<ClassInfo, FleaMarketClassifyAdapter.ChildViewHolder> {

    /**
     * Compared against each row's class id with TextUtils.equals, so a null selection highlights
     * only rows whose class id is also null.
     */
    public String selectedClassify = null;

    public void setSelectedClassify(String classify)
    {
        this.selectedClassify = classify;
        // All bound rows are refreshed so that both the old and the new selected rows update their
        // highlight.
        notifyDataSetChanged();
    }

    public String getSelectedClassify()
    {
        return selectedClassify;
    }



    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_flea_market_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ClassInfo classInfo = getItem(position);

        if (classInfo != null) {
            // The first row always reads "全部" in place of its own class name, but its highlight
            // still depends on its class id; with rows whose ids are null, "12" and "30" and a
            // selection of "12", only the second row is highlighted.
            if (position == 0) {
                holder.mTvClassifyName.setText("全部");
            } else {
                holder.mTvClassifyName.setText(classInfo.getClassName());
            }
            holder.mTvClassifyName.setSelected(TextUtils.equals(selectedClassify, classInfo.getClassId()));
        }
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_classify_name)
        public TextView mTvClassifyName;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
