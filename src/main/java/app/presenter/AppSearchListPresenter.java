/*
 * Pages through app search results, sending the current keyword with each request and asking for
 * ten items per page.
 */
package app.presenter;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.HashMap;
import java.util.Map;

import request.AppListRequest;

public class AppSearchListPresenter extends ListPresenter<ListPresenter.ListView<AppInfo>, AppInfo> {
    public String keyword;

    public AppSearchListPresenter(ListView<AppInfo> view) {
        super(view);
    }

    @Override
    public void loadPage(String event, int pageIndex, String cursor) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", this.keyword);
        AppListRequest.request(event, pageIndex, cursor, 18100, 10, AppInfo.class, false, params);
    }

    /**
     * Setting the keyword calls refresh at once, and loadPage reads the field at call time, so the
     * reloaded pages use the new keyword.
     */
    public void setKeyword(String newKeyword) {
        this.keyword = newKeyword;
        refresh();
    }
}
