package pay;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.pay.activity.PayOrderActivity;

/**
 * Starts a payment: keeps what is being paid (the PayInfo, the pay type and the platform the
 * caller pays from) and opens PayOrderActivity for result, request code {@link #REQUEST_CODE}.
 * PayOrderActivity reads them back from here, creates the order and answers with "pay_result",
 * "pay_msg", "pay_outorderid" and "pay_type".
 */
public class PayLauncher {

    /** The request code the paying screens check in onActivityResult. */
    public static final int REQUEST_CODE = 16;

    private static PayInfo payInfo;
    private static int payType;
    private static int payPlatform;
    private static String outOrderId;

    /** Opens the order screen; false when there is no activity or nothing to pay. */
    public static boolean launch(Activity activity, int type, int platform, PayInfo info) {
        if (activity == null || info == null) {
            return false;
        }
        payInfo = info;
        payType = type;
        payPlatform = platform;
        outOrderId = null;
        activity.startActivityForResult(new Intent(activity, PayOrderActivity.class), REQUEST_CODE);
        return true;
    }

    public static boolean startPay(Activity activity, int type, int platform, PayInfo info) {
        return launch(activity, type, platform, info);
    }

    public static PayInfo getPayInfo() {
        return payInfo;
    }

    public static int getPayType() {
        return payType;
    }

    /** The order answer's pay type replaces the one launched with. */
    public static void setPayType(int type) {
        payType = type;
    }

    /** Where the payment was started from (1 recharge, 4 role, 11/14 goods, 20, 22...). */
    public static int getPayPlatform() {
        return payPlatform;
    }

    /**
     * The amount to pay in fen, which the order (201) carries: the money the caller set, else its amount
     * (the role purchase sets that in fen; the in-game pay page, platform 1, in yuan), else its price
     * (the cloud device).
     */
    public static int getPayMoney() {
        if (payInfo == null) {
            return 0;
        }
        int amount = payPlatform == 1 ? payInfo.getAmount() * 100 : payInfo.getAmount();
        return payInfo.getMoney() != 0 ? payInfo.getMoney() : amount != 0 ? amount : payInfo.getPrice();
    }

    /** The amount of currency bought. */
    public static int getCurrencyAmount() {
        return payInfo == null ? 0 : payInfo.getAmount();
    }

    /** The server's order id, kept once the order exists. */
    public static void saveOrderId(String orderId) {
        outOrderId = orderId;
    }

    public static String getOutOrderId() {
        return outOrderId;
    }
}
