/*
 * Listens for the SEARCH_SALE_APP_SUCCESS broadcast and passes the found app's id and name to the
 * view. Unlike GoodsSearchPresenter2, it checks no tab, so every instance reacts.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import mvp.BasePresenter;

import java.util.ArrayList;

public class SearchResultPresenter extends BasePresenter<SearchResultPresenter.SearchResultView> {

    public interface SearchResultView {

        void onSearchAppFound(int appId, String appName);
    }

    public SearchResultPresenter(SearchResultView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String action = intent.getAction();
        if (Actions.SEARCH_SALE_APP_SUCCESS.equals(action)) {
            // Only key 2 with a positive appid reaches the view. A missing key reads as -1 and a
            // missing appid as 0, and both are ignored.
            int key = intent.getIntExtra("search_for_key", -1);
            if (key == 2) {
                int appId = intent.getIntExtra("appid", 0);
                final String appName = intent.getStringExtra("appname");
                if (appId > 0) {
                    view.onSearchAppFound(appId, appName);
                }
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add(Actions.SEARCH_SALE_APP_SUCCESS);
    }
}
