package presenter;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.MessageInfo;
import com.brivivia.sdk.common.entity.SysMsgStateInfo;

import java.util.List;

import api.MessageApi;
import app.price.AppSettings;
import paging.PageResult;

/** The user's personal messages, 10 a page, through {@link MessageApi}. */
public class PersonalMsgPresenter extends ListPresenter<PersonalMsgPresenter.View, MessageInfo> {

    public PersonalMsgPresenter(View view) {
        super(view);
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        MessageApi.fetchMessages(action, MessageApi.TYPE_PERSONAL, page, lastId, 10);
    }

    /** A first page also fills the system-message header with its newest message (none: the header's empty text). */
    @Override
    public void onPageResult(boolean first, PageResult<MessageInfo> result) {
        super.onPageResult(first, result);
        if (first && result != null && view != null) {
            List<MessageInfo> list = result.getList();
            view.showSysMsgState(list == null || list.isEmpty() ? null
                    : new SysMsgStateInfo(list.get(0), AppSettings.getDefault().getSystemMsgLastTime()));
        }
    }

    public interface View extends ListPresenter.ListDataView<MessageInfo> {
        void showSysMsgState(SysMsgStateInfo info);
    }
}
