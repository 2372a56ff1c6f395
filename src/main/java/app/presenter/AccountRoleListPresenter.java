/*
 * Pages account-role data for one game through FleaMarketApi, ten items per page. Any AppInfo
 * delivered with a refresh or load-more result is forwarded to the view's onAppSelected.
 */
package app.presenter;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import app.api.FleaMarketApi;

/**
 * 账号角色Presenter
 */
public class AccountRoleListPresenter extends ListPresenter<AccountRoleListPresenter.AccountRoleListView, AccountRoleInfo> {

    /**
     * Sent as the keyword on every page request; a null value becomes an empty string on the first
     * load.
     */
    public String keyword;
    public int appId;

    public interface AccountRoleListView extends ListView<AccountRoleInfo> {

        void onAppSelected(AppInfo appInfo);
    }

    /**
     * The where argument is kept as the keyword. Both it and appId are sent with every page
     * request, as 12104's dataid (the game) and type (the list's type).
     */
    public AccountRoleListPresenter(AccountRoleListView view, String where, int appId) {
        super(view);
        this.keyword = where;
        this.appId = appId;
    }

    @Override
    public void loadPage(String msgTag, int pageIndex, String where) {
        if (keyword == null) {
            keyword = "";
        }

        // Passes appId, the keyword, the requested page index and the list's where filter, with a
        // fixed page size of 10.
        FleaMarketApi.loadGoodsTradeInfo(msgTag, appId, keyword, pageIndex, where, 10);
    }

    @Override
    public void onEvent(String eventName, Object... args) {
        super.onEvent(eventName, args);

        if (refreshEvent.equals(eventName) || loadMoreEvent.equals(eventName)) {
            Object data = null;
            // The AppInfo travels as the second event argument. A null or shorter argument array,
            // or any other type there, ends handling without a view call.
            if (args != null && args.length > 1) {
                data = args[1];
            }
            if (!(data instanceof AppInfo)) {
                return;
            }
            AppInfo appInfo = (AppInfo) data;
            view.onAppSelected(appInfo);
        }
    }
}
