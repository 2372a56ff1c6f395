/*
 * Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView (IM UI kit, an
 * unpublished source module customised by the app): the message list above the input. It shows the
 * group's messages kept by {@link GroupMessageStore}; a sent message goes to that store and the list.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.model.GroupMessageStore;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

/** Body of a chat page. */
public class ChatView extends LinearLayout {
    private final MessageRecyclerView messageLayout;
    private final InputView inputLayout;
    private ChatInfo chatInfo;
    private GroupChatPresenter presenter;

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        messageLayout = new MessageRecyclerView(context);
        inputLayout = new InputView(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    /** Shows the chat's messages sent so far. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        GroupMessageStore.messages(chatInfo.getId()).forEach(messageLayout::addMessage);
    }

    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void sendMessage(TUIMessageBean message, boolean retry) {
        GroupMessageStore.send(chatInfo.getId(), message);
        messageLayout.addMessage(message);
    }

    public void sendReplyMessage(TUIMessageBean message, boolean retry) {
        sendMessage(message, retry);
    }

    public void scrollToEnd() {
        messageLayout.scrollToPosition(0);
    }

    public void setSomeBusinessApiListener(SomeBusinessApiListener listener) {
        messageLayout.setBusinessApiListener(listener);
    }

    /** The app's own actions on a message (reporting it). */
    public interface SomeBusinessApiListener {
        void ComplaintMessage(IMMessageInfo messageInfo);
    }
}
