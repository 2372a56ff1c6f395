package cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Text kept per conversation id while the app runs; opening a conversation from the list puts
 * an empty text for it.
 */
public class ConversationCache {

    private static final ConversationCache INSTANCE = new ConversationCache();

    private final Map<String, String> texts = new HashMap<>();

    public static ConversationCache getInstance() {
        return INSTANCE;
    }

    public void put(String conversationId, String text) {
        texts.put(conversationId, text);
    }
}
