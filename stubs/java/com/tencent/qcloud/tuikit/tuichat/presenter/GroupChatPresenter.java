/*
 * Stand-in for com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter (IM UI kit). No IM
 * service runs here: nothing is loaded and messages handed to it are not sent.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;

import java.util.List;

/** Drives a group chat page; inert. */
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
    }

    public void onDestroy() {
        groupInfo = null;
    }
}
