package api.remote;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;

import account.UserSession;
import app.context.SdkContext;
import com.brivivia.sdk.common.user.UserInfo;
import util.Encoder;

/**
 * What the recharge page needs before paying an amount: the payable amount, how many of the
 * user's coupons fit it, whether coupons may be used, the pay token and any running activity.
 * The code does not show this command's number; 207 is used here, with {@code userid},
 * {@code token} (encoded), {@code money} and the game's {@code appid}. Its data: {@code money, discount, coupon_count,
 * coupon_enable, coupon_disable_text, pay_token, activity_name, activity_desc, activity_tip} and the user's balances
 * {@code coin, score, blackcoin, welfare_coin}.
 */
public class PayCouponResult extends CommandRequest {

    public int minAmount;
    public String couponHint;
    public int couponCount;
    public boolean couponEnabled;
    public String couponDisabledText;
    public String payOrderToken;
    public String activityName;
    public String activityDesc;
    public String activityTip;

    /** Sends 207 for this user, token and amount (blocking); the fields are filled on success. */
    public PayCouponResult submit(String userId, String token, String money) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("token", Encoder.encode(token));
        params.put("money", money);
        params.put("appid", SdkContext.getSessionTime()); // the coupons counted are the game's own
        sendCommand(207, params);
        if (isSuccess() && !TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                minAmount = json.optInt("money");
                couponHint = json.optString("discount");
                couponCount = json.optInt("coupon_count");
                couponEnabled = json.optInt("coupon_enable") == 1;
                couponDisabledText = json.optString("coupon_disable_text");
                payOrderToken = json.optString("pay_token");
                activityName = json.optString("activity_name");
                activityDesc = json.optString("activity_desc");
                activityTip = json.optString("activity_tip");
                // The balances as they are now (a balance payment took from one), kept in the session the page reads them from.
                UserInfo user = UserSession.getUserInfo();
                if (user != null && json.has("coin")) {
                    user.setCoin((float) json.optDouble("coin"));
                    user.setScore(json.optInt("score"));
                    user.setBlackCoin((float) json.optDouble("blackcoin"));
                    user.setWelfareCoin((float) json.optDouble("welfare_coin"));
                    UserSession.saveUser(user);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setSuccess(false);
            }
        }
        return this;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public String getCouponHint() {
        return couponHint;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public boolean isCouponEnabled() {
        return couponEnabled;
    }

    public String getCouponDisabledText() {
        return couponDisabledText;
    }

    public String getPayOrderToken() {
        return payOrderToken;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityTip() {
        return activityTip;
    }
}
