/*
 * Wraps two coupon requests and reports their outcome through EventBus. loadReturnCoupon runs
 * request code 11130 on TaskRunner and posts BUS_GET_RETURN_COUPON. returnCouponForApp and
 * returnCouponAsync check the app id and hand returnCoupon to TaskRunner; returnCoupon calls
 * requestReturnCoupon (code 11112) synchronously, marks the CouponInfo as received on success and
 * posts GetCouponDL_BUS_GET_RETURN_COUPON. CouponReturnResult carries the fields copied out of the
 * raw ApiResult.
 */
package app.api;

import android.text.TextUtils;

import app.popup.TaskRunner;

import net.ApiRequest;
import net.ApiCall;
import net.ApiResult;

import app.manager.RequestManager;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import util.EventBus;
import app.request.RequestBuilder;

import org.json.JSONObject;

/**
 * 功能:优惠券相关接口
 * 包名 app.api
 */
public class CouponReturnApi
{
    public static void loadReturnCoupon(final int id)
    {
        TaskRunner.postTask(new Runnable()
        {
            @Override
            public void run()
            {
                ApiResult result = CouponReturnApi.createReturnCouponRequest();
                if (result.isSuccess())
                {
                    // The id is not sent with the request; it is only echoed to listeners of the
                    // success event.
                    EventBus.postSuccess("BUS_GET_RETURN_COUPON", id);
                }
                else
                {
                    EventBus.postError("BUS_GET_RETURN_COUPON", result.getMessage());
                }
            }
        });
    }

    public static ApiResult createReturnCouponRequest()
    {
        return buildReturnCouponRequest();
    }

    // 返劵
    public static ApiResult buildReturnCouponRequest()
    {
        return new RequestBuilder(11130)
                .execute();
    }
    
    /**
     * The defaults stand for a failed call: success false, code 0, empty message and utime, and
     * they remain when parsing in requestReturnCoupon throws.
     */
    public static class CouponReturnResult
    {
        public int code;
        public boolean success = false;
        public String message = "";
        public String utime = "";
        
        public int getCode()
        {
            return code;
        }
        
        public String getMessage()
        {
            return message;
        }
        
        public String getUtime()
        {
            return utime;
        }
        
        public boolean isSuccess()
        {
            return success;
        }
        
        public void setCode(int code)
        {
            this.code = code;
        }
        
        public void setMessage(String message)
        {
            this.message = message;
        }
        
        public void setSuccess(boolean success)
        {
            this.success = success;
        }
        
        public void setUtime(String utime)
        {
            this.utime = utime;
        }
    }
    
    /**
     * Runs the request on the calling thread, with returnCouponAsync wrapping it in
     * TaskRunner.postTask; couponInfo must be non-null since its getters are called first.
     */
    public static void returnCoupon(CouponInfo couponInfo, String appId)
    {
        CouponReturnApi couponReturnApi = new CouponReturnApi();
        CouponReturnResult result = couponReturnApi.requestReturnCoupon(couponInfo.getType(), appId, couponInfo.getRuleId());
        if (result.isSuccess())
        {
            // The coupon is flagged before posting so listeners receive the updated object.
            couponInfo.setIsReceived(1);
            EventBus.postSuccess("GetCouponDL_BUS_GET_RETURN_COUPON", couponInfo);
        }
        else
        {
            EventBus.postError("GetCouponDL_BUS_GET_RETURN_COUPON", result.getMessage());
        }
    }

    public static void returnCouponForApp(CouponInfo couponInfo)
    {
        AppInfo appInfo = couponInfo.getAppInfo();
        // A coupon without app info, like an empty app id in returnCouponAsync, ends silently with
        // no event posted.
        if (appInfo == null) return;
        returnCouponAsync(couponInfo, appInfo.getAppId());
    }

    public static void returnCouponAsync(final CouponInfo couponInfo, final String appId)
    {
        if (TextUtils.isEmpty(appId)) return;

        TaskRunner.postTask(() -> returnCoupon(couponInfo, appId));
    }
    
    // 领卷
    public CouponReturnResult requestReturnCoupon(String type, String appId, String ruleId)
    {
        // Null arguments become empty strings, so the request always carries type, id and ruleid.
        ApiRequest request = RequestManager.newBuilder()
                .newRequest()
                .addRequest(11112)
                .addParam("type", type == null ? "" : type)
                .addParam("id", appId == null ? "" : appId)
                .addParam("ruleid", ruleId == null ? "" : ruleId)
                .build();
        
        ApiResult response = new ApiCall.ResponseBuilder()
                .setRequest(request)
                .build()
                .execute();
        
        CouponReturnResult result = new CouponReturnResult();
        result.setSuccess(response.isSuccess());
        result.setMessage(response.getMessage());

        // Code and utime come from the error response; if it is null the exception is caught and
        // code stays 0 with utime empty, and if only its content is not JSON the code is kept
        // while utime stays empty.
        try {
            result.setCode(response.getError().getCode());
            result.setUtime(new JSONObject(response.getError().getContent()).optString("utime_str"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
