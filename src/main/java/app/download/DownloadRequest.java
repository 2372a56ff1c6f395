/*
 * Adds setters to DownloadTask's fields so a caller can fill in a request call by call. Each
 * setter only assigns its field and does no checking, so null, empty or zero values pass through
 * unchanged.
 */
package app.download;

/**
 * What a caller fills in to start a download (DownloadHelper.toDownloadTask); the manager copies
 * it into a DownloadTask of its own.
 */
public class DownloadRequest extends DownloadTask {

    /**
     * The hash is stored as the key, so getKey, getId, getTaskId, getFileHash and every other key
     * alias return it.
     */
    public void setFileHash(String fileHash) { key = fileHash; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    /**
     * Passing 0 leaves the total unknown until the server tells it.
     */
    public void setSize(long size) { this.size = size; }
    public void setType(int type) { this.type = type; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setAppName(String appName) { this.appName = appName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setVersionCode(String versionCode) { this.versionCode = versionCode; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public void setIcon(String icon) { this.icon = icon; }
    public void setClassName(String className) { this.className = className; }
    public void setVirtualProgress(String virtualProgress) { this.virtualProgress = virtualProgress; }
    public void setAnimKey(String animKey) { this.animKey = animKey; }
}
