package groupdata;

import com.brivivia.android.ui2.im_group.bean.GroupProfileInfo;

import java.util.List;

/**
 * A group's data for its chat page: profile, remark (its QR-code link), the reasons a message can
 * be reported for (messageList), the ids of its unread notices and when the user joined.
 */
public class GroupChatData {
    private GroupProfileInfo profile;
    private String remark;
    private List<GroupMessageItem> messageList;
    private List<String> unreadNotices;
    private GroupTimeInfo timeInfo;

    public GroupProfileInfo getProfile() {
        return profile;
    }

    public String getRemark() {
        return remark;
    }

    public List<GroupMessageItem> getMessageList() {
        return messageList;
    }

    public List<String> getUnreadNotices() {
        return unreadNotices;
    }

    public GroupTimeInfo getTimeInfo() {
        return timeInfo;
    }
}
