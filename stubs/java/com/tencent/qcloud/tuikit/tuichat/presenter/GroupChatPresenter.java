/*
 * Stand-in for com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter (IM UI kit): messages
 * handed to it are sent to its group through {@link GroupMessageStore}; the chat view loads the group's
 * messages itself.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.model.GroupMessageStore;

import java.util.List;

/** Drives a group chat page. */
public class GroupChatPresenter {
    private GroupInfo groupInfo;

    public void initListener() {
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void getGroupUserInfoList(String groupId) {
    }

    public void sendMessages(List<TUIMessageBean> messages) {
        messages.forEach(message -> GroupMessageStore.send(groupInfo.getId(), message));
    }

    public void onDestroy() {
        groupInfo = null;
    }
}
