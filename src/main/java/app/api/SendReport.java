/*
 * Uploads report images, then sends the report with command 10618 and posts the outcome on
 * SendReportDL_TARGET_SEND_REPORT. sendReportAsync runs sendReport on TaskRunner. The upload must
 * succeed before the report request is built, and its URLs go into the img field as a JSON array
 * string.
 */
package app.api;

import util.EventBus;
import app.manager.RequestManager;
import app.popup.TaskRunner;
import net.ApiCall;
import net.ApiRequest;
import net.ApiResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * C10618 发送举报
 */

public class SendReport {

    public static void sendReportAsync(final String gamename, final String platformname, final String url, final String discount, final String contact, final List<String> filePaths) {
        TaskRunner.postTask(() -> sendReport(filePaths, gamename, platformname, url, discount, contact));
    }

    public static void sendReport(List<String> filePaths, String gamename, String platformname, String url, String discount, String contact) {
        // The images are uploaded first; a failed upload skips the report request and posts the
        // upload message as the error.
        ImageUploader.UploadResult uploadResult = ImageUploader.uploadImages(filePaths);
        if (uploadResult.success) {
            // Null URLs become an empty list, so img is sent as "[]".
            List<String> urls = uploadResult.urls == null ? new ArrayList<>() : uploadResult.urls;
            // Null text fields become "", so every key is sent with a string value.
            if (gamename == null) {
                gamename = "";
            }
            if(platformname == null){
                platformname = "";
            }
            if(url == null) {
                url = "";
            }
            if(discount == null) {
                discount = "";
            }
            if(contact == null) {
                contact = "";
            }

            ApiRequest mRequest = RequestManager.newBuilder().withCommonParams()
                    .setCmd(10618)
                    .put("gamename", gamename)
                    .put("platformname",platformname)
                    .put("url",url)
                    .put("discount",discount)
                    .put("contact",contact)
                    .put("img", new JSONArray(urls).toString())
                    .build();

            ApiResult apiResult = new ApiCall.ResponseBuilder()
                    .request(mRequest)
                    .build()
                    .execute();


            if (apiResult.isSuccess()) {
                // Success posts no payload.
                EventBus.postDone("SendReportDL_TARGET_SEND_REPORT");
            } else {
                EventBus.postError("SendReportDL_TARGET_SEND_REPORT", apiResult.getMessage());
            }


        } else {
            EventBus.postError("SendReportDL_TARGET_SEND_REPORT", uploadResult.message);
        }
    }
}
