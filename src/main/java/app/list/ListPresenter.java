/*
 * Pages are fetched through PageRequest using the presenter's start page, page size and model
 * class.
 */
package app.list;

import com.brivivia.sdk.common.base.PagedPresenter;

import api.PageRequest;

import paging.PageResult;

public class ListPresenter<V extends PagedPresenter.PagedView, M> extends PagedPresenter<V, M> {
    public ListPresenter(V view) {
        super(view);
    }

    @Override
    public PageResult<M> fetchPage(int pageIndex, String pageSize) {
        PageRequest<M> request = new PageRequest<M>().request(getStartPage(), pageIndex, pageSize, getPageSize(), getModelClass());
        // A failed request returns null rather than a page, so callers must handle null.
        if (request.isSuccess()) return request.getCallback();
        return null;
    }
}
