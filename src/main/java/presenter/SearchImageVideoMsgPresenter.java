/*
 * Filters the group's kept messages down to images and videos, then cuts the requested page out of
 * that list in memory and posts it on the bus directly on the calling thread, with no background
 * task.
 */
package presenter;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import paging.PageResult;
import util.EventBus;

/**
 * Pages through one group's image and video messages, newest first, over the messages the chat
 * keeps for the group (see {@link GroupSearchPresenter}).
 */
public class SearchImageVideoMsgPresenter extends ListPresenter<SearchImageVideoMsgPresenter.Callback, IMMessageInfo> {

    private static final int PAGE_SIZE = 30;

    public final String groupId;

    public SearchImageVideoMsgPresenter(Callback view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        List<IMMessageInfo<V2TIMMessage>> found = GroupSearchPresenter.find(groupId, m -> m.getV2TIMMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE
                || m.getV2TIMMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        // Pages count from FIRST_PAGE; with 45 matches, page FIRST_PAGE+1 gives from = min(45, 30)
        // = 30 and to = min(45, 60) = 45, so hasNext is 0; the min clamps keep subList in range,
        // and pages past the end come back empty.
        int from = Math.min(found.size(), (page - FIRST_PAGE) * PAGE_SIZE);
        int to = Math.min(found.size(), from + PAGE_SIZE);
        PageResult<IMMessageInfo> result = new PageResult<>();
        // A copy is taken because subList is only a view backed by found.
        result.list = new ArrayList<>(found.subList(from, to));
        result.hasNext = to < found.size() ? 1 : 0;
        EventBus.post(action, result);
    }

    public interface Callback extends ListPresenter.ListDataView<IMMessageInfo> {
    }
}
