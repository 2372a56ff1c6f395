package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.IssueResultInfo;

/** The user's feedback results (command 16104); the entity carries no fields, so each row reads as one result. */
public class MyIssueListAdapter extends TextRowAdapter<IssueResultInfo> {

    @Override
    public void bindRow(Holder holder, IssueResultInfo item, int position) {
        holder.set(holder.title, "处理结果 " + (position + 1));
    }
}
