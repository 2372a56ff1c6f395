/*
 * Runs background jobs on a shared pool of five threads through AsyncTask and delivers results on
 * the main thread. A result is dropped when the Activity on top at start has died and was on the
 * starting call stack. Plain Runnables can go straight to the pool or be posted to the main
 * looper.
 */
package app.popup;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import lifecycle.ActivityStack;
import app.price.ActivityUtils;

public class TaskRunner {

    /**
     * Shared by runInBackground and postTask, so at most five of their jobs run at once.
     */
    public static Executor threadPool = Executors.newFixedThreadPool(5);

    public static <T> void runInBackground(BackgroundJob<T> job, ResultCallback<T> callback) {
        AsyncTask<BackgroundJob<T>, Integer, T> task = new AsyncTask<BackgroundJob<T>, Integer, T>() {
            public Activity activity;

            public StackTraceElement[] stackTrace;

            @Override
            public void onPreExecute() {
                // Runs on the thread calling executeOnExecutor, before the job starts, so both
                // values describe the caller.
                stackTrace = Thread.currentThread().getStackTrace();
                activity = ActivityStack.getInstance().getTopActivity();
            }

            @Override
            public T doInBackground(BackgroundJob<T>[] jobs) {
                if (jobs != null && jobs.length > 0) {
                    // Only the first job runs; without one, the callback receives null.
                    return jobs[0].call();
                }
                return null;
            }

            @Override
            public void onPostExecute(T result) {
                // A dead Activity whose classes were not on the starting stack still gets the
                // result.
                if (activity != null && !ActivityUtils.isActivityAlive(activity)) {
                    if (stackContainsActivity(activity)) {
                        return;
                    }
                }
                if (callback != null) {
                    callback.onResult(result);
                }
            }

            public final boolean stackContainsActivity(Activity activity) {
                if (stackTrace != null && activity != null) {
                    for (StackTraceElement element : stackTrace) {
                        // contains matches inner classes too: with MainActivity captured, a frame
                        // from MainActivity$1 counts.
                        if (element.getClassName().contains(activity.getClass().getName())) {
                            return true;
                        }
                    }
                }
                return false;
            }
        };
        task.executeOnExecutor(threadPool, job);
    }

    public static void postTask(Runnable command) {
        threadPool.execute(command);
    }

    /**
     * Runs command later on the main thread, after the work already queued there (UI steps the
     * main shell defers until its current step has finished).
     */
    public static void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }

    public static abstract class BackgroundJob<T> {
        public abstract T call();
    }

    public static abstract class ResultCallback<T> {
        public abstract void onResult(T result);
    }

}
