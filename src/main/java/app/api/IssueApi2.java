package app.api;

import android.util.ArrayMap;

import com.brivivia.android.common.entity.IssueInfo;

import request.AppListRequest;

public class IssueApi2
{
    /**
     * This is not wrapped in TaskRunner, so loadAppList is called on the caller's own thread.
     */
    public static void loadIssueList(String busEventName, int typeId, int page, String orderField, int sortType)
    {
        ArrayMap<String, Object> urlParams = new ArrayMap<>();
        urlParams.put("typeid", typeId);
        AppListRequest.request(busEventName, page, orderField,
                16101, sortType, IssueInfo.class, false, urlParams);
    }
}
