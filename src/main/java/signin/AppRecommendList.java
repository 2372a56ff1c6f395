package signin;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import serialization.JsonName;

public class AppRecommendList {

    /**
     * showname is parsed but has no getter; only the app list is exposed.
     */
    @JsonName("showname")
    private String showName;

    @JsonName("list")
    private List<AppInfo> appList;

    public List<AppInfo> getAppList() {
        return appList;
    }

}
