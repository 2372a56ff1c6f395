package app.download;

/**
 * Lets a screen or button hear about all download tasks between register() and unregister().
 */
public class DownloadWatcher {

    /** What the watcher's owner implements. */
    public interface DownloadListener extends DownloadStatusListener {
    }

    public final DownloadStatusListener listener;

    public DownloadWatcher(DownloadStatusListener listener) {
        this.listener = listener;
    }

    public void register() {
        DownloadManager.setStatusListener(listener);
    }

    public void unregister() {
        DownloadManager.removeStatusListener(listener);
    }
}
