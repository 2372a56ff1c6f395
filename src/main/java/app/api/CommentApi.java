/*
 * Most requests follow one pattern. A blocking method builds and executes the request and returns
 * the ApiResult. A second method turns that result into an EventBus post or a callback. An Async
 * method runs the pair through TaskRunner.postTask. Results go out under fixed bus names, or under
 * a caller-supplied tag for paged lists. Failures are posted as errors or as a tag with no
 * payload. Posting a comment first uploads its images through ImageUploader and stops with an
 * error if any upload fails.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import model.CommentListResult;
import model.CommentTemplateResult;

import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.CommentTemplateInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import util.EventBus;
import app.request.MultiRequestBuilder;
import app.request.RequestBuilder;

import app.manager.RequestManager;

import java.util.ArrayList;
import java.util.List;

import paging.PageResult;

import net.ApiCall;
import net.ApiCall.ResponseBuilder;
import net.ApiRequest;
import net.ApiResult;

import okhttp3.MultipartBody;

import org.json.JSONArray;

import request.AppListRequest;

import com.google.gson.reflect.TypeToken;

import app.popup.TaskRunner;


/**
 * Comment requests: deleting a comment (10905, sent by fetchComment), templates (10919), reply
 * list (10908, plus 10907 on the first page), a game's comment pages (10906, sent by
 * reportComment), posting (10904) and a game's comment list (10918).
 */
public class CommentApi {
    public static ApiResult fetchComment(String commentId) {
        // A null id is sent as an empty string rather than left out.
        RequestBuilder requestBuilder = new RequestBuilder(10905);
        return requestBuilder.put("commentid", commentId == null ? "" : commentId).send();
    }

    public interface CommentCallback {
        void onSuccess();

        void onFailure(String error);
    }

    /**
     * The request runs on the calling thread and blocks; only the callback is delivered on the
     * main looper, so call this from a worker as fetchCommentAsync does. A null result reports
     * onFailure with an empty message. A null callback means the outcome is dropped.
     */
    public static void fetchCommentWithCallback(String commentId, CommentCallback callback) {
        ApiResult result = fetchComment(commentId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    if (callback != null) callback.onFailure("");
                    return;
                }
                if (callback != null) {
                    if (result.isSuccess()) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure(result.getMessage());
                    }
                }
            }
        });
    }

    public static ApiResult fetchCommentTemplates(String appId) {
        RequestBuilder requestBuilder = new RequestBuilder(10919);
        // The registered list type makes result.getData() an ArrayList of CommentTemplateInfo,
        // which loadCommentTemplates relies on when it casts to List.
        return requestBuilder.put("id", appId).withType(new TypeToken<ArrayList<CommentTemplateInfo>>() {
        }.getType()).send();
    }

    public static void loadCommentTemplates(String appId) {
        ApiResult result = fetchCommentTemplates(appId);
        // A null result is posted with postNoResult, which keeps it apart from a server error that
        // carries a message.
        if (result == null) {
            EventBus.postNoResult("BUS_GET_COMMENT_TEMPLATE");
            return;
        }
        if (result.isSuccess()) {
            CommentTemplateResult templateResult = new CommentTemplateResult();
            templateResult.setList((List) result.getData());
            EventBus.postData("BUS_GET_COMMENT_TEMPLATE", templateResult);
        } else {
            EventBus.postError("BUS_GET_COMMENT_TEMPLATE", result.getMessage());
        }
    }

    public static ApiResult buildCommentListRequest(String toCommentId, int page, String keyword, int pageSize) {
        MultiRequestBuilder requestBuilder = new MultiRequestBuilder();
        requestBuilder.addPageRequest(10908, CommentInfo.class);
        requestBuilder.putParam(10908, "commentid", toCommentId);
        requestBuilder.setPaging(10908, page, pageSize, keyword);
        // Only the first page also asks for code 10907 in the same combined call, so page 1 can
        // carry one CommentInfo along with the replies. Later pages send only the 10908 page
        // request.
        if (page == 1) {
            requestBuilder.addRawRequest(10907);
        }
        return requestBuilder.sendAll();
    }

    public static void loadCommentList(String toCommentId, int page, String keyword, int pageSize, final String tag) {
        ApiResult result = buildCommentListRequest(toCommentId, page, keyword, pageSize);
        // Listeners get an empty argument array on any failure. On success they get one or two
        // arguments: the page, then the CommentInfo when 10907 returned non-empty JSON.
        if (result == null || !result.isSuccess()) {
            EventBus.dispatch(tag, new Object[0]);
            return;
        }
        PageResult pageResult = (PageResult) result.getDataByCode(10908);
        if (pageResult != null) {
            try {
                String jsonCommentInfo = result.getResultDataByCode(10907).getJson();
                if (!TextUtils.isEmpty(jsonCommentInfo)) {
                    CommentInfo commentInfo = CommentInfo.fromJson(jsonCommentInfo);
                    EventBus.dispatch(tag, pageResult, commentInfo);
                } else {
                    EventBus.dispatch(tag, pageResult);
                }
            } catch (Exception ex) {
                // Any exception while reading or parsing the 10907 part still delivers the page,
                // just without the CommentInfo.
                ex.printStackTrace();
                EventBus.dispatch(tag, pageResult);
            }
        } else {
            EventBus.dispatch(tag, new Object[0]);
        }
    }

    public static void reportComment(String bus, String id, int pageIndex, String keyword, int pageSize) {
        ArrayMap paramMap = new ArrayMap<>();
        // String concatenation turns a null id into the text "null" instead of throwing.
        paramMap.put("id", "" + id);
        // The 10906 pages are typed as CommentInfo, pageSize goes in the slot after the code, and
        // the id travels in the extra parameter map.
        AppListRequest.request(bus, pageIndex, keyword, 10906, pageSize, CommentInfo.class, false, paramMap);
    }

    public static void fetchCommentAsync(String toCommentId, CommentCallback callback) {
        TaskRunner.postTask(() -> fetchCommentWithCallback(toCommentId, callback));
    }

    public static void loadCommentTemplatesAsync(String appId) {
        TaskRunner.postTask(() -> loadCommentTemplates(appId));
    }

    public static void loadCommentListAsync(String tag, String toCommentId, int page, String keyword, int pageSize) {
        TaskRunner.postTask(
                () -> loadCommentList(toCommentId, page, keyword, pageSize, tag)
        );
    }

    public static void sendCommentAsync(
            int targetType,
            String targetId,
            String toCommntId,
            String title,
            String content,
            List<String> imagePaths,
            float score,
            String templateId
    ) {
        // sendCommentRequest takes its arguments in a different order from this method, so the
        // lambda passes them by name. toCommntId becomes toCommentId.
        TaskRunner.postTask(
                () -> sendCommentRequest(imagePaths, targetType, targetId, templateId, toCommntId, title, score, content)
        );
    }

    /**
     * Everything here is synchronous: the calling thread blocks through every image upload and
     * then through the comment post. Each outcome is posted under BUS_SEND_COMMENT.
     */
    public static void sendCommentRequest(
            List<String> imagePaths,
            int targetType,
            String targetId,
            String templateId,
            String toCommentId,
            String title,
            float score,
            String content
    ) {
        // 1. 上传图片
        ImageUploader.UploadResult uploadResult = ImageUploader.uploadImages(imagePaths);
        // If any image fails to upload, the comment is never sent and the upload's message is
        // posted as the error.
        if (!uploadResult.success) {
            EventBus.postError("BUS_SEND_COMMENT", uploadResult.message);
            return;
        }
        // urls is null when imagePaths was null or empty, which later keeps photolist out of the
        // request.
        List<String> imageUrls = uploadResult.urls;
        // 2. 上传
        ApiRequest.Builder builder = RequestManager.newBuilder().post()
                .setCode(10904)
                .addParam("type", targetType)
                .addParam("id", targetId == null ? "" : targetId)
                .addParam("template_id", templateId)
                .addParam("tocommentid", toCommentId == null ? "" : toCommentId)
                .addParam("title", title)
                .addParam("score", score);
        // The content text goes in the multipart form body, while the other fields are added as
        // request parameters. id and tocommentid fall back to empty strings when null; templateId
        // and title are passed as given.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("content", content)
                .build();
        builder.setBody(requestBody);
        // With two images, photolist is a JSON array of the two returned URLs, in the order the
        // paths were given.
        if (imageUrls != null) {
            JSONArray jsonArray = new JSONArray();
            for (String url : imageUrls) {
                jsonArray.put(url);
            }
            builder.addParam("photolist", jsonArray.toString());
        }

        ApiRequest request = builder.build();
        ApiResult result = new ResponseBuilder().setRequest(request).create().execute();
        if (result.isSuccess()) {
            EventBus.postSuccess("BUS_SEND_COMMENT");
        } else {
            EventBus.postError("BUS_SEND_COMMENT", result.getMessage());
        }
    }

    /**
     * Sends code 10918 on a TaskRunner worker and posts the list wrapped in a CommentListResult
     * together with appId. This lets listeners on the shared BUS_GET_COMMENTS_LIST name tell which
     * app the list belongs to.
     */
    public static void loadComments(final String appId)
    {
          TaskRunner.postTask(new Runnable()
          {
              @Override
              public void run()
              {
                  ApiResult result = createCommentsRequest(appId);
                  if (result.isSuccess())
                  {
                      // The cast matches the ArrayList of CouponInfo registered for 10918 in
                      // buildCommentsRequest.
                      List<CouponInfo> orderCommentList = (List<CouponInfo>) result.getData();
                      CommentListResult commentListResult = new CommentListResult();
                      commentListResult.setAppId(appId);
                      commentListResult.setList(orderCommentList);
                      EventBus.postSuccess("BUS_GET_COMMENTS_LIST", commentListResult);
                  }
                  else
                  {
                      EventBus.postError("BUS_GET_COMMENTS_LIST", result.getMessage());
                  }
              }
          });
    }
    
    public static ApiResult createCommentsRequest(String appId)
    {
        return buildCommentsRequest(appId);
    }
    
    public static ApiResult buildCommentsRequest(String appId)
    {
        RequestManager.RequestManagerBuilder builder = RequestManager.newBuilder();
        builder.newRequest()
                .addRequest(10918)
                .addParam("id", appId);
        
        ApiRequest request = builder.build();
        
        ApiCall.ResponseBuilder responseBuilder = new ApiCall.ResponseBuilder();
        
        // addType binds the 10918 reply to that generic list type, and result.getData() later
        // returns a value of that type.
        responseBuilder.setRequest(request)
                .addType(10918, new TypeToken<ArrayList<CouponInfo>>()
                {
                }.getType());
        
        ApiCall responses = responseBuilder.build();
        
        return responses.execute();
    }
}
