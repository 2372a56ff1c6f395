/*
 * Builds a JSON array from a list of AppInfo and posts it as the multipart form field applist.
 * uploadAppListAsync runs this on a TaskRunner worker. On success it replaces the static
 * InstalledAppsCache.installedApps with the apps parsed from the reply. A failed request or a
 * parse error leaves the cache as it was.
 */
package app.api;

import appstate.InstalledAppsCache;

import com.brivivia.sdk.common.entity.AppInfo;

import app.manager.RequestManager;

import java.util.ArrayList;

import net.ApiCall.ResponseBuilder;
import net.ApiRequest;
import net.ApiResult;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.popup.TaskRunner;

/**
 * Reports installed apps under code 10111 and stores the server's reply in InstalledAppsCache.
 */
public class AppListApi {
    /**
     * The raw ArrayList is passed on unchecked. An element that is not an AppInfo makes
     * toAppListJson throw inside its try block, so an empty applist value is sent.
     */
    public static ApiResult uploadAppList(final ArrayList appList) {
        return buildAppListRequest(appList);
    }

    public static ApiResult buildAppListRequest(ArrayList<AppInfo> appList) {
        RequestManager.RequestManagerBuilder requestManagerBuilder = RequestManager.newBuilder();
        String appListJson = toAppListJson(appList);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("applist", appListJson)
                .build();

        requestManagerBuilder.post().setCode(10111).setBody(requestBody);
        ApiRequest request = requestManagerBuilder.build();
        ResponseBuilder responseBuilder = new ResponseBuilder().setRequest(request);
        return responseBuilder.create().execute();
    }

    /**
     * Each app becomes one object with packagename, versioncode and versionname, so a list of two
     * apps gives a two-element array. A null list, or any exception while building (including a
     * null element), yields the empty string, and that string is still sent as applist.
     */
    public static String toAppListJson(ArrayList<AppInfo> appList) {
        if (appList != null) {
            try {
                JSONArray jsonArray = new JSONArray();
                for (AppInfo appInfo : appList) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("packagename", appInfo.getPackageName());
                    jsonObj.put("versioncode", appInfo.getVersionCode());
                    jsonObj.put("versionname", appInfo.getVersionName());
                    jsonArray.put(jsonObj);
                }
                return jsonArray.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return "";
    }

    public static void uploadAppListAsync(final ArrayList<AppInfo> appList) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = uploadAppList(appList);
                // A null or failed result leaves the cache untouched, and nothing is posted to
                // listeners.
                if (result != null && result.isSuccess()) {
                    try {
                        // The assignment happens only after fromJsonList returns, so a throw keeps
                        // the previous cache contents. A null ResultData ends in the same catch
                        // block.
                        InstalledAppsCache.installedApps = AppInfo.fromJsonList(result.getResultData().getJson());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }
}
