package remote;

import app.request.RequestBuilder;
import net.ApiResult;

/**
 * Orders a game role offered for gold coins. The code does not show this command's number;
 * 12118 is used here (the other flea-market commands are 121xx).
 */
public class FleaRoleOrderRequest {

    public ApiResult result;

    public FleaRoleOrderRequest submit(String goodsId, String roleId) {
        result = new RequestBuilder(12118).param("goodsid", goodsId).param("roleid", roleId).execute();
        return this;
    }

    public boolean isSuccess() {
        return result != null && result.isSuccess();
    }

    public String getMessage() {
        return result == null ? null : result.getMessage();
    }
}
