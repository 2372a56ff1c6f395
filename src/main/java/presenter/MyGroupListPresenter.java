package presenter;

import com.brivivia.android.imlib.base.bean.IMGroupNoticeInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import grouppresenter.GroupPresenter;

/**
 * Chooses the tab of "my group chats": the joined groups, or recommended groups when none are
 * joined. The joined groups are the IM service's; no IM service is linked in this build (see
 * stubs/java/com/tencent), so none are joined and the recommendations show.
 */
public class MyGroupListPresenter extends GroupPresenter<MyGroupListPresenter.Callback> {

    public MyGroupListPresenter(Callback view) {
        super(view);
    }

    public void checkMyGroups() {
        postToUi(() -> view.showRecommendGroups());
    }

    public interface Callback extends GroupPresenter.GroupView {
        void showMyGroups();

        void showRecommendGroups();

        void onGroupNoticeReceived(IMGroupNoticeInfo<V2TIMMessage> info);
    }
}
