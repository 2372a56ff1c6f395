/*
 * Finds the current process's name: on Android P and later it asks Application directly. Before
 * that it scans the running processes for this pid, and falls back to the package name when none
 * matches or the list is unavailable.
 */
package app.price;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/** The name of the process the code runs in (the package name, or "package:suffix"). */
public class ProcessUtils {

    public static String getProcessName(Application application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return application.getPackageName();
    }
}
