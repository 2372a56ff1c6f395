package com.brivivia.android.ui2.im_group.loader;

import com.brivivia.android.ui2.im_group.bean.RecommendGroupChatInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Joins a recommended group chat. Joining is an IM-service call; no IM service is linked in this
 * build (see stubs/java/com/tencent), so a join never succeeds.
 */
public class IMGroupChatDL {

    /** Joins the group (blocking); null when it could not be joined. */
    public static JoinGroupChatBusInfo joinGroupChat(RecommendGroupChatInfo info) {
        return null;
    }

    /** The result of a join: the group joined and the message the join produced. */
    public static class JoinGroupChatBusInfo {
        private JoinedGroup groupInfo;
        private V2TIMMessage joinMessage;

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

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
