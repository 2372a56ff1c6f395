package image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The disk-cache strategy the app's image requests share: both the downloaded original and
 * the decoded, resized image are kept.
 */
public final class ImageOptions {

    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.ALL;

    private ImageOptions() {
    }
}
