/*
 * Presenter for an issue-report form: it loads the form configuration for one issue type and
 * submits the filled form. Each operation tells the view it started, fires an async IssueApi call,
 * and finishes in onBusEvent when the matching bus action arrives; the constructor registers both
 * actions. Results are parsed with ResultHelper2: success goes to the view, while failure shows
 * the message and calls the view's failure callback.
 */
package app.presenter;

import com.brivivia.android.common.entity.IssueConfigInfo;

import app.api.IssueApi;
import app.price.ActivityUtils;
import result.ParseResult;
import result.ResultHelper2;
import mvp.BasePresenter;
import util.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：问题单表单 Presenter
 */
public class IssueFormPresenter extends BasePresenter<IssueFormPresenter.IssueFormView> {

    /**
     * Issue type used when loading the form configuration; submitIssue takes its own type argument
     * instead.
     */
    public final String issueType;

    public IssueFormPresenter(IssueFormView view, String issueType) {
        super(view);
        this.issueType = issueType;
        EventBus.register(this, "IssueDL_BUS_GET_ISSUE_FORM_CONFIG");
        EventBus.register(this, "IssueDL_BUS_TARGET_SUBMIT_ISSUE");
    }

    /**
     * 请求获取问题单表单配置
     */
    public void loadIssueFormConfig() {
        // The view is told first so its loading state is showing before the async result can
        // arrive.
        view.onLoadingStarted();
        IssueApi.loadIssueConfigAsync(issueType);
    }

    /**
     * 提交问题单
     */
    public void submitIssue(String issueType, HashMap<String, String> paramsMap, HashMap<String, String> picUrlMap) {
        view.onSubmitStarted();
        IssueApi.submitIssueAsync(issueType, paramsMap, picUrlMap);
    }

    @Override
    public void onBusEvent(String action, Object... data) {
        super.onBusEvent(action, data);
        // 问题单表单配置获取结果
        if ("IssueDL_BUS_GET_ISSUE_FORM_CONFIG".equals(action)) {
            // Only the configuration result is dropped when the view is no longer alive; the
            // submit result below has no such check.
            if (!ActivityUtils.isAlive(view)) {
                return;
            }
            ParseResult result = ResultHelper2.parse(data);
            if (result.isSuccess()) {
                // Unchecked cast: the parsed data for this action is taken to be the list of
                // config items.
                List<IssueConfigInfo> list = (List<IssueConfigInfo>) result.getData();
                view.onFormConfigLoaded(list);
            } else {
                showError(result.getMessage());
                view.onFormConfigFailed();
            }
        }
        // 问题单提交结果
        if ("IssueDL_BUS_TARGET_SUBMIT_ISSUE".equals(action)) {
            ParseResult result = ResultHelper2.parse(data);
            if (result.isSuccess()) {
                view.onIssueSubmitted();
            } else {
                showError(result.getMessage());
                view.onIssueSubmitFailed();
            }
        }
    }

    public interface IssueFormView {
        /**
         * 开始加载问题单表单配置
         */
        void onLoadingStarted();

        /**
         * 成功返回问题单表单配置
         */
        void onFormConfigLoaded(List<IssueConfigInfo> list);

        /**
         * 加载问题单表单配置失败
         */
        void onFormConfigFailed();

        /**
         * 开始提交问题单
         */
        void onSubmitStarted();

        /**
         * 问题单提交成功
         */
        void onIssueSubmitted();

        /**
         * 问题单提交失败
         */
        void onIssueSubmitFailed();
    }

}
