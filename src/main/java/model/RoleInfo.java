/*
 * Gson-built trade role: goods, role id, role name and server name come from their JSON keys, and
 * message is set afterwards in code.
 */
package model;

import com.brivivia.android.common.entity.GoodsInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 交易角色信息（命令 12111 / 12117 / 19105）
 */
public class RoleInfo {
    @SerializedName("goodsInfo")
    private GoodsInfo goodsInfo;
    @SerializedName("roleId")
    private String roleId;
    @SerializedName("roleName")
    private String roleName;
    @SerializedName("serverName")
    private String serverName;
    // 服务器消息, 由 FleaMarketApi 填入
    private String message;

    public RoleInfo() {
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getMessage() {
        return message;
    }

    /**
     * message has no SerializedName, but Gson still maps a JSON key named "message", because it
     * uses field names by default.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
