package presenter;

import com.brivivia.android.ui2.im_group.bean.RecommendGroupChatInfo;
import com.brivivia.android.ui2.im_group.loader.IMGroupChatDL;
import com.brivivia.sdk.common.base.list.ListPresenter;

import api.remote.PagedList;
import app.popup.TaskRunner;
import util.EventBus;

/**
 * Recommended group chats, page by page, and joining one. The list's command is not in the code;
 * this build uses 19805 (a page of groups, 10 a page). Joining goes through {@link IMGroupChatDL}.
 */
public class RecommendGroupChatPresenter extends ListPresenter<RecommendGroupChatPresenter.Callback, RecommendGroupChatInfo> {

    public RecommendGroupChatPresenter(Callback view) {
        super(view);
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        TaskRunner.postTask(() -> {
            PagedList<RecommendGroupChatInfo> request = new PagedList<>();
            request.request(19805, page, lastId, 10, RecommendGroupChatInfo.class);
            EventBus.post(action, request.isSuccess() ? request.getCallback() : null);
        });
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
