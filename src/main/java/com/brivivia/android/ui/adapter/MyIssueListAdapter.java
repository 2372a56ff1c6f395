package com.brivivia.android.ui.adapter;

import android.text.TextUtils;

import com.brivivia.android.common.entity.IssueResultInfo;

import app.ui.AppHelper;

/** The user's feedback results (command 16104): what was submitted, its state (and reply) and when. */
public class MyIssueListAdapter extends TextRowAdapter<IssueResultInfo> {

    @Override
    public void bindRow(Holder holder, IssueResultInfo item, int position) {
        holder.set(holder.title, item.getContent());
        String state = item.getStatus() == 1 ? "已处理" : "处理中";
        holder.set(holder.desc, TextUtils.isEmpty(item.getReply()) ? state : state + "：" + item.getReply());
        holder.set(holder.extra, AppHelper.formatTime(item.getCreateTime() * 1000L, "yyyy-MM-dd"));
    }
}
