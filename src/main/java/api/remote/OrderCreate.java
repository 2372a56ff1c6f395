/*
 * Creates an order. request maps its arguments onto one command-201 entry, replacing null strings
 * with empty ones, and sends it to the API URL. handleFlagged reads the order id, pay type,
 * channel order id, pay data, zero_payment and money from the JSON data into public fields, which
 * the getters then expose.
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

public class OrderCreate extends JsonApiResponse {

    public static class Request2 extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    public String orderId;
    public int payType;
    public String channelOrderId;
    public String payData;
    /**
     * zero_payment value from the response, 0 when that field is absent.
     */
    public int zeroPayment;
    public int money;

    public OrderCreate request(String username, long appid,
                               int productType, int actionType, int money, String apporderId, String serverId,
                               String role, String rolename, String couponcard, String pgzhOpenId, String altId, String altAppid, String extData, String userid, String servername, String rolelevel, int use_subsidy) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd", 201);

        // Username and each later string except altId is sent as an empty string when null, so
        // those keys are always present.
        requestMap.put("username", username == null ? "" : username);
        requestMap.put("appid", appid);
        // actionType is sent under target, and productType under paytype.
        requestMap.put("target", actionType);
        requestMap.put("paytype", productType);
        requestMap.put("money", money);
        requestMap.put("apporderid", apporderId == null ? "" : apporderId);
        requestMap.put("serverid", serverId == null ? "" : serverId);
        requestMap.put("role", role == null ? "" : role);
        requestMap.put("rolename", rolename == null ? "" : rolename);
        requestMap.put("ext", extData == null ? "" : extData);
        requestMap.put("coupon", couponcard == null ? "" : couponcard);
        // pgzhOpenId is sent under the goodsid key.
        requestMap.put("goodsid", pgzhOpenId == null ? "" : pgzhOpenId);
        // altid is sent only when altId is non-empty. For null or "" the key is absent; for "a1"
        // it is "a1".
        if (!TextUtils.isEmpty(altId))
            requestMap.put("altid", altId == null ? "" : altId);
        requestMap.put("altappid", altAppid == null ? "" : altAppid);
        requestMap.put("userid", userid == null ? "" : userid); // 用户id，默认空
        requestMap.put("servername", servername == null ? "" : servername); // 游戏区服名称
        requestMap.put("rolelevel", rolelevel == null ? "" : rolelevel); // 玩家等级（角色等级）
        // use_subsidy is an int sent as passed, so it has no null case.
        requestMap.put("use_subsidy", use_subsidy); // 是否使用补贴
        requestList.add(requestMap);

        send(new Request2(), requestList);
        return this;
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        // Empty data leaves every field and success as they were.
        if (command == 201 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // optString gives "" and optInt gives 0 for absent keys, so a response without
                // paydata stores an empty payData, not null.
                setOrderId(jsonObject.optString("orderid"));
                setPayType(jsonObject.optInt("paytype"));
                setChannelOrderId(jsonObject.optString("channelorderid"));
                setPayData(jsonObject.optString("paydata"));
                setZeroPayment(jsonObject.optInt("zero_payment"));
                setMoney(jsonObject.optInt("money"));
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setChannelOrderId(String channelOrderId) {
        this.channelOrderId = channelOrderId;
    }

    public int getZeroPayment() {
        return zeroPayment;
    }

    public void setZeroPayment(int zeroPayment) {
        this.zeroPayment = zeroPayment;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayData() {
        return payData;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
