package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MessageInfo;
import com.brivivia.sdk.ui.adapter.ServiceMsgAdapter;

import app.member.MessageListPresenter;
import app.popup.SdkNavigator;

/**
 * 客服消息 (jump 10): the service's messages, 10 a page; a message's action follows its jump
 * (handleJump, which the app's screen routes through its own navigator).
 */
public class ServiceMsgActivity extends BaseListActivity<MessageListPresenter, MessageInfo>
        implements MessageListPresenter.MessageListView {

    @Override
    public MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("客服消息");
    }

    @Override
    public BaseRecyclerAdapter<MessageInfo, ?> createAdapter() {
        return new ServiceMsgAdapter(v -> handleJump((JumpInfo) v.getTag()));
    }

    public void handleJump(JumpInfo jumpInfo) {
        SdkNavigator.handleJump(jumpInfo);
    }
}
