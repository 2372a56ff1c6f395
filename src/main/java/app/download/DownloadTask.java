package app.download;

/**
 * One download: what is fetched (URL, file hash as key), where it goes, the app it belongs to, and
 * how far it has got. DownloadManager keeps these and stores them as JSON between runs.
 *
 * <p>Callers read several values under more than one name; those aliases are grouped at the end.</p>
 */
public class DownloadTask {

    public String key;
    public String downloadUrl;
    public String filePath;
    public String fileName;
    public String appId;
    public String appName;
    public String packageName;
    public String versionCode;
    public String versionName;
    public String icon;
    public String className;
    public String virtualProgress;
    public String animKey;
    public int type;
    /** Total bytes; 0 until the server or the request tells. */
    public long size;
    public long downloadedSize;
    /** One of the DownloadManager.STATE_* values. */
    public volatile int status;
    public int errorCode;
    /** 1 once the user removed the task from the list while its file is kept. */
    public int removedFlag;
    /** Creation time, so the list shows the newest first. */
    public long rank;
    public int progress;
    public transient SpeedInfo speedInfo = new SpeedInfo();
    /** The thread now fetching this task; one paused and continued meanwhile leaves it to the newer one. */
    transient volatile Thread worker;

    public String getKey() { return key; }
    public String getFileHash() { return key; }
    public String getDownloadUrl() { return downloadUrl; }
    public String getFilePath() { return filePath; }
    public String getAppId() { return appId; }
    public String getAppName() { return appName; }
    public String getPackageName() { return packageName; }
    public String getVersionCode() { return versionCode; }
    public String getVersionName() { return versionName; }
    public String getIcon() { return icon; }
    public String getClassName() { return className; }
    public String getVirtualProgress() { return virtualProgress; }
    public String getAnimKey() { return animKey; }
    public long getSize() { return size; }
    public long getDownloadedSize() { return downloadedSize; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getErrorCode() { return errorCode; }
    public int getRemovedFlag() { return removedFlag; }
    public long getRank() { return rank; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }

    public SpeedInfo getSpeedInfo() {
        if (speedInfo == null) {
            speedInfo = new SpeedInfo();
        }
        return speedInfo;
    }

    // Other names the callers use for the same values.
    public String getTaskId() { return key; }
    public String getFileKey() { return key; }
    public String getTaskHash() { return key; }
    public String getId() { return key; }
    public void setId(String id) { key = id; }
    public String getFileId() { return appId; }
    public String getSavePath() { return filePath; }
    public String getName() { return appName; }
    public String getTitle() { return appName; }
    public String getIconUrl() { return icon; }
    public long getTotalSize() { return size; }
    public long getFileSize() { return size; }
    public long getReadSize() { return downloadedSize; }
    public int getState() { return status; }
    public int getTaskType() { return status; }
    public SpeedInfo getStats() { return getSpeedInfo(); }

    /**
     * Speed of the running download, measured over the last second, and the time spent
     * downloading so far.
     */
    public static class SpeedInfo {
        public int speedKb;
        public long downloadTime;

        public int getSpeedKb() { return speedKb; }
        public int getSpeed() { return speedKb; }
        public long getDownloadTime() { return downloadTime; }
    }
}
