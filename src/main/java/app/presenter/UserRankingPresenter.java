/*
 * Runs a paged user ranking for one rankType, either for the logged-in user or for a named user.
 * loadData passes the rank type and userName to UserRankingApi, but sends an empty name when
 * userName equals the session's user name. That comparison depends on the session, so login and
 * logout broadcasts trigger a refresh. On each page event, onEvent also takes a UserRankingInfo
 * and a URL from the args and hands them to showUserRank.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import account.UserSession;
import app.api.UserRankingApi;
import com.brivivia.android.common.entity.UserRankingInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

public class UserRankingPresenter extends ListPresenter<UserRankingPresenter.UserRankingView, UserRankingInfo> {

    public interface UserRankingView extends ListView<UserRankingInfo> {
        void showUserRank(UserRankingInfo userRankingInfo, String url);
    }

    public int rankType;
    public String userName;

    public UserRankingPresenter(UserRankingView view, int rankType, String userName) {
        super(view);
        this.rankType = rankType;
        this.userName = userName;
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // A login or logout changes the result of the name comparison in loadData, so the list is
        // reloaded.
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            // 更新页面数据
            refresh();
        }
    }

    @Override
    public void addBroadcastActions(ArrayList<String> intentFilters) {
        super.addBroadcastActions(intentFilters);
        intentFilters.add(SDKActions.LOGIN_SUCCESS);
        intentFilters.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void loadData(String eventName, int pageId, String loadMoreKey) {
        // When userName matches the session user name, for example both "alice", an empty string
        // is sent; otherwise userName is sent unchanged.
        UserRankingApi.loadUserRankingAsync(eventName, pageId, loadMoreKey, rankType,
                TextUtils.equals(UserSession.getUserName(), userName) ? "" : userName);
    }

    @Override
    public void onEvent(String eventName, Object... args) {
        super.onEvent(eventName, args);
        if (refreshEventName.equals(eventName) ||
                loadMoreEventName.equals(eventName)) {

            UserRankingInfo userRankingInfo = null;
            String url = null;

            try {
                // Reads ranking info from args[1] and a URL from args[2]; a value of the wrong
                // type stays null, and any exception is caught and printed.
                if (args != null && args.length > 1) {
                    Object object = args[1];
                    if (object instanceof UserRankingInfo) {
                        userRankingInfo = (UserRankingInfo) object;
                    }
                    object = args[2];
                    if (object instanceof String) {
                        url = (String) object;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs on every refresh or load-more event, even when both values are still null.
            view.showUserRank(userRankingInfo, url);
        }
    }
}
