/*
 * Submission runs in two phases. First, uploadIssueImages uploads each image list and rewrites
 * params so that the image keys hold JSON arrays of URLs. Then submitIssue sends typeid plus every
 * entry of params under code 16103. Both phases block, so submitIssueAsync runs them on a
 * TaskRunner worker. An image failure ends the flow with an error on the submit bus before any
 * issue is sent.
 */
package app.api;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.brivivia.android.common.entity.IssueConfigInfo;
import com.brivivia.android.common.entity.IssueInfo;
import com.brivivia.sdk.common.entity.ImageInfo;

import util.EventBus;

import app.manager.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.ApiCall.ResponseBuilder;
import net.ApiRequest;
import net.ApiResult;

import org.json.JSONArray;
import org.json.JSONException;

import com.google.gson.reflect.TypeToken;

import app.popup.TaskRunner;

import request.AppListRequest;

/**
 * Issue feedback requests: form config lookup (code 16102) and submission (code 16103). Each has a
 * blocking variant and a TaskRunner-posted variant, and results go out on EventBus. The issue list
 * of one type (code 16101) is a paged list request.
 */
public class IssueApi {

    /**
     * 获取问题类型的配置列表
     */
    public static ApiResult fetchIssueConfig(String typeId) {
        // A null typeId is sent as an empty string. The reply is bound to a list of
        // IssueConfigInfo, which loadIssueConfig casts back to ArrayList.
        RequestManager.RequestManagerBuilder requestManagerBuilder = RequestManager.newBuilder();
        requestManagerBuilder.get().setCode(16102).addParam("typeid", typeId == null ? "" : typeId);
        ApiRequest apiRequest = requestManagerBuilder.build();
        return new ResponseBuilder().setRequest(apiRequest).addType(16102, new TypeToken<ArrayList<IssueConfigInfo>>() {
        }.getType()).create().execute();
    }

    public static void loadIssueConfig(String typeId) {
        ApiResult apiResult = fetchIssueConfig(typeId);
        if (apiResult.isSuccess()) {
            EventBus.postData("IssueDL_BUS_GET_ISSUE_FORM_CONFIG", (ArrayList<IssueConfigInfo>) apiResult.getData());
        } else {
            EventBus.postError("IssueDL_BUS_GET_ISSUE_FORM_CONFIG", apiResult.getMessage());
        }
    }

    /**
     * 在子线程调用
     * 提交反馈
     * 有上传图片
     * */
    public static void submitIssue(HashMap<String, String> params, HashMap<String, String> uploadImagesMap, String typeId) {
        // 1、先上传图片
        ImageUploader.UploadResult uploadResult = uploadIssueImages(params, uploadImagesMap);
        // Upload errors reuse the submit bus name, so one listener handles both image failures and
        // rejected submissions, told apart only by the message.
        if (!uploadResult.success) {
            EventBus.postError("IssueDL_BUS_TARGET_SUBMIT_ISSUE", uploadResult.message);
            return;
        }

        // 2、上传问题反馈
        ApiRequest.Builder builder = RequestManager.newBuilder().get()
                .setCode(16103)
                .addParam("typeid", typeId);
        // Every entry of params becomes a parameter after typeid, including the image keys that
        // uploadIssueImages rewrote to URL arrays. params must not be null here.
        for (String key : params.keySet()) {
            builder.addParam(key, params.get(key));
        }
        ApiRequest apiRequest = builder.build();
        ApiResult apiResult = new ResponseBuilder().setRequest(apiRequest).create().execute();
        if (apiResult.isSuccess()) {
            EventBus.postSuccess("IssueDL_BUS_TARGET_SUBMIT_ISSUE");
        } else {
            EventBus.postError("IssueDL_BUS_TARGET_SUBMIT_ISSUE", apiResult.getMessage());
        }
    }

    /**
     * 在子线程调用
     * 上传图片
     * 上传失败，返回上传失败提示
     * 上传后的 urls 写回 params
     * */
    public static ImageUploader.UploadResult uploadIssueImages(@NonNull HashMap<String, String> params, HashMap<String, String> uploadImagesMap) {
        // With no image map there is nothing to upload, and params stays untouched.
        if (uploadImagesMap == null || uploadImagesMap.size() == 0) {
            return ImageUploader.UploadResult.success(null);
        }
        // Each value is a JSON array of image entries for one parameter. For a key pics holding
        // two paths, both are uploaded in order, and params then maps pics to a JSON array of the
        // two big-image URLs.
        for (String key : uploadImagesMap.keySet()) { // key 是参数名称
            try {
                String json = uploadImagesMap.get(key);
                JSONArray jsonArray = new JSONArray(json);
                List<String> urlList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Unlike ImageUploader.uploadImages, no entry is skipped for starting with
                    // http; every entry is compressed and uploaded.
                    ApiResult apiResult = ImageUploader.uploadImageOrPath(jsonArray.optString(i));
                    if (apiResult.isSuccess()) {
                        ImageInfo imageInfo = (ImageInfo) apiResult.getData();
                        if (imageInfo == null || TextUtils.isEmpty(imageInfo.getBigImageUrl())) {
                            return ImageUploader.UploadResult.failure("上传图片异常");
                        } else {
                            urlList.add(imageInfo.getBigImageUrl());
                        }
                    } else { // 失败
                        return ImageUploader.UploadResult.failure(apiResult.getMessage());
                    }
                }
                // urls 写回 params
                params.put(key, new JSONArray(urlList).toString());
            } catch (JSONException e) {
                // Malformed JSON for a key is only logged. That key keeps its original value in
                // params, and the loop moves on to the next key.
                e.printStackTrace();
            }
        }
        // Success carries null urls because the URLs were already written into params.
        return ImageUploader.UploadResult.success(null);
    }

    /**
     * 异步获取问题类型的配置列表接口
     */
    public static void loadIssueConfigAsync(String typeId) {
        TaskRunner.postTask(
                () -> loadIssueConfig(typeId)
        );
    }

    /**
     * 异步提交反馈
     * 有上传图片
     * */
    public static void submitIssueAsync(String typeId, @NonNull HashMap<String, String> params, HashMap<String, String> uploadImagesMap) {
        // The lambda captures the two maps by reference, and uploadIssueImages writes into params.
        // The caller should therefore leave both maps alone until the task has run.
        TaskRunner.postTask(
                () -> submitIssue(params, uploadImagesMap, typeId)
        );
    }

    /**
     * This is not wrapped in TaskRunner, so AppListRequest.request is called on the caller's own thread.
     */
    public static void loadIssueList(String busEventName, int typeId, int page, String orderField, int sortType)
    {
        // typeId goes into urlParams as an extra parameter for the 16101 list request, whose items
        // are typed as IssueInfo.
        ArrayMap<String, Object> urlParams = new ArrayMap<>();
        urlParams.put("typeid", typeId);
        AppListRequest.request(busEventName, page, orderField,
                16101, sortType, IssueInfo.class, false, urlParams);
    }
}
