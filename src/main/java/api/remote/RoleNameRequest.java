package api.remote;

import app.request.RequestBuilder;
import net.ApiResult;

/**
 * Checks a role name for a goods item: the role-name command 12112 (FleaMarketApi renames with
 * it) with type 0. The code does not show which type only checks; 0 is used here.
 */
public class RoleNameRequest {

    public ApiResult result;

    public RoleNameRequest request(String goodsId, String roleName) {
        result = new RequestBuilder(12112).param("type", 0).param("goodsid", goodsId)
                .param("newnickname", roleName).execute();
        return this;
    }

    public boolean isSuccess() {
        return result != null && result.isSuccess();
    }
}
