package api.remote;

/**
 * Claims the coupons on offer to the user. The code does not show this command's number; 307
 * is used here (the coupon list is 305).
 */
public class CouponReceiveRequest extends CommandRequest {

    public CouponReceiveRequest request() {
        sendCommand(307, null);
        return this;
    }
}
