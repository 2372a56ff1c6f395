/*
 * Paged issue list for one category. loadData passes the category and a fixed 10 to IssueApi, and
 * the base ListPresenter handles the paging.
 */
package app.presenter;

import app.api.IssueApi;
import com.brivivia.android.common.entity.IssueInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

public class IssueListPresenter extends ListPresenter<IssueListPresenter.IssueListView, IssueInfo> {

    /**
     * Public and mutable, and read again by loadData for every page.
     */
    public int categoryId;

    public IssueListPresenter(IssueListPresenter.IssueListView view, int categoryId) {
        super(view);
        this.categoryId = categoryId;
    }

    @Override
    public void loadData(String headerDataKey, int page, String tag) {
        IssueApi.loadIssueList(headerDataKey, categoryId, page, tag, 10);
    }

    public interface IssueListView extends ListView<IssueInfo> {

    }
}
