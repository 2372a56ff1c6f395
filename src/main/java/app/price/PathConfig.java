package app.price;

import android.content.Context;

import com.bumptech.glide.Glide;

import app.popup.TaskRunner;
import core.AppContext;

/**
 * Where the app keeps its files, all under its own external files directory. Directory paths
 * ending in a separator take a file name directly; rootPath, cachePath and pluginDir don't.
 */
public class PathConfig {

    public static final String rootPath = AppContext.getContext().getExternalFilesDir(null).getAbsolutePath();

    public static final String cachePath = rootPath + "/cache";

    /** Images the app downloads itself (splash ads, dialog images), named by their URL. */
    public static final String imageCacheDir = cachePath + "/image_manager_disk_cache/";

    public static final String downloadDir = rootPath + "/download/";

    /** Where zipped downloads unpack their APKs. */
    public static final String apkDir = rootPath + "/apk/";

    /** Where pay plugins are downloaded to. */
    public static final String pluginDir = rootPath + "/plugin";

    /** Name of the notification channel of the download service. */
    public static final String channelName = "btgo_chl_download";

    /** Drops the images Glide holds in memory; main thread only. */
    public static void clearCache() {
        Glide.get(AppContext.getContext()).clearMemory();
    }

    /** Empties Glide's disk cache, on a background thread. */
    public static void clearDiskCache() {
        final Context context = AppContext.getContext();
        TaskRunner.postTask(() -> Glide.get(context).clearDiskCache());
    }
}
