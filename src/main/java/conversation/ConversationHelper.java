package conversation;

/**
 * Pins and mutes conversations of the conversation list. Both are settings the IM service keeps;
 * no IM service is linked in this build (see stubs/java/com/tencent), so nothing changes.
 */
public class ConversationHelper {

    public static void setTop(String conversationId, boolean top) {
    }

    public static void setMute(String conversationId, boolean mute) {
    }
}
