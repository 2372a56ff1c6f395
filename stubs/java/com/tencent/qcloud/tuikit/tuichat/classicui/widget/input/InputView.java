/*
 * Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView (IM UI kit): a
 * plain text box with no send action, since no chat service runs here.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.List;

/** Message input of a chat page. */
public class InputView extends LinearLayout {
    private final EditText textInput;
    private MessageHandler messageHandler;

    public InputView(Context context) {
        super(context);
        textInput = new EditText(context);
        addView(textInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    /** Adds an "@name" mention of a user to the text. */
    public void addInputText(String name, String userId) {
        textInput.append("@" + name + " ");
    }

    /** Where the input hands the messages it builds. */
    public interface MessageHandler {
        void sendMessage(TUIMessageBean message);

        void sendMessages(List<TUIMessageBean> messages);

        /** True stops the message from being sent. */
        boolean isInterceptSendMsg(TUIMessageBean message);

        void scrollToEnd();
    }
}
