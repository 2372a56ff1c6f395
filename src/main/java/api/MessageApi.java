package api;

import com.brivivia.sdk.common.entity.MessageInfo;

import api.remote.PagedList;
import app.popup.TaskRunner;
import util.EventBus;

/**
 * The user's messages, a page at a time. The code does not show this command's number; 815 is
 * used here (the other SDK lists are 813 and 814).
 */
public class MessageApi {

    /** Messages addressed to the user. */
    public static final int TYPE_PERSONAL = 1;

    /** The kind of messages the message list shows. */
    public static int messageType = TYPE_PERSONAL;

    /**
     * Loads one page in the background and posts it under the action (the list's refresh or
     * load-more action); a failed request posts null.
     */
    public static void fetchMessages(final String action, final int type, final int page, final String lastId,
                                     final int pageSize) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                PagedList<MessageInfo> request = new PagedList<>();
                request.put("type", type);
                request.request(815, page, lastId, pageSize, MessageInfo.class);
                EventBus.post(action, request.isSuccess() ? request.getCallback() : null);
            }
        });
    }
}
