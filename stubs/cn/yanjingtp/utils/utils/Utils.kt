// Stands in for the top-level helpers of the personal utility library cn.yanjingtp.utils (no registry
// serves it), in both forms the app calls (plain function and extension): toasts, string resources,
// logging, sizes, view capture, file copy, text colour.
package cn.yanjingtp.utils.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.io.File

private const val TAG = "logE"

fun show(message: String?, context: Context) = ToastUtil.show(context, message)

@JvmName("showExt")
fun String.show(context: Context) = ToastUtil.show(context, this)

fun showLong(message: String?, context: Context) = ToastUtil.showLong(context, message)

@JvmName("showLongExt")
fun String.showLong(context: Context) = ToastUtil.showLong(context, this)

fun getString(resId: Int, context: Context): String = context.getString(resId)

@JvmName("getStringExt")
fun Int.getString(context: Context): String = context.getString(this)

fun logE(message: Any?) {
    Log.e(TAG, message.toString())
}

fun String.logE() = logE(this as Any?)

fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

/** The label of the installed app with the given package name. */
fun getAppName(context: Context, packageName: String): String {
    val pm = context.packageManager
    return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
}

/** The view drawn into a bitmap of its size, or null while it has no size yet. */
fun getBitmapByView(view: View): Bitmap? {
    if (view.width == 0 || view.height == 0) return null
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap
}

/** Copies the file, replacing the target and creating its folders; false when it cannot. */
fun copyFile(oldPath: String, newPath: String): Boolean =
    runCatching { File(oldPath).copyTo(File(newPath), true) }.isSuccess

@JvmName("copyFileExt")
fun String.copyFile(newPath: String): Boolean = copyFile(this, newPath)

fun TextView.textColor(@ColorRes color: Int) = setTextColor(ContextCompat.getColor(context, color))
