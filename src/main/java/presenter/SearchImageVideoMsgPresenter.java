package presenter;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

import java.util.ArrayList;

import paging.PageResult;
import util.EventBus;

/**
 * Pages through one group's image and video messages stored on the device by the IM service.
 * This build has no IM service (see stubs/java/com/tencent), so the first page is empty.
 */
public class SearchImageVideoMsgPresenter extends ListPresenter<SearchImageVideoMsgPresenter.Callback, IMMessageInfo> {

    public final String groupId;

    public SearchImageVideoMsgPresenter(Callback view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        PageResult<IMMessageInfo> result = new PageResult<>();
        result.list = new ArrayList<>();
        EventBus.post(action, result);
    }

    public interface Callback extends ListPresenter.ListDataView<IMMessageInfo> {
    }
}
