/*
 * Fetches the festival popup payload with command 11111 on the calling thread and wraps it in a
 * FestivalPopResult. The success flag and message are copied from the API result first. The raw
 * data is then read as JSON, and its type field decides whether entity holds a coupon list (1) or
 * a FestivalPopInfo (2).
 */
package app.api;

import net.ApiRequest;
import net.ApiResult;
import net.ApiCall.ResponseBuilder;

import app.manager.RequestManager;

import com.brivivia.android.common.entity.FestivalPopInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.List;

import org.json.JSONObject;

/**
 * 节日弹窗API
 */
public class FestivalPopApi {

    /**
     * 节日弹窗请求
     */
    public FestivalPopResult fetchFestivalPop() {
        RequestManager.RequestManagerBuilder builder = RequestManager.newBuilder();
        ApiRequest request = builder.common().cmd(11111).build();

        ApiResult apiResult = new ResponseBuilder().request(request)
                .build()
                .execute();

        FestivalPopResult result = new FestivalPopResult();
        // 是否请求成功
        result.setSuccess(apiResult.isSuccess());
        // 设置描述
        result.setMessage(apiResult.getMessage());

        // A parse error is only printed, so the caller still gets the success flag and message
        // with neither coupons nor popup set. Any type other than 1 or 2 also leaves both null.
        try {
            JSONObject object = new JSONObject(apiResult.getResponse().getData());

            int type = object.optInt("type");
            if (type == 1) {
                // 优惠券
                String couponStr = object.optString("entity");

                result.setCoupons(CouponInfo.parseList(couponStr));
            } else if (type == 2) {
                // 节日弹窗
                String info = object.optString("entity");

                FestivalPopInfo festivalPopInfo = FestivalPopInfo.fromJson(info);
                result.setFestivalPop(festivalPopInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 节日弹窗请求结果实体
     */
    public static class FestivalPopResult {
        /**
         * A plain holder read by callers. success stays false and message stays empty until
         * fetchFestivalPop copies them from the response.
         */
        public boolean success = false;
        public String message = "";
        public List<CouponInfo> coupons;
        public FestivalPopInfo festivalPop;

        public FestivalPopInfo getFestivalPop() {
            return festivalPop;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setCoupons(List<CouponInfo> coupons) {
            this.coupons = coupons;
        }

        public void setFestivalPop(FestivalPopInfo festivalPop) {
            this.festivalPop = festivalPop;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
