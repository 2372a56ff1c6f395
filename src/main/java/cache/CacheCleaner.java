/*
 * Deletes each plain file older than one cutoff, working depth-first through subdirectories; the
 * directories themselves are kept.
 */
package cache;

import java.io.File;

import core.AppContext;

/** At start-up: deletes files in the app's cache directory not touched for a week. */
public class CacheCleaner {

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; the 7L keeps the product in long arithmetic.
     */
    private static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    public static void clearAll() {
        clean(AppContext.getContext().getCacheDir(), System.currentTimeMillis() - MAX_AGE_MS);
    }

    private static void clean(File dir, long before) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clean(file, before);
            } else if (file.lastModified() < before) {
                file.delete();
            }
        }
    }
}
