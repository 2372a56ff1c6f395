/*
 * Base for group screens driven by a GroupPresenter; it implements the presenter's GroupView
 * callbacks so that subclasses override only what they need. Being kicked or leaving the group
 * only logs the group id. A dismissed group or onFinish closes the activity. The info, name and
 * update callbacks do nothing by default.
 */
package com.brivivia.android.ui2.im_group;

import grouppresenter.GroupPresenter;

import com.brivivia.sdk.common.base.BaseTitleActivity;

import log.Logger;

public abstract class BaseGroupActivity<P extends GroupPresenter> extends BaseTitleActivity<P> implements GroupPresenter.GroupView
{
    /**
     * 被踢出群聊
     */
    @Override
    public void onSelfKicked(String groupId)
    {
        Logger.debug("onSelfKicked", "groupId = " + groupId);
    }

    /**
     * 群聊已经解散了
     */
    @Override
    public void onGroupDismissed(String groupId)
    {
        finish();
    }

    /**
     * 自己已经离开群聊了
     */
    @Override
    public void onSelfLeave(String groupId)
    {
        Logger.debug("onSelfLeave", "groupId = " + groupId);
    }

    /**
     * 群聊信息已经变化了
     */
    @Override
    public void onGroupInfoChanged(String groupID)
    {
    }

    /**
     * 群聊名称已经改变了
     */
    @Override
    public void onGroupNameChanged(String groupID)
    {
    }

    /**
     * 群聊已经更新了
     */
    @Override
    public void onGroupUpdated()
    {
    }

    @Override
    public void onFinish()
    {
        finish();
    }
}
