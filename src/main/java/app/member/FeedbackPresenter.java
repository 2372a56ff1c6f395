/*
 * Validates and submits user feedback. submitFeedback stores contact and content, stops with an
 * error message if either is empty, then calls onFeedbackCheck and posts message 17. The handler
 * for 17 sends both values to ContactSubmit. It sets state 1 on success, or state 2 plus the
 * server message on failure. dispatchMessage maps those two codes to the view's success and
 * failure callbacks.
 */
package app.member;

import android.os.Message;
import android.text.TextUtils;

import api.remote.ContactSubmit;
import app.base.ApiResponse;
import mvp.BasePresenter;

public class FeedbackPresenter extends BasePresenter<FeedbackPresenter.FeedbackView> {

    public String contact;

    public String content;

    public FeedbackPresenter(FeedbackView feedbackView) {
        super(feedbackView);
    }

    public void submitFeedback(String contact, String content) {
        this.contact = contact;
        this.content = content;

        // A null or empty contact stops here before content is checked, but both fields have
        // already been overwritten.
        if (TextUtils.isEmpty(contact)) {
            showError("请输入联系方式");
            return;
        }

        if (TextUtils.isEmpty(this.content)) {
            showError("请输入反馈内容");
            return;
        }

        view.onFeedbackCheck();
        sendEmptyMessage(17);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        switch (message.what) {
            case 17:
                ApiResponse response = new ContactSubmit().submit(contact, content);
                if (response.isSuccess()) {
                    // The state codes 1 and 2 match the cases that dispatchMessage turns into view
                    // callbacks.
                    changeState(1);
                } else {
                    changeState(2);
                    showError(response.getMessage());
                }
                break;
        }
    }

    @Override
    public void dispatchMessage(Message message) {
        super.dispatchMessage(message);

        switch (message.what) {
            case 1:
                view.onFeedbackSuccess();
                break;
            case 2:
                view.onFeedbackFailed();
                break;
        }
    }

    public interface FeedbackView {

        void onFeedbackCheck();

        void onFeedbackSuccess();

        void onFeedbackFailed();
    }
}
