/*
 * Pages QaInfo items through AppListRequest, filtered by the type and heUserId fixed at
 * construction. It refreshes on login, on logout and on a SUBMIT_QA_SUCCESS broadcast.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import request.AppListRequest;

public class QaListPage extends ListPresenter<QaListPage.QaListView, QaInfo> {

    public interface QaListView extends ListPresenter.ListView<QaInfo> {

    }

    /**
     * Both filters are final, so an instance always queries the same type and heUserId. A
     * different filter needs a new presenter.
     */
    public final int type;
    public final String heUserId;

    public QaListPage(QaListView view, int type, String heUserId) {
        super(view);
        this.type = type;
        this.heUserId = heUserId;
    }

    @Override
    public void requestPage(String appId, int page, String beforeTime) {
        // A new map is built for each page request. The two filter values go in as extra params
        // under the keys type and heuserid, alongside the fixed request arguments.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", type);
        params.put("heuserid", heUserId);
        AppListRequest.request(appId, page, beforeTime, 15105, 10, QaInfo.class, false, params);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // All three registered actions lead to the same refresh.
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            refresh();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refresh();
        } else if (TextUtils.equals(Actions.SUBMIT_QA_SUCCESS, intent.getAction())) {
            refresh();
        }
    }

    @Override
    public void registerActions(ArrayList<String> actionList) {
        super.registerActions(actionList);
        actionList.add(SDKActions.LOGIN_SUCCESS);
        actionList.add(SDKActions.LOGOUT_SUCCESS);
        actionList.add(Actions.SUBMIT_QA_SUCCESS);
    }
}
