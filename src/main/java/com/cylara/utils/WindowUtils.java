/*
 * Reads display sizes from the system window manager service, which is looked up once and then
 * called by method name. The service proxy and the physical size are static fields of Holder,
 * computed on first use. The physical size comes from parsing the output of the wm size command
 * and falls back to the initial display size. Failures are logged or printed and become null
 * instead of exceptions.
 */
package com.cylara.utils;

import android.graphics.Point;
import android.os.IBinder;

/**
 * 窗口与显示尺寸工具类。
 * <p>
 * 通过反射访问系统 IWindowManager 服务，获取各种显示尺寸信息：
 * <ul>
 *   <li>{@link #getInitialDisplaySize()} —— 初始显示尺寸</li>
 *   <li>{@link #getBaseDisplaySize()} —— 基准显示尺寸</li>
 *   <li>{@link #getPhysicalSize()} —— 物理屏幕尺寸（通过懒加载缓存）</li>
 *   <li>{@link #getWindowManager()} —— 系统 WindowManager 代理对象</li>
 * </ul>
 * </p>
 */
public final class WindowUtils {

    private static final int DEFAULT_DISPLAY = 0;

    /**
     * The method returns the Point it passed in after the call for display 0 has filled it. Any
     * Throwable is logged and yields null.
     */
    public static Point getInitialDisplaySize(){
        try {
            Point size = new Point();
            Object wm = WindowUtils.getWindowManager();
            StreamSdkA.StreamSdkQ(wm, "getInitialDisplaySize", DEFAULT_DISPLAY, size);
            return size;

        } catch (Throwable t) {
            Log.error("IWindowManager", t.toString());
            t.printStackTrace();
        }
        return null;
    }
    /**
     * Works like getInitialDisplaySize, but asks for the base size of display 0.
     */
    public static Point getBaseDisplaySize(){
        try {
            Point size = new Point();
            Object wm = WindowUtils.getWindowManager();
            StreamSdkA.StreamSdkQ(wm, "getBaseDisplaySize", DEFAULT_DISPLAY, size);
            return size;

        } catch (Throwable t) {
            Log.error("IWindowManager", t.toString());
            t.printStackTrace();
        }
        return null;
    }
    /** 获取物理屏幕尺寸（包括虚拟导航栏、状态栏等所有硬件像素区域）。
     * 采用懒加载 + 单次持有模式：首次访问 Holder 类时执行静态初始化并缓存结果。 */
    public static Point getPhysicalSize() { return Holder.getSize(); }
    /** 获取系统 IWindowManager 服务的代理对象。 */
    public static Object getWindowManager() { return Holder.getWindowManager(); }

    public static class Holder {
            /**
             * This field must stay above size. readPhysicalSize can fall back to
             * getInitialDisplaySize, which reads this field while Holder is still initializing,
             * and a field set later would still be null at that point.
             */
            public static final Object windowManager = fetchWindowManager();
            public static final Point size = readPhysicalSize();

            public static Point readPhysicalSize() {
                try {
                    // "wm size" 输出：
                    // Physical size: 1080x2160
                    // Override size: 1080x2226
                    String   out = StreamSdkP.StreamSdkQ(new String[]{"wm", "size"}, 128),  lines[] = out.split("\n");

                    for(String line:lines){
                        // The check matches either case of the leading P. For "Physical size:
                        // 1080x2160", the text after the colon splits on x into " 1080" and
                        // "2160", which trim to Point(1080, 2160).
                        if(line.contains("hysical")){
                            String[] dimensions = line.split(":")[1].split("x");
                            return new Point(Integer.valueOf(dimensions[0].trim(), 10), Integer.valueOf(dimensions[1].trim(), 10));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This is reached when no line matches or parsing throws, and it may itself return
                // null.
                return getInitialDisplaySize();

            }

            /**
             * Any Throwable while resolving the class, the "window" service or asInterface is
             * printed, and the method returns null.
             */
            public static Object fetchWindowManager() {
                try {
                   // IWindowManager.Stub.asInterface(ServiceManager.checkService("window"))
                    Class<?> iWindowManagerStub;
                    iWindowManagerStub = StreamSdkA.StreamSdkQ("android.view.IWindowManager$Stub");
                    IBinder binder = (IBinder) StreamSdkA.StreamSdkQ(StreamSdkA.StreamSdkQ("android.os.ServiceManager"), "checkService", new Object[]{"window"});
                    return StreamSdkA.StreamSdkQ(iWindowManagerStub, "asInterface", new Object[]{binder});
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                return null;
            }
            public static Object getWindowManager() { return windowManager; }
            public static Point getSize() { return size; }
    }
}
