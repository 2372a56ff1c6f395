package presenter;

import groupdata.GroupChatData;
import grouppresenter.GroupPresenter;

import java.util.Collections;

import app.popup.TaskRunner;

/**
 * Loads a group's data for its chat page (profile, remark, unread notices, join time) and
 * passes on the group's events. The command that serves the data is not in the code; this build
 * uses 19807 (groupid: GroupChatData; unreadNotices lists the group's notice ids, and the shortcut
 * bar leaves out those read on this device). A failed load hands on null, which the chat ignores.
 */
public class GroupDataLoader extends GroupPresenter<GroupDataLoader.Callback> {

    public final String groupId;

    public GroupDataLoader(Callback view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    public void start() {
        TaskRunner.postTask(() -> {
            GroupChatData data = CloudAppMainPresenter.request(19807, Collections.singletonMap("groupid", groupId), GroupChatData.class);
            postToUi(() -> view.onDataLoaded(data));
        });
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
