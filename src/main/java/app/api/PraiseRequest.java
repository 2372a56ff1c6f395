/*
 * Praise calls reduced to a PraiseResult holding a success flag and the server message.
 * requestPraise sends command 10917 and requestPraiseState sends 10909, each with an id and a
 * type, executed synchronously on the calling thread. praiseComment and praiseStrategy run 10909
 * with type 2 and type 1 respectively. They post success with the id, or failure with the message.
 */
package app.api;

import util.EventBus;
import app.manager.RequestManager;
import app.popup.TaskRunner;
import net.ApiCall;
import net.ApiRequest;
import net.ApiResult;

/**
 * 点赞接口通用请求
 */
public class PraiseRequest {

    /**
     * Starts as not praised with an empty message until the request methods set both fields.
     */
    public static class PraiseResult {
        public String message; // 返回信息
        public boolean praised; // 请求是否成功

        /**
         * The static accessors read the fields of a non-null result; both request methods always
         * return a new instance.
         */
        public static boolean praisedOf(PraiseResult praiseResult) {
            return praiseResult.praised;
        }

        public static String messageOf(PraiseResult praiseResult) {
            return praiseResult.message;
        }

        public String getMessage() {
            return message;
        }

        public PraiseResult() {
            this.praised = false;
            this.message = "";
        }

        public boolean isPraised() {
            return praised;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }
    }

    public static PraiseResult requestPraise(String id, boolean isPraise) {
        final ApiRequest apiRequest = RequestManager.newBuilder().withCommonParams()
                .setCmd(10917)
                .put("id", id )
                .put("type",  isPraise ? 1 : 0)
                .build();

        ApiResult apiResult = new ApiCall.ResponseBuilder()
                .request(apiRequest)
                .build().execute();

        PraiseResult praiseResult = new PraiseResult();
        // praised is just apiResult.isSuccess(); the response body is not read.
        praiseResult.setPraised(apiResult.isSuccess());
        praiseResult.setMessage(apiResult.getMessage());
        return praiseResult;
    }

    public static PraiseResult requestPraiseState(int type, String id) {
        ApiRequest apiRequest = RequestManager.newBuilder().withCommonParams()
                .setCmd(10909)
                .put("id", id)
                .put("type", type)
                .build();

        ApiResult apiResult = new ApiCall.ResponseBuilder()
                .request(apiRequest)
                .build().execute();

        PraiseResult praiseResult = new PraiseResult();
        // Same mapping as requestPraise: the flag is request success, and the message is the
        // result message.
        praiseResult.setPraised(apiResult.isSuccess());
        praiseResult.setMessage(apiResult.getMessage());
        return praiseResult;
    }

    // 评论点赞
    public static void praiseCommentAsync(final String id) {
        // Runs on the task runner. The outcome arrives only through EventBus.
        TaskRunner.postTask(() -> praiseComment(id));
    }

    public static void praiseComment(String id) {
        // Comments use type 2 through queryPraiseCommentState.
        PraiseResult praiseResult = queryPraiseCommentState(id);
        if (PraiseResult.praisedOf(praiseResult)) {
            // Success posts the id, so a listener knows which target the event refers to.
            EventBus.postSuccess("PraiseDL_BUS_TARGET_PRAISE_COMMENT", id);
        } else {
            EventBus.postError("PraiseDL_BUS_TARGET_PRAISE_COMMENT", PraiseResult.messageOf(praiseResult));
        }
    }

    // C10909 type=3
    public static PraiseResult queryPraiseType3State(String id) {
        // Type 3 variant of requestPraiseState.
        return requestPraiseState(3, id);
    }

    // 攻略点赞
    public static void praiseStrategyAsync(final String id) {
        TaskRunner.postTask(() -> praiseStrategy(id));
    }

    public static void praiseStrategy(String id) {
        // Strategies call type 1 directly.
        PraiseResult praiseResult = requestPraiseState(1, id);
        if (PraiseResult.praisedOf(praiseResult)) {
            EventBus.postSuccess("PraiseDL_BUS_TARGET_PRAISE_STRATEGY", id);
        } else {
            EventBus.postError("PraiseDL_BUS_TARGET_PRAISE_STRATEGY", PraiseResult.messageOf(praiseResult));
        }
    }

    // 评论点赞，C10909 type=2
    public static PraiseResult queryPraiseCommentState(String id) {
        return requestPraiseState(2, id);
    }

}
