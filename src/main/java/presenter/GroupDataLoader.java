package presenter;

import groupdata.GroupChatData;
import grouppresenter.GroupPresenter;

/**
 * Loads a group's data for its chat page (profile, remark, unread notices, server time) and
 * passes on the group's events. The command that serves the data is not shown in the code, so
 * {@link #start()} asks for nothing and the chat shows without it.
 */
public class GroupDataLoader extends GroupPresenter<GroupDataLoader.Callback> {

    public final String groupId;

    public GroupDataLoader(Callback view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    public void start() {
    }

    /** Stops all callbacks. */
    public void release() {
        onDestroy();
    }

    public interface Callback extends GroupPresenter.GroupView {
        void onDataLoaded(GroupChatData data);

        void showMessage(String message);
    }
}
