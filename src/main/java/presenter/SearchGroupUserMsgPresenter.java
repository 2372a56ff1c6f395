package presenter;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import grouppresenter.GroupPresenter;

/**
 * Searches one group's messages sent by a member. Like {@link GroupSearchPresenter} it searches
 * the messages stored on the device by the IM service, which this build lacks, so it finds none.
 */
public class SearchGroupUserMsgPresenter extends GroupPresenter<SearchGroupUserMsgPresenter.Callback> {

    public final String groupId;

    public SearchGroupUserMsgPresenter(Callback view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    public void search(String keyword) {
        postToUi(() -> view.onSearchResult(new ArrayList<>()));
    }

    public interface Callback extends GroupPresenter.GroupView {
        void onSearchResult(List<IMMessageInfo<V2TIMMessage>> list);

        void onSearchFailed(String message, int remainingRetries);
    }
}
