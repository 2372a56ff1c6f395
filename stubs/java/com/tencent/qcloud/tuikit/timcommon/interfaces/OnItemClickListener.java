/*
 * Stand-in for com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener (IM UI kit).
 */
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/** Clicks on the items of the message list. */
public interface OnItemClickListener {
    void onUserIconClick(View view, int position, TUIMessageBean messageInfo);

    void onMessageClick(View view, int position, TUIMessageBean messageInfo);

    void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo);

    void onMessageLongClick(View view, int position, TUIMessageBean messageInfo);

    void onMessageReadStatusClick(View view, TUIMessageBean messageInfo);

    void onReEditRevokeMessage(View view, int position, TUIMessageBean messageInfo);

    void onTextSelected(View view, int position, TUIMessageBean messageInfo);
}
