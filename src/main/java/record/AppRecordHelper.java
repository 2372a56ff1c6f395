package record;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;

import app.price.KvStore;
import core.AppContext;

/** Keeps the last finished download of each game, by package, so its details outlive the task. */
public class AppRecordHelper {

    private static final String KEY_PREFIX = "downloaded_app_";

    public static void saveDownloadedApp(AppInfo info) {
        if (info != null && info.getPackageName() != null) {
            KvStore.getInstance(AppContext.getContext()).putString(KEY_PREFIX + info.getPackageName(), new Gson().toJson(info));
        }
    }
}
