/*
 * Submits a question through QaApi and reports the result carried by the BUS_SEND_QA event,
 * allowing only one submission at a time.
 */
package app.presenter;

import app.api.QaApi;
import util.EventBus;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;

public class QaSubmitPresenter extends BasePresenter<QaSubmitPresenter.QaSubmitView> {

    public interface QaSubmitView {
        void onQaSubmitting();

        void onQaSubmitFailed();

        void onQaSubmitSuccess();
    }

    /**
     * Guards against overlapping submissions. It is set when a request starts and cleared only
     * when the BUS_SEND_QA result arrives.
     */
    public boolean submitting = false;

    public QaSubmitPresenter(QaSubmitView view) {
        super(view);
        EventBus.register(this, "BUS_SEND_QA");
    }

    public void sendQa(String appId, String title, String content) {
        if (submitting) {
            // A second call while a submission is pending is dropped without telling the view.
            return;
        }
        submitting = true;
        view.onQaSubmitting();
        QaApi.requestQa(appId, title, content);
    }

    @Override
    public void onBusEvent(String action, Object... params) {
        super.onBusEvent(action, params);
        if ("BUS_SEND_QA".equals(action)) {
            ParseResult parser = ResultHelper2.parse(params);
            if (parser.isSuccess()) {
                // 提交成功
                view.onQaSubmitSuccess();
            } else {
                // 提交失败
                showError(parser.getMessage());
                view.onQaSubmitFailed();
            }
            // Cleared after either outcome, so the next sendQa can proceed.
            submitting = false;
        }
    }
}
