/*
 * Gson model in which list fills appList, the only field read through a getter; showname is parsed
 * into showName, which has no getter.
 */
package signin;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AppRecommendList {

    @SerializedName("showname")
    private String showName;

    @SerializedName("list")
    private List<AppInfo> appList;

    public List<AppInfo> getAppList() {
        return appList;
    }

}
