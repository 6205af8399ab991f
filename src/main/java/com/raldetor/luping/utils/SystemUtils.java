/*
 * Checks whether the app's process is at foreground importance by scanning the running processes
 * for the one named after the package, and brings an activity to the front with an intent. The two
 * methods are independent: isRunForeground always uses the application instance, while
 * runForeground uses whatever context is passed in.
 */
package com.raldetor.luping.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.raldetor.luping.AppImpl;

import java.util.List;

/**
 * Whether the app is in front, and bringing it there.
 */
public class SystemUtils {
    public static boolean isRunForeground() {
        ActivityManager am = (ActivityManager) AppImpl.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that is treated as not in front.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly as the package counts, so other processes of the app
            // (named with a ':suffix') never match.
            if (process.processName.equals(AppImpl.getInstance().getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static void runForeground(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        // NEW_TASK lets a non-activity context start it, and REORDER_TO_FRONT moves an existing
        // instance to the top of its task instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }
}
