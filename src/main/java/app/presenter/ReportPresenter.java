/*
 * Sends a report asynchronously and blocks duplicate sends. sendReport sets sending, tells the
 * view the send started and fires the request. The result returns as the bus event registered in
 * the constructor, where onBusEvent reports success, or shows the error and reports failure, and
 * then clears sending.
 */
package app.presenter;

import java.util.List;

import app.api.SendReport;
import util.EventBus;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;

/**
 * 举报页面 Presenter
 */
public class ReportPresenter extends BasePresenter<ReportPresenter.ReportView> {

    /**
     * While this is true, sendReport returns at once, so taps during a pending request send
     * nothing.
     */
    public boolean sending = false;

    public ReportPresenter(ReportView view) {
        super(view);
        EventBus.register(this, "SendReportDL_TARGET_SEND_REPORT");
    }

    @Override
    public void onBusEvent(String action, Object... params) {
        super.onBusEvent(action, params);
        if ("SendReportDL_TARGET_SEND_REPORT".equals(action)) {
            ParseResult result = ResultHelper2.parse(params);
            if (result.isSuccess()) {
                view.onReportSuccess();
            } else {
                showError(result.getErrorMsg());
                view.onReportFailed();
            }
            // Cleared after either outcome, so the user can retry or send another report.
            sending = false;
        }
    }

    /**
     * 发送举报信息
     * @param type 举报类型
     * @param targetId 举报主体id
     * @param reason 举报原因
     * @param description 举报描述
     * @param phone 手机号码
     * @param images 举报图片
     */
    public void sendReport(String type, String targetId, String reason, String description, String phone, List<String> images) {
        if (sending) {
            return;
        }
        sending = true;
        view.onReportStart();
        SendReport.sendReportAsync(type, targetId, reason, description, phone, images);
    }

    public interface ReportView {
        void onReportSuccess();
        void onReportFailed();
        void onReportStart();
    }
}
