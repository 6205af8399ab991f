/*
 * Shows a message as a toast with the given context, briefly through show or longer through
 * showLong, and each call makes a new toast.
 */
package com.raldetor.luping.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts.
 */
public class Tt {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
