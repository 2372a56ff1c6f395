package presenter;

import com.brivivia.android.ui2.im_group.bean.RecommendGroupChatInfo;
import com.brivivia.android.ui2.im_group.loader.IMGroupChatDL;
import com.brivivia.sdk.common.base.list.ListPresenter;

import app.popup.TaskRunner;
import util.EventBus;

/**
 * Recommended group chats, page by page, and joining one. The list is served by a command the
 * code does not show, so its pages fail to load; joining goes through {@link IMGroupChatDL}.
 */
public class RecommendGroupChatPresenter extends ListPresenter<RecommendGroupChatPresenter.Callback, RecommendGroupChatInfo> {

    public RecommendGroupChatPresenter(Callback view) {
        super(view);
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        EventBus.post(action, (Object) null);
    }

    /** Joins in the background; the result (null on failure) goes to the view. */
    public void joinGroupChat(final RecommendGroupChatInfo info) {
        TaskRunner.postTask(() -> {
            IMGroupChatDL.JoinGroupChatBusInfo result = IMGroupChatDL.joinGroupChat(info);
            postToUi(() -> view.onJoinGroupChatResult(result));
        });
    }

    public interface Callback extends ListPresenter.ListDataView<RecommendGroupChatInfo> {
        void onJoinGroupChatResult(IMGroupChatDL.JoinGroupChatBusInfo resultInfo);

        void showMessage(String message);
    }
}
