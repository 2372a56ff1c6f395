package com.brivivia.android.ui2.im_group.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemGroupNoticeBinding;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import imgroup.GroupNoticeReadManager;
import app.util2.ActivityNavigator;

/**
 * The notices of a group chat: title (pinned ones marked 置顶), time, content folded to three
 * lines with 查看全文, and the notice's link button. A notice newer than the user's joining and not
 * yet read shows the unread dot.
 */
public class GroupNoticeListAdapter extends BaseRecyclerAdapter<GroupNoticeInfo, GroupNoticeListAdapter.Holder> {

    /** Notice times as the list and the detail page show them. */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    private final String groupId;
    /** When the user joined the group, in milliseconds; older notices count as read. */
    private final long insertTime;

    public GroupNoticeListAdapter(String groupId, long insertTime) {
        this.groupId = groupId;
        this.insertTime = insertTime;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(AppItemGroupNoticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GroupNoticeInfo info = getItem(position);
        AppItemGroupNoticeBinding b = holder.binding;
        b.titleView.setText(info.getTitle());
        b.topView.setVisibility(info.getFlag() == 1 ? View.VISIBLE : View.GONE);
        b.timeView.setText(DATE_FORMAT.format(new Date(info.getTime() * 1000L)));
        boolean read = info.getTime() * 1000L < insertTime
                || GroupNoticeReadManager.getInstance().isNoticeRead(groupId, info.getNoticeId());
        b.unreadView.setVisibility(read ? View.GONE : View.VISIBLE);
        b.contentView.setText(Html.fromHtml(info.getContent() == null ? "" : info.getContent()));
        b.contentView.setExpandViews(3, b.checkFullNoticeLayout, null);
        if (info.getLink() != null) {
            b.jumpActButton.setVisibility(View.VISIBLE);
            b.jumpActButton.setText(TextUtils.isEmpty(info.getButtonText()) ? "点击前往" : info.getButtonText());
            b.jumpActButton.setOnClickListener(v -> ActivityNavigator.openWebUrlNoTitle(info.getLink()));
        } else {
            b.jumpActButton.setVisibility(View.GONE);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final AppItemGroupNoticeBinding binding;

        Holder(AppItemGroupNoticeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
