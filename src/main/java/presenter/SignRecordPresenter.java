package presenter;

import com.brivivia.sdk.common.base.list.ListPresenter;

import signin.SignInRecord;
import util.EventBus;

/**
 * The user's sign-in records, page by page. They are served by a command the code does not show,
 * so every page load fails (the list shows its error state).
 */
public class SignRecordPresenter extends ListPresenter<SignRecordPresenter.SignRecordView, SignInRecord> {

    public SignRecordPresenter(SignRecordView view) {
        super(view);
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        EventBus.post(action, (Object) null);
    }

    public interface SignRecordView extends ListPresenter.ListDataView<SignInRecord> {
        void setSummaryTexts(String signedDay, String coins);
    }
}
