package com.cylara.utils;

/** The shell reader's runner: StreamSdkQ() is the one instance, StreamSdkQ(task) runs a task on a background thread. */
public final class StreamSdkO {

    private static final StreamSdkO INSTANCE = new StreamSdkO();

    public static StreamSdkO StreamSdkQ() {
        return INSTANCE;
    }

    public void StreamSdkQ(Runnable task) {
        ThreadExecutor.getInstance().execute(task);
    }
}
