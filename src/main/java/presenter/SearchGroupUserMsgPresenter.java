package presenter;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import grouppresenter.GroupPresenter;

/**
 * Searches one group's messages sent by a member, named by the user id its page searches with;
 * like {@link GroupSearchPresenter} over the messages the chat keeps for the group.
 */
public class SearchGroupUserMsgPresenter extends GroupPresenter<SearchGroupUserMsgPresenter.Callback> {

    public final String groupId;

    public SearchGroupUserMsgPresenter(Callback view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    public void search(String userId) {
        List<IMMessageInfo<V2TIMMessage>> found = GroupSearchPresenter.find(groupId,
                m -> userId != null && userId.equals(m.getV2TIMMessage().getSender()));
        postToUi(() -> view.onSearchResult(found));
    }

    public interface Callback extends GroupPresenter.GroupView {
        void onSearchResult(List<IMMessageInfo<V2TIMMessage>> list);

        void onSearchFailed(String message, int remainingRetries);
    }
}
