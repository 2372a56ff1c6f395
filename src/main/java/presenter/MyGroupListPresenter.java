package presenter;

import com.brivivia.android.imlib.base.bean.IMGroupNoticeInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import grouppresenter.GroupPresenter;

/**
 * Chooses the tab of "my group chats": the joined groups, or recommended groups when none are
 * joined. The joined groups are the user's group conversations of the IM service (in this build
 * the in-process stand-in, stubs/java/com/tencent/imsdk/v2/V2TIMManager).
 */
public class MyGroupListPresenter extends GroupPresenter<MyGroupListPresenter.Callback> {

    public MyGroupListPresenter(Callback view) {
        super(view);
    }

    public void checkMyGroups() {
        boolean joined = !V2TIMManager.getInstance().getConversationList().isEmpty();
        postToUi(() -> {
            if (joined) {
                view.showMyGroups();
            } else {
                view.showRecommendGroups();
            }
        });
    }

    public interface Callback extends GroupPresenter.GroupView {
        void showMyGroups();

        void showRecommendGroups();

        void onGroupNoticeReceived(IMGroupNoticeInfo<V2TIMMessage> info);
    }
}
