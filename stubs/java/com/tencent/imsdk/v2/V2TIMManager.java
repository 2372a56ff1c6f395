/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMManager (instant-messaging SDK, whose vendor cloud server
 * can't be had): an in-process IM service that keeps, while the app runs, who joined which group,
 * each group's members and each member's mute and pin choices. The IM account is the app's
 * logged-in user (UserSession). A group is made by its first join. Calls answer at once, not
 * through callbacks.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import account.UserSession;

/** The IM service: groups, members and the login user's group conversations. */
public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    /** Members of each group (by user id), in the order they joined. */
    private final Map<String, Map<String, V2TIMGroupMemberFullInfo>> members = new LinkedHashMap<>();
    /** Each user's group conversations (by group id), in the order the groups were joined. */
    private final Map<String, Map<String, V2TIMConversation>> conversations = new LinkedHashMap<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** The logged-in user's id, or null when no one is logged in. */
    public String getLoginUser() {
        return UserSession.isLogin() ? UserSession.getUserId() : null;
    }

    /**
     * Joins the login user to the group (again is fine). Returns the group's tip of the join, sent
     * by the joiner, or null when no one is logged in.
     */
    public synchronized V2TIMMessage joinGroup(String groupID, String groupName) {
        String user = getLoginUser();
        if (user == null) {
            return null;
        }
        if (!members.containsKey(groupID)) {
            members.put(groupID, new LinkedHashMap<>());
        }
        if (!conversations.containsKey(user)) {
            conversations.put(user, new LinkedHashMap<>());
        }
        if (!members.get(groupID).containsKey(user)) {
            members.get(groupID).put(user, new V2TIMGroupMemberFullInfo(user, UserSession.getNickName()));
            conversations.get(user).put(groupID, new V2TIMConversation(groupID, groupName));
        }
        return new V2TIMMessage(user, UserSession.getNickName(), V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS);
    }

    /** The login user's group conversations (none when logged out). */
    public synchronized List<V2TIMConversation> getConversationList() {
        Map<String, V2TIMConversation> mine = conversations.get(getLoginUser());
        return mine == null ? new ArrayList<>() : new ArrayList<>(mine.values());
    }

    /** The login user's conversation of the group, or null when the user is not in it. */
    public synchronized V2TIMConversation getConversation(String groupID) {
        Map<String, V2TIMConversation> mine = conversations.get(getLoginUser());
        return mine == null ? null : mine.get(groupID);
    }

    /** The group's members, or null when the login user is not one of them. */
    public synchronized List<V2TIMGroupMemberFullInfo> getGroupMemberList(String groupID) {
        return getConversation(groupID) == null ? null : new ArrayList<>(members.get(groupID).values());
    }

    /** Sets how the login user receives the group's messages; false when not in the group. */
    public synchronized boolean setGroupReceiveMessageOpt(String groupID, int opt) {
        V2TIMConversation conversation = getConversation(groupID);
        if (conversation != null) {
            conversation.recvOpt = opt;
        }
        return conversation != null;
    }

    /** Pins or unpins the login user's conversation of the group; false when not in the group. */
    public synchronized boolean pinConversation(String groupID, boolean pin) {
        V2TIMConversation conversation = getConversation(groupID);
        if (conversation != null) {
            conversation.pinned = pin;
        }
        return conversation != null;
    }
}
