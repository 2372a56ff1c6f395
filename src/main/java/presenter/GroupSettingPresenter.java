package presenter;

import grouppresenter.GroupPresenter;

/**
 * Reads and changes the user's mute and pin settings of a group. Both are kept by the IM
 * service; no IM service is linked in this build (see stubs/java/com/tencent), so nothing is read
 * and every change fails, reporting the setting as it was.
 */
public class GroupSettingPresenter extends GroupPresenter<GroupSettingPresenter.Callback> {

    public final String groupId;

    public GroupSettingPresenter(Callback view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    /** The settings come from the IM service, so the page keeps those it was opened with. */
    public void loadSetting() {
    }

    public void setMute(final boolean mute) {
        postToUi(() -> {
            view.onSetMuteFailed(groupId, -1);
            view.onMuteChanged(false, !mute);
        });
    }

    public void setTop(final boolean top) {
        postToUi(() -> {
            view.onSetTopFailed(groupId, -1);
            view.onTopChanged(false, !top);
        });
    }

    public interface Callback extends GroupPresenter.GroupView {
        /** The mute state after a change, taken as current whether or not the change succeeded. */
        void onMuteChanged(boolean isSuccess, boolean muted);

        void onTopChanged(boolean isSuccess, boolean pinned);

        void onSetTopFailed(String groupId, int errorCode);

        void onSetMuteFailed(String groupId, int errorCode);
    }
}
