/*
 * Declares the binder's operations on download tasks: setting listeners and limits, adding tasks
 * from a request or a name and URL, pausing, resuming and cancelling them, and listing them. Each
 * operation maps onto a DownloadManager call.
 */
package app.download;

import java.util.ArrayList;

import event.AppEventListener;

/** What the download service's binder offers; each call goes to DownloadManager. */
public interface IDownloadService {
    void setListener(DownloadStatusListener callback);
    void setStatusListener(DownloadStatusListener callback);
    void setCallback(AppEventListener callback);
    void setMaxTasks(int maxTasks);
    void setRetryCount(int retryCount);
    void removeStatusListener(DownloadStatusListener listener);
    ArrayList<DownloadTask> getAllTasks();
    void stopAll();
    boolean startTask(String name, String url, DownloadStatusListener listener);
    /**
     * Task ids here are a task's key, which DownloadRequest.setFileHash sets and getTaskId
     * returns.
     */
    boolean hasTask(String taskId);
    boolean addTaskIfAbsent(DownloadRequest request, DownloadStatusListener listener);
    void resumeTask(DownloadTask task, boolean immediately);
    void pauseTask(String taskId);
    void cancelTask(String taskId);
    ArrayList<DownloadTask> getTasks();
    DownloadTask getTask(String taskId);
    boolean isTaskRunning(String taskId);
    boolean addTask(DownloadRequest request, DownloadStatusListener listener);
}
