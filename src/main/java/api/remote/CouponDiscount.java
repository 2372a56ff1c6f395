/*
 * Asks the server what a coupon and an optional subsidy do to an amount. request sends the
 * original money, the coupon code and the use_subsidy flag as one command-206 entry. handleFlagged
 * copies the returned money, discount and subsidy title, description and tips into public fields.
 * Unlike most handlers in this package, it marks failure and returns false when the data is not
 * valid JSON.
 */
package api.remote;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.ApiRequest;
import app.base.JsonApiResponse;
import config.ServerConfig;

public class CouponDiscount extends JsonApiResponse {

    public static class Request2 extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    /**
     * Money value from the response, 0 when that field is absent.
     */
    public int money;
    public String discount;

    public String subsidyTitle; // 优惠名称
    public String subsidyDesc;  // 优惠详情
    public String subsidyTips;

    public CouponDiscount request(int originMoney, String couponCardCode, int useSubsidy) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd", 206);

        requestMap.put("money", originMoney);
        requestMap.put("coupon", couponCardCode);
        // useSubsidy is sent as an int flag exactly as passed.
        requestMap.put("use_subsidy", useSubsidy);
        requestList.add(requestMap);

        send(new Request2(), requestList);
        return this;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setSubsidyDesc(String subsidyDesc) {
        this.subsidyDesc = subsidyDesc;
    }

    public void setSubsidyTips(String subsidyTips) {
        this.subsidyTips = subsidyTips;
    }

    public void setSubsidyTitle(String subsidyTitle) {
        this.subsidyTitle = subsidyTitle;
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        // Empty data skips the block, and the method returns true without touching success.
        if (command == 206 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                setMoney(jsonObject.optInt("money"));
                setDiscount(jsonObject.optString("discount"));

                setSubsidyTitle(jsonObject.optString("subsidy_title"));
                setSubsidyDesc(jsonObject.optString("subsidy_desc"));
                setSubsidyTips(jsonObject.optString("subsidy_tips"));

                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
                setSuccess(false);
                setMessage(message);
                return false;
            }
        }
        return true;
    }
}
