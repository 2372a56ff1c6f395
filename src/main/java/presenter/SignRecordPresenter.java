package presenter;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.google.gson.JsonObject;

import paging.PageResult;
import request.AppListRequest;
import signin.SignInRecord;

/**
 * The user's sign-in records, page by page. The code does not show their command; this build uses
 * cmd 10308 (chosen): a page of {@link SignInRecord}s, newest first, whose extra carries the days
 * signed and the points they gave in all (signdays, coins) for the header.
 */
public class SignRecordPresenter extends ListPresenter<SignRecordPresenter.SignRecordView, SignInRecord> {

    public SignRecordPresenter(SignRecordView view) {
        super(view);
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        AppListRequest.request(action, page, lastId, 10308, 10, SignInRecord.class, false);
    }

    /** A first page also fills the header's totals. */
    @Override
    public void onPageResult(boolean first, PageResult<SignInRecord> result) {
        super.onPageResult(first, result);
        if (first && result != null && result.extra != null && view != null) {
            JsonObject extra = result.extra.getAsJsonObject();
            view.setSummaryTexts(extra.get("signdays").getAsString(), extra.get("coins").getAsString());
        }
    }

    public interface SignRecordView extends ListPresenter.ListDataView<SignInRecord> {
        void setSummaryTexts(String signedDay, String coins);
    }
}
