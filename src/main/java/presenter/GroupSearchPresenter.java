package presenter;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import grouppresenter.GroupPresenter;

/**
 * Searches one group's messages by keyword or by day. The search runs over the messages the IM
 * service has stored on the device; no IM service is linked in this build (see
 * stubs/java/com/tencent), so none are stored and every search finds nothing.
 */
public class GroupSearchPresenter extends GroupPresenter<GroupSearchPresenter.Callback> {

    public final String groupId;

    public GroupSearchPresenter(Callback view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    /** Messages containing the keyword, newest first. */
    public void searchMessages(final String keyword) {
        postToUi(() -> view.onSearchResult(new ArrayList<>()));
    }

    /** The first message sent on or after the time (epoch milliseconds). */
    public void setSearchDate(long time) {
        postToUi(() -> view.onDateSearchResult(null));
    }

    public interface Callback extends GroupPresenter.GroupView {
        void onSearchResult(List<IMMessageInfo<V2TIMMessage>> list);

        void onSearchError(String message, int code);

        /** The message found for a day, or null when the day has none. */
        void onDateSearchResult(IMMessageInfo<V2TIMMessage> messageInfo);

        void onNoResult(String message, int code);
    }
}
