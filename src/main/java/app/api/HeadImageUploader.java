/*
 * Uploads a head image as a multipart form made of the file extension and the encoded file
 * contents, sent with command 116 and with ImageInfo registered as the response type. A background
 * task runs the upload and posts success, or failure with the server message, under one bus key.
 */
package app.api;

import app.popup.TaskRunner;

import app.ui.AppHelper;

import net.ApiCall;
import net.ApiRequest;
import net.ApiResult;

import app.manager.RequestManager;

import com.brivivia.sdk.common.entity.ImageInfo;

import util.EventBus;

import java.io.File;

import okhttp3.MultipartBody;

import utils.FileUtils;

public class HeadImageUploader {

    public static ApiResult uploadHeadImageFile(String imagePath) {
        // The path is made absolute before both the extension and the encoded contents are read,
        // so both form parts describe the same file.
        File file = new File(imagePath);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileext", FileUtils.getExtension(file.getAbsolutePath()))
                .addFormDataPart("filestream", AppHelper.readFileEncoded(file.getAbsolutePath()))
                .build();

        ApiRequest request = RequestManager.getInstance().newRequestBuilder().setCmd(116).setBody(body).build();
        return new ApiCall.ResponseBuilder()
                .setRequest(request)
                .registerType(116, ImageInfo.class)
                .build()
                .call();
    }

    public static ApiResult requestHeadImageUpload(String imagePath) {
        return uploadHeadImageFile(imagePath);
    }

    public static void publishHeadImageUpload(final String imagePath) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = requestHeadImageUpload(imagePath);
                if (apiResult.isSuccess()) {
                    EventBus.postSuccess("BUS_UPLOAD_HEAD_IMG");
                } else {
                    EventBus.postFailure("BUS_UPLOAD_HEAD_IMG", apiResult.getMessage());
                }
            }
        });
    }
}
