package api.remote;

import com.brivivia.sdk.common.entity.SubAccountInfo;

/** One sub-account's details (121) under the name the sub-account screen uses. */
public class SubAccountApi extends SubAccount {

    @Override
    public SubAccountApi request(String accountId) {
        super.request(accountId);
        return this;
    }

    public SubAccountInfo getSubAccountInfo() {
        return getSubAccount();
    }
}
