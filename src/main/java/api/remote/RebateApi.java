package api.remote;

import com.brivivia.sdk.common.entity.RebateRecordInfo;

import java.util.HashMap;

/**
 * Applies for a rebate of one recharge record. The code does not show this command's number;
 * 701 is used here (the rebate records are 703): appid, id (the order or the record applied
 * again), type, rolename, and what the form collects besides: servername, role (the role id),
 * remark and altid (the alt account).
 */
public class RebateApi extends CommandRequest {

    public RebateApi request(String gameId, RebateRecordInfo record, int rebateType, String roleName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appid", gameId);
        params.put("id", record == null ? "" : record.getId());
        params.put("type", rebateType);
        params.put("rolename", roleName);
        if (record != null) {
            params.put("servername", record.getServer());
            params.put("role", record.getRole());
            params.put("remark", record.getRemark());
            params.put("altid", record.getSubAccountInfo() == null ? "" : record.getSubAccountInfo().getSubAccountId());
        }
        sendCommand(701, params);
        return this;
    }
}
