/*
 * Finds the name of the running process and tells whether it is the main one, whose name equals
 * the package name. getProcessNameSafe tries three sources in turn: the Application API on API
 * 28+, a reflective ActivityThread call, then a pid scan of running processes. It moves on
 * whenever a source returns empty.
 */
package com.gallalor.common.app;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class ProcessUtils {

    /**
     * Scans the running app processes for the entry whose pid matches this process. Returns an
     * empty string when none matches.
     */
    public static String getProcessNameByPid(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    public static String getCurrentProcessName() {
        // Application.getProcessName exists only from API 28, so older versions get an empty
        // string and fall through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return "";
    }

    public static String getProcessNameSafe(Context context) {
        String ret = getCurrentProcessName();
        if (TextUtils.isEmpty(ret)) {
            ret = getProcessNameByReflection();
        }
        if (TextUtils.isEmpty(ret)) {
            return getProcessNameByPid(context);
        }
        return ret;
    }

    /**
     * If every lookup comes back empty, the comparison is false and the caller is treated as not
     * the main process.
     */
    public static boolean isMainProcess(Context context) {
        String packageName = context.getPackageName();
        String processName = getProcessNameSafe(context);
        return packageName.equals(processName);
    }

    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    public static String getProcessNameByReflection() {
        String processName = "";
        try {
            // Passing false loads the class without running its static initialiser.
            Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method declaredMethod = activityThread.getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable throwable) {
        }
        return processName;
    }
}
