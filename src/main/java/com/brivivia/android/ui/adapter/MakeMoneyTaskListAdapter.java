package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;

import app.presenter.MakeMoneyPresenter;
import app.presenter.MakeMoneyTaskPresenter;

/** Earning tasks: picture, title, what they ask, the reward and the task's state. */
public class MakeMoneyTaskListAdapter extends TextRowAdapter<MakeMoneyTaskInfo> {

    /** The list's presenter, which runs the tasks' actions. */
    public final Object presenter;

    public MakeMoneyTaskListAdapter(Object presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindRow(Holder holder, MakeMoneyTaskInfo item, int position) {
        holder.icon(item.getImgUrl());
        holder.set(holder.title, item.getTitle());
        holder.set(holder.desc, item.getBonusDesc());
        holder.set(holder.extra, item.getStateDesc());
        // As the task centre's rows: a task to claim (state 1) claims its points, any other passes the tap to its row.
        holder.extra.setOnClickListener(v -> {
            if (item.getState() != 1) {
                holder.itemView.performClick();
            } else if (presenter instanceof MakeMoneyTaskPresenter) {
                ((MakeMoneyTaskPresenter) presenter).loadTaskDetail(item.getId() + "", position);
            } else {
                ((MakeMoneyPresenter) presenter).loadTaskPage(item.getId() + "", position);
            }
        });
    }
}
