package app.price;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app's key-value cache of server data (home tabs, splash ads, home page parts), kept as
 * files under the app's cache directory so it survives restarts. Backed by {@link DiskCache}, which
 * creates no files before the privacy terms are accepted: until then (the splash's first batch
 * answers before the dialog) this store keeps nothing and finds nothing.
 */
public final class KvStore {

    private static KvStore instance;

    private final Context context;

    private KvStore(Context context) {
        this.context = context;
    }

    public static synchronized KvStore getInstance(Context context) {
        if (instance == null) {
            instance = new KvStore(context.getApplicationContext());
        }
        return instance;
    }

    /** The disk cache, opened once the terms are accepted; null before. */
    private DiskCache cache() {
        try {
            return DiskCache.openNamed(context, "kv_store");
        } catch (RuntimeException noAgreement) {
            return null;
        }
    }

    public void put(String key, Parcelable value) {
        DiskCache cache = cache();
        if (cache != null) {
            cache.putParcelable(key, value);
        }
    }

    /** The stored object's parcel, positioned at 0 for its CREATOR; null when absent. */
    public Parcel getParcel(String key) {
        DiskCache cache = cache();
        return cache == null ? null : cache.readParcel(key);
    }

    public void putString(String key, String value) {
        DiskCache cache = cache();
        if (cache != null) {
            cache.putString(key, value);
        }
    }

    public String getString(String key) {
        DiskCache cache = cache();
        return cache == null ? null : cache.readString(key);
    }
}
