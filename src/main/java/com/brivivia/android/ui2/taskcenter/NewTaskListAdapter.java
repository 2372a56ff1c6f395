/*
 * Turns task entries into rows with a title, a description, reward text and an action button.
 * onBindViewHolder fills each row and stores the row position as the button's tag. One shared
 * clickListener reads that tag back. For state 1 it claims the reward through the presenter, and
 * for any other state it hands the tap to the whole row.
 */
package com.brivivia.android.ui2.taskcenter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 任务中心 赚金币任务列表适配器
 */
public class NewTaskListAdapter extends BaseRecyclerAdapter<MakeMoneyTaskInfo, NewTaskListAdapter.ChildViewHolder> {

    /**
     * clickListener calls receiveReward on it whenever a button with state 1 is tapped.
     */
    public TaskCenterPresenter callback;

    public NewTaskListAdapter(TaskCenterPresenter callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        MakeMoneyTaskInfo info = getItem(position);


        if (info != null) {
            // The title is parsed as HTML, so markup in it is rendered. The empty-string
            // concatenation turns the value into a String first.
            holder.mTvTitle.setText(Html.fromHtml(info.getTitle() + ""));
            holder.mTvDesc.setText(info.getDesc());
            holder.mTvOperate.setText(info.getStateDesc());
            // States 0 and 1 get the coupon-style button background, and any other state gets the
            // grey one.
            holder.mTvOperate.setBackgroundResource((info.getState() == 1 || info.getState() == 0) ?
                    R.drawable.ppx_bg_coupon_btn : R.drawable.app_btn_bg_task_center_c9c9c9);
            holder.mTvIntegrals.setText(info.getBonusDesc());
            // clickListener uses this saved position to find the entry again.
            holder.mTvOperate.setTag(position);
            holder.mTvOperate.setOnClickListener(clickListener);
        }

    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_task_center_task, parent, false));
    }


    /**
     * One instance serves all rows, so the entry is found through the clicked view's tag rather
     * than captured at bind time.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            MakeMoneyTaskInfo info = getItem(position);
            if (info != null) {
                // 非可领取状态时交给整行处理点击
                if (info.getState() != 1) {
                    // The button's grandparent is taken as the row view, and its click handling
                    // runs instead. Nothing happens if either parent is missing.
                    if (v.getParent() != null && v.getParent().getParent() != null) {
                        ((View) (v.getParent().getParent())).performClick();
                    }
                    return;
                }
                // The id is sent as a string along with the position; for example, id 42 at row 3
                // becomes receiveReward("42", 3).
                callback.receiveReward(info.getId() + "",position);

            }
        }
    };

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_operate)
        public TextView mTvOperate;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;
        @BindView(R.id.view_divider)
        public View mViewDivider;
        @BindView(R.id.tv_integrals)
        public TextView mTvIntegrals;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
