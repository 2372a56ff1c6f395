package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

import app.api.QaListTasks;

/**
 * List presenter for the answers of one app's question; appId and qaId are passed to every page
 * load.
 */
public class AnswerListPresenter extends ListPresenter<AnswerListPresenter.AnswerListView, AnswerInfo> {
    public String appId;

    public String qaId;

    public AnswerListPresenter(AnswerListView view, String questionAppId, String questionId) {
        super(view);
        this.appId = questionAppId;
        this.qaId = questionId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        // A login or a newly submitted question or answer reloads the list.
        if (TextUtils.equals(action, SDKActions.LOGIN_SUCCESS) || TextUtils.equals(action, Actions.SUBMIT_QA_SUCCESS)) {
            refresh();
        }
    }

    @Override
    public void registerActions(ArrayList<String> arrayList) {
        arrayList.add(SDKActions.LOGIN_SUCCESS);
        arrayList.add(Actions.SUBMIT_QA_SUCCESS);
    }

    @Override
    public void onBusEvent(String event, Object... args) {
        Object obj;
        super.onBusEvent(event, args);
        // Only this list's refresh and load-more results go further, and index 0 of their payload
        // is not read here.
        if (!busKeyRefresh.equals(event) && !busKeyLoadMore.equals(event)) {
            return;
        }
        if (args != null) {
            if (args.length > 1) {
                obj = args[1];
            } else {
                obj = null;
            }
            AppInfo appInfo = obj instanceof AppInfo ? (AppInfo) obj : null;
            // Nothing is submitted without an AppInfo at index 1.
            if (appInfo == null) {
                return;
            }
            // a missing trailing argument leaves the previous one in obj
            if (args.length > 2) {
                obj = args[2];
            }
            QaInfo qaInfo = obj instanceof QaInfo ? (QaInfo) obj : null;
            if (args.length > 3) {
                obj = args[3];
            }
            // Example: the payload [x, app, qa] has no index 3, so obj still holds the QaInfo.
            // That is not a String, so noticeText becomes "" and answerCount becomes 0.
            String noticeText = obj instanceof String ? (String) obj : "";
            if (args.length > 4) {
                obj = args[4];
            }
            int answerCount = obj instanceof Integer ? ((Integer) obj).intValue() : 0;
            this.view.submitAnswer(appInfo, qaInfo, noticeText, answerCount);
        }
    }

    @Override
    public void loadPage(String event, int pageIndex, String cursor) {
        // appId and qaId are read at call time, so the setters take effect on the next page
        // load.
        QaListTasks.loadCommentDetailAsync(event, this.appId, this.qaId, pageIndex, cursor, 10);
    }

    public void setAppId(String id) {
        this.appId = id;
    }

    public void setQaId(String questionId) {
        this.qaId = questionId;
    }

    public interface AnswerListView extends ListView<AnswerInfo> {
        void submitAnswer(AppInfo appInfo, QaInfo qaInfo, String noticeText, int answerCount);
    }
}
