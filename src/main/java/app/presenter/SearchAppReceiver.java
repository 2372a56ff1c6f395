/*
 * Turns two broadcasts into search-screen callbacks: a sale-app search result reports the found
 * app id and name, and a market search for one app passes the app's name as the searched keyword
 * and then ends the search.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

import mvp.BasePresenter;

public class SearchAppReceiver extends BasePresenter<SearchAppReceiver.SearchAppView> {

    public interface SearchAppView {
        void onSaleAppFound(int appId, String appName);
        void onAppSearched(String keyword);
        void onSearchDone();
    }
    public SearchAppReceiver(SearchAppView searchAppView) {
        super(searchAppView);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (Actions.SEARCH_SALE_APP_SUCCESS.equals(action)) {
            // The result is used only when search_for_key is 1 and appid is positive. A missing
            // extra defaults to -1 or 0, fails these checks and causes the broadcast to be
            // ignored.
            if (1 == intent.getIntExtra("search_for_key", -1)) {
                int intExtra = intent.getIntExtra("appid", 0);
                String stringExtra = intent.getStringExtra("appname");
                if (intExtra > 0) {
                    this.view.onSaleAppFound(intExtra, stringExtra);
                    return;
                }
                return;
            }
            return;
        }
        if (Actions.MARKET_SEARCH_THIS_APP.equals(action)) {
            // The extra is read as a parcelable AppInfo, only its name goes to the view, and
            // onSearchDone follows at once.
            if (intent.hasExtra("appInfo")) {
                this.view.onAppSearched(((AppInfo) intent.getParcelableExtra("appInfo")).getAppName());
                this.view.onSearchDone();
            }
        }
    }

    @Override
    public void registerActions(ArrayList<String> arrayList) {
        super.registerActions(arrayList);
        arrayList.add(Actions.SEARCH_SALE_APP_SUCCESS);
        arrayList.add(Actions.MARKET_SEARCH_THIS_APP);
    }
}
