/*
 * Stand-in for com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean (IM UI kit, an unpublished
 * source module).
 */
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

/** A message as the chat UI shows it. */
public class TUIMessageBean {
    private V2TIMMessage v2TIMMessage;
    private String extra;

    /** The text the list shows for the message. */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }
}
