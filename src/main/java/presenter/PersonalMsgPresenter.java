package presenter;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.MessageInfo;
import com.brivivia.sdk.common.entity.SysMsgStateInfo;

import api.MessageApi;

/** The user's personal messages, 10 a page, through {@link MessageApi}. */
public class PersonalMsgPresenter extends ListPresenter<PersonalMsgPresenter.View, MessageInfo> {

    public PersonalMsgPresenter(View view) {
        super(view);
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        MessageApi.fetchMessages(action, MessageApi.TYPE_PERSONAL, page, lastId, 10);
    }

    public interface View extends ListPresenter.ListDataView<MessageInfo> {
        void showSysMsgState(SysMsgStateInfo info);
    }
}
