/*
 * Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView (IM UI kit): a
 * plain text box whose send button hands the text, as a message, to the message handler unless the
 * text is empty or the handler intercepts it.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.List;

/** Message input of a chat page. */
public class InputView extends LinearLayout {
    public final EditText textInput;
    public final Button sendButton;
    private MessageHandler messageHandler;

    public InputView(Context context) {
        super(context);
        textInput = new EditText(context);
        addView(textInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> {
            // as the kit's send button, an empty text sends nothing
            if (textInput.getText().toString().trim().isEmpty()) {
                return;
            }
            TUIMessageBean message = new TUIMessageBean();
            message.setExtra(textInput.getText().toString());
            if (messageHandler != null && !messageHandler.isInterceptSendMsg(message)) {
                textInput.setText("");
                messageHandler.sendMessage(message);
            }
        });
        addView(sendButton);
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
