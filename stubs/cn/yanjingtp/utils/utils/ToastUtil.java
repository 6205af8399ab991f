// Stands in for ToastUtil of the personal utility library cn.yanjingtp.utils (no registry serves it):
// short and long toasts.
package cn.yanjingtp.utils.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
