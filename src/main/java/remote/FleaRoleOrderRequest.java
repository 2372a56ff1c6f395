package remote;

import app.request.RequestBuilder;
import net.ApiResult;

/**
 * Orders a game role offered for gold coins: the buy page sends it with the pay order's id and
 * the listing once a payment was cancelled. The code does not show this command's number; 12120
 * is used here (chosen: the other flea-market commands are 121xx, and 12118 is the sale-game
 * search's).
 */
public class FleaRoleOrderRequest {

    public ApiResult result;

    public FleaRoleOrderRequest submit(String orderId, String goodsId) {
        result = new RequestBuilder(12120).param("orderid", orderId).param("goodsid", goodsId).execute();
        return this;
    }

    public boolean isSuccess() {
        return result != null && result.isSuccess();
    }

    public String getMessage() {
        return result == null ? null : result.getMessage();
    }
}
