package app.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import p4.DownloadLogger;

/**
 * The app's downloads: fetches files over HTTP (resuming with a Range request from the bytes
 * already on disk), keeps every task and stores the list as JSON in the app's files, and tells
 * listeners of state changes and progress on the main thread.
 *
 * <p>All state is static, so the app's callers use it directly; DownloadService creates it with its
 * storage and keeps the process in the foreground while tasks run (bindService).</p>
 */
public class DownloadManager {

    /** Removed by the user or after install. */
    public static final int STATE_DELETED = 1;
    public static final int STATE_WAITING = 2;
    public static final int STATE_RUNNING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_FINISHED = 5;
    public static final int STATE_FAILED = 6;

    public static final int ERROR_HTTP = 1;
    public static final int ERROR_NETWORK = 2;
    public static final int ERROR_NO_URL = 3;

    public static DownloadStorage storage;
    public static boolean debug;
    /** Set through DownloadHelper.setLogger by the download service. */
    public static DownloadLogger logger;
    public static int maxTasks = 2;
    public static int retryCount = 3;
    public static int notificationIcon;
    public static DownloadCallback callback;
    public static ServiceConnection connection;
    public static Context bindContext;
    public static boolean serviceBound;

    static final LinkedHashMap<String, DownloadTask> tasks = new LinkedHashMap<>();
    static final LinkedHashMap<String, DownloadStatusListener> taskListeners = new LinkedHashMap<>();
    static final CopyOnWriteArrayList<DownloadStatusListener> listeners = new CopyOnWriteArrayList<>();
    static final ArrayList<String> running = new ArrayList<>();
    static boolean loaded;
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    static final OkHttpClient client = new OkHttpClient();
    static final Gson gson = new Gson();

    /** Created by the download service with where the task list is kept. */
    public DownloadManager(DownloadStorage storage, boolean debug) {
        DownloadManager.storage = storage;
        DownloadManager.debug = debug;
    }

    /** Told of the running count, the waiting count and the notification icon on each change. */
    public interface DownloadCallback {
        void onDownloadEvent(int curTaskCount, int refreshItem, int refreshIcon);
    }

    /** Told when the download service is bound and unbound. */
    public interface DownloadListener {
        void onServiceConnected();

        void onServiceDisconnected();
    }

    public static void setConfig(DownloadConfig config) {
        maxTasks = config.maxTasks;
        retryCount = config.retryCount;
    }

    public static void setMaxTaskCount(int count) {
        maxTasks = count;
        schedule();
    }

    public static void setMaxTasks(int count) {
        setMaxTaskCount(count);
    }

    public static void setRetryCount(int count) {
        retryCount = count;
    }

    public static void setNotificationIcon(int icon) {
        notificationIcon = icon;
    }

    public static void setCallback(DownloadCallback downloadCallback) {
        callback = downloadCallback;
    }

    /** The app side hears of the service through its DownloadListener (see bindService). */
    public static void setCallback(DownloadListener listener) {
    }

    /** Adds a listener for all tasks; adding the same one twice has no effect. */
    public static void setStatusListener(DownloadStatusListener listener) {
        listeners.addIfAbsent(listener);
    }

    public static void setListener(DownloadStatusListener listener) {
        setStatusListener(listener);
    }

    public static void removeStatusListener(DownloadStatusListener listener) {
        listeners.remove(listener);
    }

    /**
     * Starts and binds the download service; the listener hears once it is connected.
     */
    public static ServiceConnection bindService(Context context, final DownloadListener listener) {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                serviceBound = true;
                listener.onServiceConnected();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                serviceBound = false;
                listener.onServiceDisconnected();
            }
        };
        bindContext = context;
        // Named, not referenced, so the manager needs nothing of the service's own dependencies.
        Intent intent = new Intent().setClassName(context, "com.brivivia.sdk.common.download.DownloadService");
        context.startService(intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        return connection;
    }

    public static void unbindService(ServiceConnection conn) {
        serviceBound = false;
        bindContext.unbindService(conn);
    }

    public static boolean isServiceBound() {
        return serviceBound;
    }

    // ---- tasks ----

    static synchronized void load() {
        if (loaded || storage == null) {
            return;
        }
        loaded = true;
        File file = storage.getRecordFile();
        if (!file.exists()) {
            return;
        }
        try (FileReader reader = new FileReader(file)) {
            List<DownloadTask> list = gson.fromJson(reader, new TypeToken<List<DownloadTask>>() {}.getType());
            if (list != null) {
                for (DownloadTask task : list) {
                    // A task cut off by the end of the process continues only when asked to.
                    if (task.status == STATE_RUNNING || task.status == STATE_WAITING) {
                        task.status = STATE_PAUSED;
                    }
                    tasks.put(task.key, task);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static synchronized void save() {
        if (storage == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(storage.getRecordFile())) {
            gson.toJson(new ArrayList<>(tasks.values()), writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized DownloadTask getTask(String key) {
        load();
        return key == null ? null : tasks.get(key);
    }

    public static DownloadTask findTask(String key) {
        return getTask(key);
    }

    public static boolean hasTask(String key) {
        return getTask(key) != null;
    }

    public static synchronized ArrayList<DownloadTask> getAllTasks() {
        load();
        return new ArrayList<>(tasks.values());
    }

    public static ArrayList<DownloadTask> getTasks() {
        return getAllTasks();
    }

    public static synchronized ArrayList<DownloadTask> getRunningTasks() {
        ArrayList<DownloadTask> list = new ArrayList<>();
        for (String key : running) {
            list.add(tasks.get(key));
        }
        return list;
    }

    static boolean hasState(String key, int state) {
        DownloadTask task = getTask(key);
        return task != null && task.status == state;
    }

    public static boolean isDownloading(String key) {
        return hasState(key, STATE_RUNNING);
    }

    public static boolean isRunning(String key) {
        return isDownloading(key);
    }

    public static boolean isTaskRunning(String key) {
        return isDownloading(key);
    }

    public static boolean isPaused(String key) {
        return hasState(key, STATE_PAUSED);
    }

    /** Waiting to go on: queued, or paused by the user (the magic button's click continues it). */
    public static boolean isWaiting(String key) {
        return hasState(key, STATE_WAITING) || hasState(key, STATE_PAUSED);
    }

    /** True when a finished download of that package is on record. */
    public static synchronized boolean isDownloadedApp(String packageName) {
        load();
        for (DownloadTask task : tasks.values()) {
            if (task.status == STATE_FINISHED && TextUtils.equals(packageName, task.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Queues a download, or continues the one already kept under the request's key. A finished
     * task whose file is still there is left as it is, and its listener is told it is finished. The
     * listener, if given, hears of this task only.
     */
    public static synchronized void submit(DownloadTask request, DownloadStatusListener listener) {
        load();
        if (listener != null) {
            taskListeners.put(request.key, listener);
        }
        DownloadTask task = tasks.get(request.key);
        if (task != null && task.status == STATE_FINISHED && new File(task.filePath).exists()) {
            if (listener != null) {
                final DownloadTask done = task;
                mainHandler.post(() -> listener.onStatusChanged(done, STATE_FINISHED));
            }
            return;
        }
        if (task == null || task.status == STATE_FINISHED) {
            task = gson.fromJson(gson.toJson(request), DownloadTask.class);
            task.rank = System.currentTimeMillis();
            task.downloadedSize = 0;
            tasks.put(task.key, task);
        }
        if (task.status == STATE_RUNNING) {
            return;
        }
        task.downloadUrl = request.downloadUrl;
        task.removedFlag = 0;
        task.errorCode = 0;
        changeState(task, STATE_WAITING);
        schedule();
    }

    public static boolean addTask(DownloadTask request, DownloadStatusListener listener) {
        submit(request, listener);
        return true;
    }

    public static boolean addTaskIfAbsent(DownloadTask request, DownloadStatusListener listener) {
        if (hasTask(request.key)) {
            return false;
        }
        submit(request, listener);
        return true;
    }

    /** Downloads a URL to a given file; the URL is the task's key. */
    public static void download(String url, String filePath, DownloadStatusListener listener) {
        DownloadRequest request = new DownloadRequest();
        request.setFileHash(url);
        request.setDownloadUrl(url);
        request.setFilePath(filePath);
        request.setFileName(new File(filePath).getName());
        submit(request, listener);
    }

    public static boolean startTask(String name, String url, DownloadStatusListener listener) {
        DownloadRequest request = new DownloadRequest();
        request.setFileHash(url);
        request.setDownloadUrl(url);
        request.setAppName(name);
        request.setFilePath(new File(storage.getDownloadDir(), name).getPath());
        return addTaskIfAbsent(request, listener);
    }

    public static synchronized void pause(String key) {
        DownloadTask task = getTask(key);
        if (task != null && (task.status == STATE_RUNNING || task.status == STATE_WAITING)) {
            running.remove(key);
            changeState(task, STATE_PAUSED);
            schedule();
        }
    }

    public static void pauseTask(String key) {
        pause(key);
    }

    /** Continues a paused or failed task from the bytes already downloaded. */
    public static synchronized void resume(String key) {
        DownloadTask task = getTask(key);
        if (task != null && (task.status == STATE_PAUSED || task.status == STATE_FAILED)) {
            task.errorCode = 0;
            changeState(task, STATE_WAITING);
            schedule();
        }
    }

    public static void resumeTask(DownloadTask task, boolean immediately) {
        resume(task.key);
    }

    public static synchronized void stopAll() {
        for (DownloadTask task : getAllTasks()) {
            if (task.status == STATE_RUNNING || task.status == STATE_WAITING) {
                running.remove(task.key);
                changeState(task, STATE_PAUSED);
            }
        }
    }

    /**
     * Stops the task and deletes what it downloaded; with deleteFile also the finished file. The
     * record stays until delete(key).
     */
    public static synchronized void reset(DownloadTask task, boolean deleteFile) {
        running.remove(task.key);
        new File(task.filePath + ".part").delete();
        if (deleteFile) {
            new File(task.filePath).delete();
        }
        task.downloadedSize = 0;
        task.progress = 0;
        changeState(task, STATE_DELETED);
        schedule();
    }

    public static void cancelTask(String key) {
        DownloadTask task = getTask(key);
        if (task != null) {
            reset(task, true);
            delete(key);
        }
    }

    /** Forgets the task's record (its file is left alone). */
    public static synchronized void delete(String key) {
        load();
        tasks.remove(key);
        taskListeners.remove(key);
        save();
    }

    /** Keeps the given task object under its key (DownloadHelper re-stores what submit made). */
    public static synchronized void updateTask(String key, DownloadTask task) {
        if (task != null) {
            tasks.put(key, task);
            save();
        }
    }

    /** Drops records of finished or removed downloads whose file is gone. */
    public static synchronized void cleanCache() {
        for (DownloadTask task : getAllTasks()) {
            if ((task.status == STATE_FINISHED || task.status == STATE_DELETED) && !new File(task.filePath).exists()) {
                tasks.remove(task.key);
            }
        }
        save();
    }

    // ---- running ----

    static synchronized void schedule() {
        for (DownloadTask task : tasks.values()) {
            if (running.size() >= maxTasks) {
                break;
            }
            if (task.status == STATE_WAITING) {
                final DownloadTask t = task;
                task.worker = new Thread(() -> run(t), "download-" + task.key);
                running.add(task.key);
                changeState(task, STATE_RUNNING);
                task.worker.start();
            }
        }
        if (callback != null) {
            int waiting = 0;
            for (DownloadTask task : tasks.values()) {
                waiting += task.status == STATE_WAITING ? 1 : 0;
            }
            callback.onDownloadEvent(running.size(), waiting, notificationIcon);
        }
    }

    /** Runs on the task's own thread until the file is complete, the task stops, or it fails. */
    static void run(DownloadTask task) {
        int attempts = 0;
        int error;
        do {
            error = fetch(task);
            attempts++;
        } while (error == ERROR_NETWORK && attempts <= retryCount && isCurrentRun(task));
        synchronized (DownloadManager.class) {
            if (task.worker != Thread.currentThread()) {
                return;
            }
            running.remove(task.key);
            if (task.status == STATE_RUNNING) {
                if (error == 0) {
                    task.progress = 100;
                    changeState(task, STATE_FINISHED);
                } else {
                    task.errorCode = error;
                    changeState(task, STATE_FAILED);
                    notifyFailed(task, error);
                }
            }
            schedule();
        }
    }

    /** One HTTP attempt; returns 0 once the file is complete, else an ERROR_* code. */
    static int fetch(DownloadTask task) {
        if (TextUtils.isEmpty(task.downloadUrl)) {
            return ERROR_NO_URL;
        }
        File target = new File(task.filePath);
        File part = new File(task.filePath + ".part");
        part.getParentFile().mkdirs();
        long done = part.length();
        Request.Builder builder = new Request.Builder().url(task.downloadUrl);
        if (done > 0) {
            builder.header("Range", "bytes=" + done + "-");
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                return ERROR_HTTP;
            }
            // A server that ignores the range sends the whole file again.
            if (response.code() != 206) {
                done = 0;
            }
            ResponseBody body = response.body();
            if (body.contentLength() > 0) {
                task.size = done + body.contentLength();
            }
            task.downloadedSize = done;
            long start = SystemClock.elapsedRealtime();
            long tick = start;
            long tickBytes = done;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, done > 0)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (!isCurrentRun(task)) {
                        return 0;
                    }
                    out.write(buffer, 0, n);
                    task.downloadedSize += n;
                    long now = SystemClock.elapsedRealtime();
                    if (now - tick >= 500) {
                        DownloadTask.SpeedInfo speed = task.getSpeedInfo();
                        speed.speedKb = (int) ((task.downloadedSize - tickBytes) * 1000 / (now - tick) / 1024);
                        speed.downloadTime += now - tick;
                        tick = now;
                        tickBytes = task.downloadedSize;
                        task.progress = task.size > 0 ? (int) (task.downloadedSize * 100 / task.size) : 0;
                        notifyStatus(task, STATE_RUNNING);
                    }
                }
            }
            if (!isCurrentRun(task)) {
                return 0;
            }
            if (task.size <= 0) {
                task.size = task.downloadedSize;
            }
            target.delete();
            return part.renameTo(target) ? 0 : ERROR_NETWORK;
        } catch (IOException e) {
            if (debug && logger != null) {
                logger.log("download", task.key + " " + e);
            }
            return ERROR_NETWORK;
        }
    }

    /** True while the task runs on the calling thread (not paused, removed, or continued on another). */
    static boolean isCurrentRun(DownloadTask task) {
        return task.status == STATE_RUNNING && task.worker == Thread.currentThread();
    }

    static synchronized void changeState(DownloadTask task, int state) {
        task.status = state;
        save();
        notifyStatus(task, state);
    }

    static void notifyStatus(final DownloadTask task, final int state) {
        mainHandler.post(() -> {
            DownloadStatusListener own = taskListeners.get(task.key);
            if (own != null) {
                own.onStatusChanged(task, state);
            }
            for (DownloadStatusListener listener : listeners) {
                listener.onStatusChanged(task, state);
            }
        });
    }

    static void notifyFailed(final DownloadTask task, final int error) {
        mainHandler.post(() -> {
            DownloadStatusListener own = taskListeners.get(task.key);
            if (own != null) {
                own.onDownloadFailed(task, error);
            }
            for (DownloadStatusListener listener : listeners) {
                listener.onDownloadFailed(task, error);
            }
        });
    }
}
