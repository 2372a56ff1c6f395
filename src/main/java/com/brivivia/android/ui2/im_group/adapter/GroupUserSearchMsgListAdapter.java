package com.brivivia.android.ui2.im_group.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.databinding.AppItemGroupUserSearchBinding;

/** One member's messages in a group: rows like the keyword search's, without a keyword. */
public class GroupUserSearchMsgListAdapter extends GroupKeySearchMsgListAdapter {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemGroupUserSearchBinding b = AppItemGroupUserSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(b.getRoot(), b.userNameView, b.contentView, b.datetimeView);
    }
}
