/*
 * Base for list screens of group data with item type M, driven by a GroupListPresenter. It
 * implements the presenter's GroupListView callbacks with defaults: being kicked or leaving the
 * group logs the group id, and a dismissed group or onFinish closes the activity. The info, name
 * and update callbacks are left empty for subclasses to override.
 */
package com.brivivia.android.ui2.im_group;

import grouppresenter.GroupListPresenter;

import com.brivivia.sdk.common.base.list.BaseListActivity;

public abstract class BaseGroupListActivity<P extends GroupListPresenter<?, M>, M> extends BaseListActivity<P, M>
        implements GroupListPresenter.GroupListView<M>
{

    /**
     * 被踢出群聊
     */
    @Override
    public void onSelfKicked(String groupId)
    {
        log.Logger.debug("onSelfKicked", "groupId = " + groupId);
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
        log.Logger.debug("onSelfLeave", "groupId = " + groupId);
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
