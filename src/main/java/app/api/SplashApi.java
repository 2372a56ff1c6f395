/*
 * Loads splash-screen data in one multi-command request and publishes it as a SplashAppDataResp on
 * "BUS_APP_SPLASH_RESULT". buildSplashRequest sends 10608, 10610 (splash list) and 10239 (home
 * tabs), plus 10620 (app info) on first launch only. requestSplash runs it on TaskRunner and feeds
 * the 10608 data to RemoteConfig.parseConfig. Only after that does it copy
 * RemoteConfig.bottomBarList into the response, so that order must stay.
 */
package app.api;

import app.common.RemoteConfig;
import app.popup.TaskRunner;
import app.util2.AppPreferences;

import net.ApiResponse;
import net.ApiResult;

import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.data.bean.SplashAppDataResp;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import app.request.MultiRequestBuilder;
import util.EventBus;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 开屏页面
 */
public class SplashApi {



    /**
     * 开屏页面请求
     */
    public static ApiResult buildSplashRequest() {
        ApiResult result;

        //是否首次运行
        boolean isFirstLauncher = AppPreferences.getInstance().isFirstLauncher();

        // A value of 0 means no app info command is added, and only the first launch uses 10620.
        int appInfoCmd = 0;
        if (isFirstLauncher) {
            appInfoCmd = 10620;
        }

        MultiRequestBuilder mgr = new MultiRequestBuilder();
        mgr.addCmd(10608);
        // The TypeToken subclass keeps ArrayList<SplashInfo> as the parse type for 10610.
        mgr.addTypedCmd(10610, new TypeToken<ArrayList<SplashInfo>>() {
        }.getType());
        if (appInfoCmd != 0) {
            mgr.addTypedCmd(appInfoCmd, AppInfo.class);
        }
        //主界面底部配置
       mgr.addTypedCmd(10239, new TypeToken<ArrayList<HomeTabInfo>>() {
        }.getType());


        result = mgr.execute();

        return result;
    }


    public static void requestSplash() {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {

                ApiResult result = fetchSplash();

                //是否首次运行
                boolean isFirstLauncher = AppPreferences.getInstance().isFirstLauncher();

                // Recomputed from the same preference as buildSplashRequest. Both must agree for
                // getDataOf(appInfoCmd) to find the app info.
                int appInfoCmd = 0;
                if (isFirstLauncher) {
                    appInfoCmd = 10620;
                }

                if (result.isSuccess()) {

                    //设置结果
                    SplashAppDataResp resp = new SplashAppDataResp();
                    ApiResponse response = result.getResponseOf(10608);
                    // A missing 10608 response skips config parsing, so RemoteConfig keeps its
                    // earlier values and the bottom bar copy below uses them.
                    if (response != null) {
                        //解析参数配置
                        try {
                            // This runs before bottomBarList is read below, so the copy reflects
                            // whatever RemoteConfig holds after parsing.
                            RemoteConfig.parseConfig(response.getData(), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    //解析滚动广告
                    List<SplashInfo> adInfos = (List<SplashInfo>) result.getDataOf(10610);
                    resp.setSplashInfos(adInfos);

                    try {
                        // When appInfoCmd is 0 no app info was requested. The catch keeps a bad
                        // value here from dropping the whole result.
                        AppInfo appInfo = (AppInfo) result.getDataOf(appInfoCmd);
                        resp.setAppInfo(appInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ArrayList<HomeTabInfo> homeTabInfos = (ArrayList<HomeTabInfo>) result.getDataOf(10239);
                    resp.setTabInfos(homeTabInfos);

                    //解析配置 首页底部 Tab 配置
                    List<HomeBottomBarInfo> items = RemoteConfig.bottomBarList;
                    // The list is copied so resp does not share RemoteConfig's list. A null or
                    // empty list leaves the bottom bar infos unset.
                    if (items != null && items.size() > 0) {
                        ArrayList<HomeBottomBarInfo> tempList = new ArrayList<>(RemoteConfig.bottomBarList);
                        resp.setBottomBarInfos(tempList);
                    }

                    //设置结果
                    EventBus.postData("BUS_APP_SPLASH_RESULT", resp);
                } else {
                    //操作失败
                    EventBus.postFailure("BUS_APP_SPLASH_RESULT", result.getMessage());
                }
            }
        });
    }

    /**
     * A forwarding wrapper that requestSplash calls.
     */
    public static ApiResult fetchSplash() {
        return buildSplashRequest();
    }
}
