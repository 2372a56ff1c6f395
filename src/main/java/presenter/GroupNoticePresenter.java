package presenter;

import grouppresenter.GroupPresenter;

/** Presenter of the notice detail page: the notice comes in the intent, so only group events remain. */
public class GroupNoticePresenter extends GroupPresenter<GroupPresenter.GroupView> {

    public GroupNoticePresenter(GroupPresenter.GroupView view) {
        super(view);
    }
}
