/*
 * Loads comment templates and sends comments through CommentApi, then reports the bus replies to
 * the view. The constructor registers for both reply events. The sending flag blocks another send
 * until the BUS_SEND_COMMENT reply has been handled, whatever its outcome.
 */
package app.presenter;

import java.util.List;

import app.api.CommentApi;
import result.ParseResult;
import result.ResultHelper2;
import mvp.BasePresenter;
import model.CommentTemplateResult;
import util.EventBus;

public class CommentEditPresenter extends BasePresenter<CommentEditPresenter.CommentEditView> {

    /**
     * True from the start of a send until its reply is handled; while it is true, both send
     * methods return without doing anything.
     */
    public boolean sending = false;

    public interface CommentEditView {

        void onTemplateLoaded(CommentTemplateResult result);

        void onCommentStart();

        void onCommentSuccess();

        void onCommentFailed();
    }

    public CommentEditPresenter(CommentEditView view) {
        super(view);

        EventBus.register(this, "BUS_GET_COMMENT_TEMPLATE");

        EventBus.register(this, "BUS_SEND_COMMENT");
    }

    public void loadTemplate(String typeId) {
        CommentApi.loadCommentTemplatesAsync(typeId);
    }

    public void sendSimpleComment(int appId, String orderNo, String comment) {
        if (sending) {
            return;
        }
        sending = true;
        view.onCommentStart();
        // A simple comment sends an empty opinion, labels and content, no images and a zero score,
        // with the text in the last argument.
        CommentApi.sendCommentAsync(appId, orderNo, "", "", "", null, 0.0f, comment);
    }

    public void sendComment(int appId, String orderNo, String opinion, String labels, String content,
                            List<String> images, float score) {
        if (sending) {
            return;
        }
        sending = true;
        view.onCommentStart();
        // The full form leaves the last argument empty, the reverse of sendSimpleComment.
        CommentApi.sendCommentAsync(appId, orderNo, opinion, labels, content, images, score, "");
    }

    @Override
    public void onEvent(String eventName, Object... args) {
        super.onEvent(eventName, args);

        if ("BUS_GET_COMMENT_TEMPLATE".equals(eventName)) {
            final ParseResult result = ResultHelper2.parse(args);
            // A failed template load is ignored and the view gets no call.
            if (result.isSuccess()) {
                view.onTemplateLoaded((CommentTemplateResult) result.getData());
            }
        } else if ("BUS_SEND_COMMENT".equals(eventName)) {
            final ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess()) {
                view.onCommentSuccess();
            } else {
                showMessage(result.getMessage());
                view.onCommentFailed();
            }
            // Cleared after both success and failure, which re-enables the send methods.
            sending = false;
        }
    }
}
