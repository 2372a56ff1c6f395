package api.remote;

import com.brivivia.sdk.common.entity.RebateRecordInfo;

import java.util.HashMap;

/**
 * Applies for a rebate of one recharge record. The code does not show this command's number;
 * 701 is used here (the rebate records are 703).
 */
public class RebateApi extends CommandRequest {

    public RebateApi request(String gameId, RebateRecordInfo record, int rebateType, String roleName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appid", gameId);
        params.put("id", record == null ? "" : record.getId());
        params.put("type", rebateType);
        params.put("rolename", roleName);
        sendCommand(701, params);
        return this;
    }
}
