/*
 * Builds image-related paths from PathConfig's root and cache paths, and passes both
 * cache-clearing calls straight through to PathConfig.
 */
package app.ui;

import app.price.PathConfig;

public class ImageCacheConfig extends PathConfig {

    public static final String tempImagePath = PathConfig.rootPath + "/temp.jpg";

    public static final String imageCacheDir = PathConfig.cachePath + "/image_manager_disk_cache/";

    public static void clearCache() {
        PathConfig.clearCache();
    }

    public static void clearDiskCache() {
        PathConfig.clearDiskCache();
    }

}
