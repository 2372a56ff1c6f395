package com.cylara.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

/** Process helpers: a process's pid, and a command's standard output. */
public final class StreamSdkP {

    /** The pid of a started process (Android's process class keeps it in a "pid" field), or -1. */
    public static int StreamSdkQ(Process process) {
        try {
            Field pid = process.getClass().getDeclaredField("pid");
            pid.setAccessible(true);
            return pid.getInt(process);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Runs the command and returns its standard output as text, read bufferSize bytes at a time;
     * the command's failure to start is thrown.
     */
    public static String StreamSdkQ(String[] command, int bufferSize) throws Exception {
        Process process = Runtime.getRuntime().exec(command);
        InputStream in = process.getInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[bufferSize];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            process.waitFor();
            return out.toString("UTF-8");
        } finally {
            StreamSdkT.StreamSdkQ(in);
            process.destroy();
        }
    }
}
