package app.price;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

/**
 * Bitmaps decoded from local image files, kept in memory (up to 8 MB, least recently used
 * dropped first) so a dialog shown again does not decode its image again.
 */
public final class BitmapCache {

    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private BitmapCache() {
    }

    /** The bitmap of the file at path, or null when it can't be decoded. */
    public static Bitmap getBitmap(String path) {
        Bitmap bitmap = CACHE.get(path);
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                CACHE.put(path, bitmap);
            }
        }
        return bitmap;
    }
}
