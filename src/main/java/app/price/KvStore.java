package app.price;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app's key-value cache of server data (home tabs, splash ads, home page parts), kept as
 * files under the app's cache directory so it survives restarts. Backed by {@link DiskCache}.
 */
public final class KvStore {

    private static KvStore instance;

    private final DiskCache cache;

    private KvStore(DiskCache cache) {
        this.cache = cache;
    }

    public static synchronized KvStore getInstance(Context context) {
        if (instance == null) {
            instance = new KvStore(DiskCache.openNamed(context.getApplicationContext(), "kv_store"));
        }
        return instance;
    }

    public void put(String key, Parcelable value) {
        cache.putParcelable(key, value);
    }

    /** The stored object's parcel, positioned at 0 for its CREATOR; null when absent. */
    public Parcel getParcel(String key) {
        return cache.readParcel(key);
    }

    public void putString(String key, String value) {
        cache.putString(key, value);
    }

    public String getString(String key) {
        return cache.readString(key);
    }
}
