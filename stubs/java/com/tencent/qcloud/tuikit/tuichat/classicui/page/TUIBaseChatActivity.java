/*
 * Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity (IM UI kit): a
 * plain activity whose content is one frame, "empty_view", for the chat fragment; the chat is read
 * from the "chatInfo" extra and handed to initChat.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

/** Base of the chat pages. */
public abstract class TUIBaseChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(getResources().getIdentifier("empty_view", "id", getPackageName()));
        setContentView(content);
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        if (chatInfo == null) {
            finish();
            return;
        }
        initChat(chatInfo);
    }

    /** Sets up the page for the chat. */
    public abstract void initChat(ChatInfo chatInfo);
}
