/*
 * Connects message fetching to the generic list presenter. Each page load forwards the timestamp,
 * offset and biz code to MessageApi, together with the configured message type.
 */
package app.member;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.MessageInfo;

import api.MessageApi;

public class MessageListPresenter extends ListPresenter<MessageListPresenter.MessageListView, MessageInfo> {

    public MessageListPresenter(MessageListView view) {
        super(view);
    }

    @Override
    public void loadPage(String ts, int offset, String bizCode) {
        MessageApi.fetchMessages(ts, MessageApi.messageType, offset, bizCode, 10);
    }

    public interface MessageListView extends ListPresenter.ListView<MessageInfo> {
    }
}
