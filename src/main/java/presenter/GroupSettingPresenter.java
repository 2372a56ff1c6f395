package presenter;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;

import grouppresenter.GroupPresenter;

/**
 * Reads and changes the user's mute and pin settings of a group. Both are kept by the IM
 * service (in this build the in-process stand-in, stubs/java/com/tencent/imsdk/v2/V2TIMManager)
 * for members only: for a group the user is not in nothing is read and every change fails,
 * reporting the setting as it was. Muted means messages arrive without a notice (option 2).
 */
public class GroupSettingPresenter extends GroupPresenter<GroupSettingPresenter.Callback> {

    public final String groupId;

    public GroupSettingPresenter(Callback view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    /** Shows the settings the IM service holds; a non-member's page keeps those it was opened with. */
    public void loadSetting() {
        V2TIMConversation conversation = V2TIMManager.getInstance().getConversation(groupId);
        if (conversation == null) {
            return;
        }
        postToUi(() -> {
            view.onMuteChanged(true, conversation.getRecvOpt() == 2);
            view.onTopChanged(true, conversation.isPinned());
        });
    }

    public void setMute(final boolean mute) {
        boolean ok = V2TIMManager.getInstance().setGroupReceiveMessageOpt(groupId, mute ? 2 : 0);
        postToUi(() -> {
            if (!ok) {
                view.onSetMuteFailed(groupId, -1);
            }
            view.onMuteChanged(ok, ok == mute);
        });
    }

    public void setTop(final boolean top) {
        boolean ok = V2TIMManager.getInstance().pinConversation(groupId, top);
        postToUi(() -> {
            if (!ok) {
                view.onSetTopFailed(groupId, -1);
            }
            view.onTopChanged(ok, ok == top);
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
