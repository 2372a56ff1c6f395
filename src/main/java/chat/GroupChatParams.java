package chat;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * What opens a group chat: the group, and optionally the message to show first (a search hit) or
 * the message the join produced.
 */
public class GroupChatParams {
    private String groupId;
    private String groupName;
    private V2TIMMessage locateMessage;
    private V2TIMMessage joinMessage;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public V2TIMMessage getLocateMessage() {
        return locateMessage;
    }

    public void setLocateMessage(V2TIMMessage locateMessage) {
        this.locateMessage = locateMessage;
    }

    public V2TIMMessage getJoinMessage() {
        return joinMessage;
    }

    public void setJoinMessage(V2TIMMessage joinMessage) {
        this.joinMessage = joinMessage;
    }
}
