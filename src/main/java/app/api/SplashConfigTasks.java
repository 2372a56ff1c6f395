/*
 * Requests the remote app config (10608) and, optionally, the splash list (10610), storing the
 * config in RemoteConfig and posting the splash list on an event named by the caller.
 * loadAppConfigDefault and loadAppConfigForTarget both go through loadAppConfigAsync with
 * checkVersion true, so neither asks for splash data.
 */
package app.api;

import android.text.TextUtils;

import app.common.RemoteConfig;
import log.Logger;
import app.manager.RequestManager;
import net.ApiRequest;
import net.ApiCall;
import net.ApiCall.ResponseBuilder;
import net.ApiResult;
import app.popup.TaskRunner;
import util.EventBus;

import com.brivivia.android.common.entity.SplashInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SplashConfigTasks {

    public static void loadAppConfigAsync(final boolean checkVersion, final String result) {
        TaskRunner.postTask(() -> loadAppConfig(checkVersion, result));
    }

    public static void loadAppConfigForTarget(final String result) {
        loadAppConfigAsync(true, result);
    }

    public static void loadAppConfigDefault() {
        loadAppConfigForTarget("");
    }

    public static void loadAppConfig(final boolean checkVersion, final String result) {
        ApiRequest.Builder builder = RequestManager.getBuilder()
                .newApiRequest()
                .setApi(10608);

        // the splash list is only requested when not checking the version
        if (!checkVersion) {
            builder.setApi(10610);
        }
        ApiRequest request = builder.build();

        // The TypeToken keeps the ArrayList<SplashInfo> element type, which a plain class literal
        // loses to erasure, so 10610 parses into SplashInfo objects.
        Type splashType = new com.google.gson.reflect.TypeToken<ArrayList<SplashInfo>>() {
        }.getType();
        ApiCall response = new ResponseBuilder()
                .setRequest(request)
                .addType(10610, splashType)
                .build();
        ApiResult res = response.execute();
        if (res.isSuccess()) {

            // Each part is read only when the result holds its key, so a reply missing either one
            // is still handled.
            if (res.hasKey(10608)) {
                RemoteConfig.parseConfig(res.getRawByKey(10608).asString(), true);
            }


            List<SplashInfo> splashInfoList = null;

            if (!checkVersion && res.hasKey(10610)) {
                splashInfoList = (List<SplashInfo>) res.getDataByKey(10610);
            }
            // An empty target means the config is still parsed but nothing is posted, on success
            // or failure; with checkVersion true the posted list is null.
            if (!TextUtils.isEmpty(result)) {
                Logger.info("AppConfigDL", "公共接口请求成功回调，target=" + result + ",新人福利，对象：" + RemoteConfig.welfareBuoy + ",图=" + RemoteConfig.welfareImg);
                EventBus.postData(result, splashInfoList);
            }

        } else {
            if (!TextUtils.isEmpty(result)) {
                EventBus.postFailure(result);
            }
        }
    }
}
