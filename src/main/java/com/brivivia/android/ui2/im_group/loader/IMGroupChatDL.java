package com.brivivia.android.ui2.im_group.loader;

import com.brivivia.android.ui2.im_group.bean.RecommendGroupChatInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Joins a recommended group chat through the IM service (in this build the in-process stand-in,
 * stubs/java/com/tencent/imsdk/v2/V2TIMManager); it fails when no user is logged in.
 */
public class IMGroupChatDL {

    /** Joins the group (blocking); null when it could not be joined. */
    public static JoinGroupChatBusInfo joinGroupChat(RecommendGroupChatInfo info) {
        V2TIMMessage joinMessage = V2TIMManager.getInstance().joinGroup(info.getGroupId(), info.getGroupName());
        return joinMessage == null ? null : new JoinGroupChatBusInfo(new JoinedGroup(info.getGroupId(), info.getGroupName()), joinMessage);
    }

    /** The result of a join: the group joined and the message the join produced. */
    public static class JoinGroupChatBusInfo {
        private JoinedGroup groupInfo;
        private V2TIMMessage joinMessage;

        public JoinGroupChatBusInfo(JoinedGroup groupInfo, V2TIMMessage joinMessage) {
            this.groupInfo = groupInfo;
            this.joinMessage = joinMessage;
        }

        public JoinedGroup getGroupInfo() {
            return groupInfo;
        }

        public V2TIMMessage getJoinMessage() {
            return joinMessage;
        }
    }

    /** The group a join went to. */
    public static class JoinedGroup {
        private String groupId;
        private String groupName;

        public JoinedGroup(String groupId, String groupName) {
            this.groupId = groupId;
            this.groupName = groupName;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
