package app.presenter;

import app.api.CmsApi;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 功能：关键词应用列表
 */
public class KeywordAppListPresenter extends ListPresenter<KeywordAppListPresenter.KeywordAppListView, AppInfo> {
    /**
     * Fixed at construction and sent with every page request.
     */
    public String tag;

    public interface KeywordAppListView extends ListView<AppInfo> {
        void onKeywordLoaded(String imageUrl);
    }

    public KeywordAppListPresenter(KeywordAppListView keywordAppListView, String cmsId) {
        super(keywordAppListView);
        this.tag = cmsId;
    }

    @Override
    public void loadPage(String event, int pageIndex, String cursor) {
        CmsApi.requestCms(event, this.tag, pageIndex, cursor, 10);
    }

    /**
     * args[1] is passed on only when it is a String. A null, missing or other-typed element is
     * ignored on both refresh and load-more.
     */
    @Override
    public void onBusEvent(String event, Object... args) {
        super.onBusEvent(event, args);
        if (this.eventRefresh.equals(event) || this.eventLoadMore.equals(event)) {
            Object obj = (args == null || args.length <= 1) ? null : args[1];
            if (obj instanceof String) {
                this.view.onKeywordLoaded((String) obj);
            }
        }
    }
}
