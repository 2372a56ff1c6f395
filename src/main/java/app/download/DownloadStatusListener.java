package app.download;

/**
 * Hears about download tasks. onStatusChanged comes on every state change and on every progress
 * step while running (state DownloadManager.STATE_RUNNING); onDownloadFailed when a task stops on an error.
 * Both are called on the main thread.
 */
public interface DownloadStatusListener {

    void onStatusChanged(DownloadTask task, int state);

    void onDownloadFailed(DownloadTask task, int errorCode);
}
