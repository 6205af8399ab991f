package com.raldetor.luping.utils;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Sizes of the screen's parts.
 */
public class DeviceUtil {
    /** Height of the window's visible area below the status bar. */
    public static int getContentHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Before the window has a frame, the height is 0, so the full display height is used
        // instead.
        return rect.height() > 0 ? rect.height() : activity.getResources().getDisplayMetrics().heightPixels;
    }
}
