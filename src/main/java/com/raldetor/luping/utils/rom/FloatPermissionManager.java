package com.raldetor.luping.utils.rom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The permission to draw over other apps, which the float ball and the camera bubble need.
 */
public class FloatPermissionManager {
    public boolean checkPermission(Context context) {
        // Before Android 6.0 the permission comes with installation, so it always counts as
        // granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public void applyPermission(Context context) {
        // The package URI opens this app's own entry. The answer is not reported back, so check
        // again on return.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        // Needed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
