/*
 * Binds message search results into rows of sender name, message text and send time, colouring
 * each match of the current keyword in the name and the text. onBindViewHolder pulls the
 * V2TIMMessage out of each item and passes name and text through highlight; a missing message or
 * text element gives an empty string. keyword is read at bind time, so setKeyword affects only
 * rows bound after it.
 */
package com.brivivia.android.ui2.im_group.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemGroupKeySearchBinding;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Group messages found by a keyword: each row shows the sender's name and the message text with
 * the keyword highlighted, and the time it was sent; a tap goes to the item click listener.
 */
public class GroupKeySearchMsgListAdapter extends BaseRecyclerAdapter<IMMessageInfo<V2TIMMessage>, GroupKeySearchMsgListAdapter.Holder> {

    /**
     * Parsed once for the class and shared by every span.
     */
    private static final int HIGHLIGHT = Color.parseColor("#FF7B00");
    /**
     * One static formatter for every row, minute precision in the China locale.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * Null or empty turns highlighting off.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setItemClickListener(OnItemClickListener<IMMessageInfo<V2TIMMessage>> listener) {
        setOnItemClickListener(listener);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemGroupKeySearchBinding b = AppItemGroupKeySearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(b.getRoot(), b.userNameView, b.contentView, b.datetimeView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        V2TIMMessage message = getItem(position).getMessage();
        holder.nameView.setText(highlight(message != null ? message.getNickName() : ""));
        holder.contentView.setText(highlight(message != null && message.getTextElem() != null ? message.getTextElem().getText() : ""));
        // The timestamp is in seconds; times 1000L gives the milliseconds Date expects, in long
        // arithmetic.
        holder.timeView.setText(message != null ? TIME_FORMAT.format(new Date(message.getTimestamp() * 1000L)) : "");
    }

    /** The text with each occurrence of the keyword coloured. */
    CharSequence highlight(String text) {
        // Null text comes back as null; with no keyword the plain text is returned unchanged.
        if (text == null || TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        // Each search resumes after the end of the last match, so matches never overlap: "aa" in
        // "aaaa" colours 0–2 and 2–4, not 1–3. The match is case-sensitive.
        for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
            span.setSpan(new ForegroundColorSpan(HIGHLIGHT), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView contentView;
        final TextView timeView;

        public Holder(android.view.View itemView, TextView nameView, TextView contentView, TextView timeView) {
            super(itemView);
            this.nameView = nameView;
            this.contentView = contentView;
            this.timeView = timeView;
        }
    }
}
