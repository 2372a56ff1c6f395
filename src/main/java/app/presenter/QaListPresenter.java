/*
 * Pages through the questions of one app, ten per page, for the id held in appId, and reloads the
 * list after a login or a submitted question. When a refresh or load-more result arrives on the
 * bus, it reads optional extras that follow the list data in the payload. If an app and a notice
 * text are present, it hands them with two counts to the view's submitQa.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

import app.api.QaListTasks;

public class QaListPresenter extends ListPresenter<QaListPresenter.QaListView, QaInfo> {
    public String appId;

    public QaListPresenter(QaListView view, String appId) {
        super(view);
        this.appId = appId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(action, SDKActions.LOGIN_SUCCESS) || TextUtils.equals(action, Actions.SUBMIT_QA_SUCCESS)) {
            refresh();
        }
    }

    @Override
    public void registerActions(ArrayList<String> arrayList) {
        // Only these two actions are added, and they are the same two that onReceive tests.
        arrayList.add(SDKActions.LOGIN_SUCCESS);
        arrayList.add(Actions.SUBMIT_QA_SUCCESS);
    }

    @Override
    public void onBusEvent(String event, Object... args) {
        boolean isListResult;
        super.onBusEvent(event, args);
        Object obj = null;
        if (!busKeyRefresh.equals(event) && !busKeyLoadMore.equals(event)) {
            isListResult = false;
        } else {
            isListResult = true;
        }
        // Each extra is read from the next index when that index exists; otherwise obj keeps the
        // previous value, which fails the next type check and becomes null. Example: for [x, app,
        // "notice"] appInfo is app and noticeText is "notice". Index 3 is absent, so obj still
        // holds "notice", which is not an Integer, and qaCount becomes 0. Index 4 is absent, so
        // obj is cleared and replyCount becomes 0.
        if (isListResult && args != null) {
            if (args.length > 1) {
                obj = args[1];
            }
            if (!(obj instanceof AppInfo)) {
                obj = null;
            }
            AppInfo appInfo = (AppInfo) obj;
            // A missing AppInfo or notice text ends the handler, so submitQa is called only when
            // both are non-null; the two counts instead default to 0.
            if (appInfo == null) {
                return;
            }
            if (args.length > 2) {
                obj = args[2];
            }
            if (!(obj instanceof String)) {
                obj = null;
            }
            String noticeText = (String) obj;
            if (noticeText == null) {
                return;
            }
            if (args.length > 3) {
                obj = args[3];
            }
            if (!(obj instanceof Integer)) {
                obj = null;
            }
            Integer boxedQaCount = (Integer) obj;
            if (boxedQaCount == null) {
                boxedQaCount = 0;
            }
            int qaCount = boxedQaCount.intValue();
            if (args.length > 4) {
                obj = args[4];
            } else {
                obj = null;
            }
            if (!(obj instanceof Integer)) {
                obj = null;
            }
            Integer replyCount = (Integer) obj;
            if (replyCount == null) {
                replyCount = 0;
            }
            this.view.submitQa(appInfo, noticeText, qaCount, replyCount.intValue());
        }
    }

    @Override
    public void loadPage(String event, int pageIndex, String cursor) {
        // appId is read at call time, so setAppId takes effect on the next page load.
        QaListTasks.loadQaInfoAsync(event, this.appId, pageIndex, cursor, 10);
    }

    public void setAppId(String id) {
        this.appId = id;
    }

    public interface QaListView extends ListView<QaInfo> {
        void submitQa(AppInfo appInfo, String noticeText, int qaCount, int replyCount);
    }
}
