package presenter;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.model.GroupMessageStore;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import grouppresenter.GroupPresenter;

/**
 * Searches one group's messages by keyword or by day, over the messages the chat keeps for the
 * group (the IM stand-in's {@link GroupMessageStore}).
 */
public class GroupSearchPresenter extends GroupPresenter<GroupSearchPresenter.Callback> {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    public final String groupId;

    public GroupSearchPresenter(Callback view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    /** The group's messages that pass the test, newest first. */
    static List<IMMessageInfo<V2TIMMessage>> find(String groupId, Predicate<TUIMessageBean> test) {
        List<IMMessageInfo<V2TIMMessage>> found = new ArrayList<>();
        for (TUIMessageBean message : GroupMessageStore.messages(groupId)) {
            if (test.test(message)) {
                found.add(0, new IMMessageInfo<>(message.getV2TIMMessage()));
            }
        }
        return found;
    }

    /** Messages containing the keyword, newest first. */
    public void searchMessages(final String keyword) {
        List<IMMessageInfo<V2TIMMessage>> found = find(groupId, m -> m.getExtra() != null && m.getExtra().contains(keyword));
        postToUi(() -> view.onSearchResult(found));
    }

    /** The first message sent on the day that starts at the time (epoch milliseconds). */
    public void setSearchDate(long time) {
        List<IMMessageInfo<V2TIMMessage>> found = find(groupId, m -> {
            long sent = m.getV2TIMMessage().getTimestamp() * 1000L;
            return sent >= time && sent < time + DAY;
        });
        postToUi(() -> view.onDateSearchResult(found.isEmpty() ? null : found.get(found.size() - 1)));
    }

    public interface Callback extends GroupPresenter.GroupView {
        void onSearchResult(List<IMMessageInfo<V2TIMMessage>> list);

        void onSearchError(String message, int code);

        /** The message found for a day, or null when the day has none. */
        void onDateSearchResult(IMMessageInfo<V2TIMMessage> messageInfo);

        void onNoResult(String message, int code);
    }
}
