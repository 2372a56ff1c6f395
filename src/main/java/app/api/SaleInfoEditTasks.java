/*
 * Serves goods editing. It fetches points for an amount (12105), loads goods details for editing
 * (12107) and submits the edited listing (12106) after uploading its images. Each load or submit
 * method runs the call synchronously and posts the outcome on EventBus, and each *Async variant
 * only hands that method to TaskRunner. fetchGoodsInfo and submitEditInfo assemble requests
 * through RequestManager and ResponseBuilder directly, while fetchPointInfo uses RequestBuilder.
 */
package app.api;

import app.data.PointInfo;
import app.manager.RequestManager;
import net.ApiRequest;
import net.ApiCall;
import net.ApiCall.ResponseBuilder;
import net.ApiResult;
import app.popup.TaskRunner;
import util.EventBus;
import app.request.RequestBuilder;

import com.brivivia.android.common.entity.GoodsInfo;

import java.util.List;

import org.json.JSONArray;

public class SaleInfoEditTasks {

    public static ApiResult fetchPointInfo(int money) {
        return new RequestBuilder(12105, PointInfo.class)
                .addParam("money", money)
                .execute();
    }

    public static ApiResult fetchGoodsInfo(String goodsId) {
        RequestManager.RequestManagerBuilder builder = RequestManager.getBuilder();
        builder.newApiRequest()
                .setApi(12107)
                .addParam("goodsid", goodsId);
        ApiRequest request = builder.build();


        ResponseBuilder responseBuilder = new ResponseBuilder();
        responseBuilder.setRequest(request)
                .addClass(12107, GoodsInfo.class);
        ApiCall response = responseBuilder.build();

        return response.execute();
    }

    public static void submitEditInfo(List<String> urls, String smsCode, String goodsId, String privateKey, String weChatId, String goodsPlatform, String goodsStartPrice, String goodsTitle, String goodsContent, String secretInfo) {
        // Images are uploaded first; if that fails, the upload message is posted as the submit
        // error and 12106 is never sent.
        ImageUploader.UploadResult result = ImageUploader.uploadImages(urls);
        if (result.success) {
            List<String> imgList = result.urls;

            // Null fields are sent as empty strings. privateKey goes out as dataid and weChatId as
            // altid.
            ApiRequest.Builder builder = RequestManager.getBuilder()
                    .newApiRequest()
                    .setApi(12106)
                    .addParam("smscode", smsCode == null ? "" : smsCode)
                    .addParam("goodsid", goodsId == null ? "" : goodsId)
                    .addParam("dataid", privateKey == null ? "" : privateKey)
                    .addParam("altid", weChatId == null ? "" : weChatId)
                    .addParam("servername", goodsPlatform == null ? "" : goodsPlatform)
                    .addParam("goodsprice", goodsStartPrice == null ? "" : goodsStartPrice)
                    .addParam("goodstitle", goodsTitle == null ? "" : goodsTitle)
                    .addParam("goodsdesc", goodsContent == null ? "" : goodsContent)
                    .addParam("secretinfo", secretInfo == null ? "" : secretInfo);


            // photolist is sent only for a non-empty list, as a JSON array string; e.g. uploaded
            // URLs x and y become ["x","y"].
            if (imgList != null && imgList.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (String item : imgList) {
                    jsonArray.put(item);
                }
                builder.addParam("photolist", jsonArray.toString());
            }
            ApiRequest request = builder.build();
            ApiCall response = new ResponseBuilder()
                    .setRequest(request)
                    .build();
            ApiResult res = response.execute();
            if (res.isSuccess()) {
                EventBus.postSuccessMessage("BUS_SUBMIT_EDIT_INFO", res.getMessage());
            } else {
                EventBus.postError("BUS_SUBMIT_EDIT_INFO", res.getMessage());
            }
        } else {
            EventBus.postError("BUS_SUBMIT_EDIT_INFO", result.message);
        }
    }

    public static void loadPointResult(int money, boolean toast) {

        ApiResult res = fetchPointInfo(money);
        PointInfo pointInfo;
        // A failed call or empty data still yields a PointInfo, a default one, so the event always
        // carries a non-null object; the flag passed to postWithFlag tells subscribers whether the
        // call succeeded.
        if (res.isSuccess() && res.getData() != null) {
            pointInfo = (PointInfo) res.getData();

        } else {
            pointInfo = new PointInfo();
        }
        // The caller's toast choice rides on the posted object.
        pointInfo.setShowResult(toast);
        EventBus.postWithFlag("BUS_POINT_RESULT", res.isSuccess(), res.getMessage(), pointInfo);

    }

    public static void loadEditSaleInfo(String id) {

        ApiResult res = fetchGoodsInfo(id);
        String message = res.getMessage();
        // Success with null data falls through to the error post, which then carries the server's
        // message.
        if (res.isSuccess()) {
            GoodsInfo info = (GoodsInfo) res.getData();
            if (info != null) {
                EventBus.postWithFlag("BUS_EDIT_SALE_INFO", true, message, info);
                return;
            }
        }
        EventBus.postError("BUS_EDIT_SALE_INFO", message);

    }

    public static void loadPointResultAsync(int money, boolean showResult) {
        TaskRunner.postTask(() -> loadPointResult(money, showResult));
    }

    public static void loadEditSaleInfoAsync(String id) {
        TaskRunner.postTask(() -> loadEditSaleInfo(id));
    }

    /**
     * Arguments arrive in a different order than submitEditInfo takes them, with urls last here
     * and first there; code is passed as smsCode and goodsServer as goodsPlatform.
     */
    public static void submitEditInfoAsync(String code, String goodsId, String privateKey, String weChatId, String goodsServer, String goodsStartPrice, String goodsTitle, String goodsContent, String secretInfo, List<String> urls) {
        TaskRunner.postTask(() -> submitEditInfo(urls, code, goodsId, privateKey, weChatId, goodsServer, goodsStartPrice, goodsTitle, goodsContent, secretInfo));
    }
}
