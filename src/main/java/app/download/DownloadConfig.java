package app.download;

/** Limits the download service gives DownloadManager: tasks at once and retries after a network error. */
public class DownloadConfig {
    public int maxTasks = 2;
    public int retryCount = 3;
}
