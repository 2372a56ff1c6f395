package grouppresenter;

import mvp.BasePresenter;

/**
 * Presenter of a group-chat screen. The group events of {@link GroupView} come from the IM
 * service's group listener; the IM service of this build (the in-process stand-in,
 * stubs/java/com/tencent/imsdk/v2/V2TIMManager) has no one who kicks, dismisses, renames or
 * leaves, so none arrive and the screens keep their state.
 */
public class GroupPresenter<V extends GroupPresenter.GroupView> extends BasePresenter<V> {

    public GroupPresenter(V view) {
        super(view);
    }

    /** What happens to the group while its screen is open. */
    public interface GroupView {
        void onSelfKicked(String groupId);

        void onGroupDismissed(String groupId);

        void onSelfLeave(String groupId);

        void onGroupInfoChanged(String groupId);

        void onGroupNameChanged(String groupId);

        void onGroupUpdated();

        void onFinish();
    }
}
