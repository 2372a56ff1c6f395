package com.cylara.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The cloud client's background threads (a cached pool), so blocking requests leave the caller's thread. */
public final class ThreadExecutor {

    private static final ThreadExecutor INSTANCE = new ThreadExecutor();

    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static ThreadExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }
}
