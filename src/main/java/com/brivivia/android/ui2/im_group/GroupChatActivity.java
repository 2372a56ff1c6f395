/*
 * Group chat screen that hosts a GroupChatFragment inside the library's base chat activity.
 * initChat checks that the chat is a group chat and packs the group info, plus an optional game
 * gift from the launch intent, into the fragment's arguments. It then wires a new
 * GroupChatPresenter into the fragment, asks the presenter for the member list and shows the
 * fragment. onDestroy tears down the presenter and the fragment that initChat created.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import log.Logger;

/**
 * 群聊界面，启动GroupChatActivity前，需要构造一个ChatInfo的对象，传入聊天的相关信息
 */
public class GroupChatActivity extends TUIBaseChatActivity {
    public static final String TAG = TUIGroupChatActivity.class.getSimpleName();
    public GroupChatFragment fragment;
    public GroupChatPresenter presenter;

    @Override
    public void initChat(ChatInfo chatInfo) {
        // Any non-group chat type is logged, and the activity closes before any fragment is made.
        if (!TUIChatUtils.isGroupChat(chatInfo.getType())) {
            Logger.error(TAG, "init group chat failed , chatInfo = " + chatInfo);
            finish();
            return;
        }
        fragment = new GroupChatFragment();

        Bundle bundle = new Bundle();
        // The cast relies on group chats arriving as GroupInfo.
        GroupInfo groupInfo = (GroupInfo) chatInfo;
        bundle.putSerializable("chatInfo", groupInfo);

        // 游戏礼包详情
        GiftInfo giftInfo = getIntent().getParcelableExtra("GAME_GIFT");
        bundle.putParcelable("GAME_GIFT_INFO", giftInfo);
        fragment.setArguments(bundle);

        presenter = new GroupChatPresenter();
        // Listeners are set up before the presenter is handed to the fragment and asked for
        // members.
        presenter.initListener();
        fragment.setPresenter(presenter);
        // 获取群成员信息
        presenter.getGroupUserInfoList(groupInfo.getId());

        // Allowing state loss keeps the commit from throwing if the activity state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (presenter != null) {
                presenter.onDestroy();
            }
            // The fragment is destroyed by hand only if its lifecycle has not yet reached
            // DESTROYED; any exception is printed so that it does not escape onDestroy.
            if (fragment != null && fragment.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                fragment.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
