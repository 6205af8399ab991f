package com.raldetor.luping.utils;

import android.util.Log;

/**
 * Error log of the app.
 */
public class ELog {
    private static final String TAG = "luping";

    public static void e(String msg) {
        // String.valueOf turns a null message into "null" instead of throwing.
        Log.e(TAG, String.valueOf(msg));
    }
}
