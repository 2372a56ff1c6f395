package chat;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

/** What opens a group chat from the conversation list: the tapped conversation. */
public class ChatEntryInfo {
    private ConversationInfo conversationInfo;

    public ConversationInfo getConversationInfo() {
        return conversationInfo;
    }

    public void setConversationInfo(ConversationInfo conversationInfo) {
        this.conversationInfo = conversationInfo;
    }
}
