/*
 * Stand-in for the IM vendor's message history (its cloud keeps each group's messages and the kit
 * reads them back; that cloud can't be had): each group's messages sent while the app runs, kept in
 * this process. The sender is the app's logged-in user (the IM account).
 */
package com.tencent.qcloud.tuikit.tuichat.model;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account.UserSession;

/** Each group's messages, oldest first. */
public class GroupMessageStore {
    private static final Map<String, List<TUIMessageBean>> GROUPS = new HashMap<>();

    /** Sends the message's text to the group as the logged-in user, now, and keeps it. */
    public static synchronized void send(String groupId, TUIMessageBean message) {
        message.setV2TIMMessage(new V2TIMMessage(UserSession.getUserId(), UserSession.getNickName(), V2TIMMessage.V2TIM_ELEM_TYPE_TEXT));
        message.getV2TIMMessage().setTextElem(new V2TIMTextElem(message.getExtra()));
        GROUPS.computeIfAbsent(groupId, id -> new ArrayList<>()).add(message);
    }

    /** The group's messages, oldest first. */
    public static synchronized List<TUIMessageBean> messages(String groupId) {
        return new ArrayList<>(GROUPS.getOrDefault(groupId, new ArrayList<>()));
    }
}
