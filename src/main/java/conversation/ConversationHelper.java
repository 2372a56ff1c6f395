package conversation;

import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Pins and mutes the user's group conversations (by group id) of the conversation list. Both are
 * settings the IM service keeps (in this build the in-process stand-in,
 * stubs/java/com/tencent/imsdk/v2/V2TIMManager); the list shows them when next read.
 */
public class ConversationHelper {

    public static void setTop(String conversationId, boolean top) {
        V2TIMManager.getInstance().pinConversation(conversationId, top);
    }

    /** Muted: messages arrive without a notice (receive option 2); else 0, with a notice. */
    public static void setMute(String conversationId, boolean mute) {
        V2TIMManager.getInstance().setGroupReceiveMessageOpt(conversationId, mute ? 2 : 0);
    }
}
