/*
 * Sends a question or answer for an id, optionally as a reply to a comment, and reports the
 * outcome on "BUS_SEND_QA". requestQa runs fetchQa on TaskRunner, and fetchQa forwards to
 * buildQaRequest for command 15102.
 */
package app.api;

import app.popup.TaskRunner;

import net.ApiResult;

import app.request.RequestBuilder;
import util.EventBus;

/**
 * 游戏问答API
 */
public class QaApi {

    /**
     * 发送问答
     */
    public static void requestQa(final String id, final String toCommentId, final String content) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = fetchQa(id, toCommentId, content);

                if (result.isSuccess()) {
                    EventBus.postSuccess("BUS_SEND_QA");
                } else {
                    //操作失败
                    EventBus.postFailure("BUS_SEND_QA", result.getMessage());
                }
            }
        });
    }

    public static ApiResult buildQaRequest(String id, String toCommentId, String content) {
        // A null id or toCommentId becomes an empty string, so both parameters are always sent.
        // content is passed as given, even when null.
        if(id == null){
            id = "";
        }

        if(toCommentId == null){
            toCommentId = "";
        }
        return new RequestBuilder(15102)
                .param("id", id)
                .param("tocommentid", toCommentId)
                .param("content", content)
                .execute();
    }

    public static ApiResult fetchQa(String appId, String toCommentId, String content) {
        return buildQaRequest(appId, toCommentId, content);
    }

}
