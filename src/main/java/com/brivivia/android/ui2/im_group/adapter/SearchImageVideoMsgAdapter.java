/*
 * Shows each found message as one row titled with its sender's nickname.
 */
package com.brivivia.android.ui2.im_group.adapter;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.ui.adapter.TextRowAdapter;
import com.tencent.imsdk.v2.V2TIMMessage;

/** Pictures and videos sent in a group: each found message with its sender's name. */
@SuppressWarnings("rawtypes")
public class SearchImageVideoMsgAdapter extends TextRowAdapter<IMMessageInfo> {

    /**
     * Kept for callers; binding does not read it.
     */
    public final String groupId;

    public SearchImageVideoMsgAdapter(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void bindRow(Holder holder, IMMessageInfo item, int position) {
        Object message = item.getMessage();
        // Anything other than a V2TIMMessage passes null as the title.
        holder.set(holder.title, message instanceof V2TIMMessage ? ((V2TIMMessage) message).getNickName() : null);
    }
}
