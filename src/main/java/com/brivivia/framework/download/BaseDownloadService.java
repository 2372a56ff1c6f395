/*
 * Runs a bound Android service that owns one DownloadManager and gives clients a Binder that
 * passes task calls on to that manager. onCreate builds the manager from the subclass's
 * createStorage and createConfig and registers this service as its callback. It also sets the
 * logger, debug flag and channel on DownloadHelper. onBind then wraps the same manager in a
 * DownloadBinder. A static AppEventListener, set through the binder or setCallback, is told when
 * the service is destroyed, after all downloads have been stopped.
 */
package com.brivivia.framework.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;

import log.Logger;

import event.AppEventListener;
import app.download.IDownloadService;

import app.download.DownloadConfig;
import app.download.DownloadHelper;
import p4.DownloadLogger;
import app.download.DownloadStatusListener;
import app.download.DownloadStorage;
import app.download.DownloadTask;

import app.download.DownloadManager;
import app.download.DownloadRequest;

/**
 * 文件下载服务基类
 */
public abstract class BaseDownloadService extends Service implements DownloadManager.DownloadCallback {

    public DownloadManager downloadManager;

    public IBinder binder;

    /**
     * Static, so one listener serves every instance of every subclass, and setting it replaces the
     * earlier one.
     */
    public static AppEventListener callback;

    @Override
    public void onCreate() {
        super.onCreate();
        // createStorage is called before createConfig. The manager takes its debug flag from
        // Logger, not from isDebugEnabled, which only feeds DownloadHelper below.
        downloadManager = new DownloadManager(createStorage(), Logger.isDebug());
        // Registers this service for onDownloadEvent, which does nothing here unless a subclass
        // overrides it.
        downloadManager.setCallback(this);
        final DownloadConfig config = createConfig();
        // A null config leaves the manager with the settings it was constructed with.
        if (config != null) {
            downloadManager.setConfig(config);
        }
        // Routes DownloadHelper's tag and message log output into Logger.log.
        DownloadHelper.setLogger(new DownloadLogger() {
            @Override
            public void log(String tag, String msg) {
                Logger.log(tag, msg);
            }
        });
        DownloadHelper.setDebug(isDebugEnabled());
        DownloadHelper.setChannel(getChannelName());
    }

    @Override
    public void onDestroy() {
        // Downloads are stopped first, so the static listener hears of the destruction only after
        // every task has been told to stop.
        downloadManager.stopAll();
        if (callback != null) {
            callback.onServiceDestroy();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind builds a new binder around the same manager and overwrites the binder field,
        // so every client works on one shared task set.
        binder = new DownloadBinder(downloadManager);
        return binder;
    }

    @Override
    public void onDownloadEvent(int type, int progress, int error) {

    }

    public abstract DownloadConfig createConfig();

    public abstract DownloadStorage createStorage();

    public abstract boolean isDebugEnabled();

    public abstract String getChannelName();


    /**
     * Handed to bound clients. Each IDownloadService method calls the same method on the manager,
     * or returns null or false when the manager is null. setCallback goes to the service's static
     * field instead of the manager.
     */
    public static class DownloadBinder extends Binder implements IDownloadService {

        public final DownloadManager manager;

        public DownloadBinder(DownloadManager manager) {
            this.manager = manager;
        }

        @Override
        public void setListener(DownloadStatusListener callback) {
            if (manager != null) {
                manager.setListener(callback);
            }
        }

        @Override
        public void setStatusListener(DownloadStatusListener callback) {
            if (manager != null) {
                manager.setStatusListener(callback);
            }
        }

        @Override
        public void setCallback(AppEventListener callback) {
            BaseDownloadService.setCallback(callback);
        }

        @Override
        public void setMaxTasks(int maxTasks) {
            if (manager != null) {
                manager.setMaxTasks(maxTasks);
            }
        }

        @Override
        public void setRetryCount(int retryCount) {
            if (manager != null) {
                manager.setRetryCount(retryCount);
            }
        }

        @Override
        public void removeStatusListener(DownloadStatusListener listener) {
            if (manager != null) {
                manager.removeStatusListener(listener);
            }
        }

        @Override
        public ArrayList<DownloadTask> getAllTasks() {
            return manager != null ? manager.getAllTasks() : null;
        }

        @Override
        public void stopAll() {
            if (manager != null) {
                manager.stopAll();
            }
        }

        @Override
        public boolean startTask(String name, String url, DownloadStatusListener listener) {
            return manager != null ? manager.startTask(name, url, listener) : false;
        }

        @Override
        public boolean hasTask(String taskId) {
            return manager != null ? manager.hasTask(taskId) : false;
        }

        @Override
        public boolean addTaskIfAbsent(DownloadRequest request, DownloadStatusListener listener) {
            return manager != null ? manager.addTaskIfAbsent(request, listener) : false;
        }

        @Override
        public void resumeTask(DownloadTask task, boolean immediately) {
            if (manager != null) {
                manager.resumeTask(task, immediately);
            }
        }

        @Override
        public void pauseTask(String taskId) {
            if (manager != null) {
                manager.pauseTask(taskId);
            }
        }

        @Override
        public void cancelTask(String taskId) {
            if (manager != null) {
                manager.cancelTask(taskId);
            }
        }

        @Override
        public ArrayList<DownloadTask> getTasks() {
            return manager != null ? manager.getTasks() : null;
        }

        @Override
        public DownloadTask getTask(String taskId) {
            return manager != null ? manager.getTask(taskId) : null;
        }

        @Override
        public boolean isTaskRunning(String taskId) {
            return manager != null ? manager.isTaskRunning(taskId) : false;
        }

        @Override
        public boolean addTask(DownloadRequest request, DownloadStatusListener listener) {
            return manager != null ? manager.addTask(request, listener) : false;
        }
    }

    /**
     * Assigns the shared static listener and returns the value just assigned.
     */
    public static AppEventListener setCallback(AppEventListener callback) {
        return BaseDownloadService.callback = callback;
    }
}
