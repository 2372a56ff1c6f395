package pay;

import account.UserSession;
import app.common.RemoteConfig;

/** Which ways of paying the pay screens offer. */
public class PayAvailability {

    /** WeChat Pay is offered when the remote config switches it on ("use_wechatpay" = 1). */
    public static boolean isWechatEnabled() {
        return RemoteConfig.useWechatpay == 1;
    }

    /** Alipay is always offered. */
    public static boolean isAlipayEnabled() {
        return true;
    }

    public static boolean isWechatAvailable() {
        return isWechatEnabled();
    }

    public static boolean isAlipayAvailable() {
        return isAlipayEnabled();
    }

    /** Gold and points are offered on every order; no config switches them off. */
    public static boolean isGoldEnabled() {
        return true;
    }

    public static boolean isPointsEnabled() {
        return true;
    }

    /** Paying with the super card needs one ("ralnorio_status" not 0). */
    public static boolean isRalnoRioPayEnabled() {
        return UserSession.getRalnoRioType() != 0;
    }
}
