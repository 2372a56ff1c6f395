package p4;

/**
 * Receives the download library's log lines; BaseDownloadService routes them to the app's log.
 */
public interface DownloadLogger {

    void log(String tag, String msg);
}
