/*
 * Top-level Android helpers, exposed to Java callers as the class Utils, for the clipboard,
 * opening a chat app by intent, app version and device identifiers, background downloads, file and
 * directory work, listing audio from MediaStore, capturing and Base64-encoding bitmaps, screen
 * metrics, and exporting a script as text, Word or PDF. The functions keep no shared state; each
 * works only from its Context, path or bean arguments. The download helpers start a new thread and
 * report back through listener callbacks, one of them through a LiveData it returns at once. The
 * three export functions write into the app's external cache directory, named after the script
 * title, and return the file's absolute path.
 */
@file:JvmName("Utils")

package com.raldetor.luping.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.MutableLiveData

import cn.hutool.core.io.FileUtil
import cn.yanjingtp.utils.utils.logE
import cn.yanjingtp.utils.utils.ToastUtil

import com.raldetor.luping.bean.AudioBean
import com.raldetor.luping.bean.ScriptBean2
import android.graphics.pdf.PdfDocument
import android.text.TextPaint
import org.apache.poi.xwpf.usermodel.XWPFDocument

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.util.UUID

/**
 * Description: 复制内容到粘贴板
 *
 *
 * @param context
 * @param content
 */
fun copyContentToClipboard(context: Context, content: String?) {
    val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip is plain text under a fixed label; the toast is shown right after setPrimaryClip
    // returns.
    cmb.setPrimaryClip(ClipData.newPlainText("Label", content))
    ToastUtil.show(context, "复制成功")
}

/**
 * Description: 调用QQ
 *
 * @param context
 * @param qq
 */
fun goQQ(context: Context, qq: String) {
    // The installed-package check runs first, so a device without either client gets a toast and
    // no intent is built.
    if (isQQClientAvailable(context)) {
        val qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=$qq"
        val uri = Uri.parse(qqUrl)
        val it = Intent(Intent.ACTION_VIEW, uri)
        // Starting only when some activity resolves the URI avoids an ActivityNotFoundException
        // from startActivity.
        if (isValidIntent(context, it)) {
            context.startActivity(it)
        }
    } else {
        ToastUtil.show(context, "请先安装QQ")
    }
}

/**
 * Scans every installed package and returns true on the first name matching either of the two
 * package names, ignoring case.
 */
fun isQQClientAvailable(context: Context): Boolean {
    val installedPackages = context.packageManager.getInstalledPackages(0)
    for (it in installedPackages) {
        val packageName = it.packageName
        if (packageName.equals("com.tencent.qqlite", true) || packageName.equals("com.tencent.mobileqq", true)) {
            return true
        }
    }
    return false
}

fun isValidIntent(context: Context, intent: Intent?): Boolean {
    val packageManager = context.packageManager
    val list = packageManager.queryIntentActivities(intent!!, 0)
    // True when at least one installed activity can handle the intent.
    return list.isNotEmpty()
}

/**
 * Returns an empty string if the package lookup fails, so callers get "" rather than an exception.
 */
fun getVerName(context: Context): String {
    var verName = ""
    try {
        val packageName = context.packageName
        verName = context.packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return verName
}

/**
 * Returns 0 if the package lookup fails.
 */
fun getVerCode(context: Context): Int {
    var verCode = 0
    try {
        val packageName = context.packageName
        verCode = context.packageManager.getPackageInfo(packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return verCode
}

fun getBarHeight(context: Context): Int {
    // Looks up the platform's own status bar dimension by name; a result of 0 means it was not
    // found, and the function then returns 0 height.
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    //根据资源ID获取响应的尺寸值
    return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
}

/**
 * Builds a stable ID from ANDROID_ID when it is usable, falling back to a hardware-derived UUID
 * and, last of all, a random one.
 */
fun getUniqueID(context: Context): String {
    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    var uniqueId: String? = null
    // An empty ANDROID_ID, or one equal to this fixed value, skips hashing and goes to the
    // fallback.
    if (!TextUtils.isEmpty(androidId) && "9774d56d682e549c" != androidId) {
        try {
            val utf8: Charset = Charsets.UTF_8
            val bytes = androidId.toByteArray(utf8)
            // nameUUIDFromBytes is deterministic, so the same ANDROID_ID gives the same UUID on
            // every call.
            val uuid = UUID.nameUUIDFromBytes(bytes)
            uniqueId = uuid.toString()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }
    if (TextUtils.isEmpty(uniqueId)) {
        uniqueId = getUUID()
    }
    return if (!TextUtils.isEmpty(uniqueId)) uniqueId!! else (UUID.randomUUID().toString())
}

/**
 * Combines a digit string from Build fields with the serial number into one UUID; the first half
 * comes from the digit string's hash, the second from the serial's.
 */
private fun getUUID(): String {
    // Each of the 13 Build fields adds one digit, its length mod 10, after the "35" prefix; for
    // example a BOARD of "msm8998" has length 7 and adds "7".
    val id =
            35.toString() + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10

    try {
        // getSerial is used from API 26 (O) on; older releases read the SERIAL field.
        val serial = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Build.getSerial()
        } else {
            Build.SERIAL
        }
        val uuid = java.util.UUID(id.hashCode().toLong(), serial.hashCode().toLong())
        return uuid.toString()
    } catch (exception: Exception) {
        // Any exception from reading the serial falls back to the hash of the literal text
        // "serial" for the second half.
        return java.util.UUID(id.hashCode().toLong(), "serial".hashCode().toLong()).toString()
    }

}

/**
 * Joins manufacturer, model and brand with two spaces; on an exception it returns whatever was
 * appended so far.
 */
fun getDeviceName(): String {
    val deviceName = StringBuilder()
    try {
        deviceName.append(Build.MANUFACTURER)
        deviceName.append("  ")
        deviceName.append(Build.MODEL)
        deviceName.append("  ")
        deviceName.append(Build.BRAND)
    } catch (e: Exception) {
        ELog.e("设备ID获取失败")
    }
    return deviceName.toString()
}

fun downLoadVideo(context: Context?, url: String?, name: String?) {
    // The download runs on a new thread, and the function returns before it starts.
    Thread {
        AndroidDownloadManager(context,
                url,
                name,
                "/sdcard/DCIM")
                .setListener(object : AndroidDownloadManagerListener {

                    override fun onPrepare() {
                        Log.d("downloadVideo", "onPrepare")
                    }

                    // Only on success is the downloaded file handed on to the media saver; failure
                    // shows a toast.
                    override fun onSuccess(path: String) {
                        FileUtils.saveVideo(context, File(path))
                    }

                    override fun onFailed(throwable: Throwable) {
                        ToastUtil.show(context, "视频下载失败，请重新下载！")
                    }
                })
                .download()

    }.start()
}

/**
 * The returned LiveData is empty at first and gets the downloaded path only when onSuccess runs;
 * on failure the message is just logged and the value is never set.
 */
fun downLoadToPath(context: Context?, url: String?, name: String?): MutableLiveData<String> {
    val data = MutableLiveData<String>()
    Thread {
        AndroidDownloadManager(context,
                url,
                "/sdcard/Music")
                .setListener(object : AndroidDownloadManagerListener {

                    override fun onPrepare() {
                        Log.d("downloadVideo", "onPrepare")
                    }

                    override fun onSuccess(path: String) {
                        data.value = path
                    }

                    override fun onFailed(throwable: Throwable) {
                        logE(throwable.message)
                    }
                })
                .download()

    }.start()
    return data;
}

fun hideKeyBoard(activity: Activity) {
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(activity.window.peekDecorView().windowToken, 0)
}

/**
 * 创建目录
 *
 * @param dirPath 目录路径
 * @return 1 已存在，0 创建成功，-1 创建失败
 */
fun createDir(dirPath: String): Int {
    // Returns 1 if the path already exists, 0 if mkdirs created it along with any missing parents,
    // and -1 if mkdirs failed.
    var dirPath = dirPath
    //目录存在返回1，否则新建
    val desDir = File(dirPath)
    if (desDir.exists()) {
        return 1
    }
    //判断文件名是否以/结尾，没有则加上
    if (!dirPath.endsWith(File.separator)) {
        dirPath += File.separator
    }
    //创建目录
    val created = desDir.mkdirs()
    return if (created) {
        0
    } else {
        -1
    }
}

fun delFile(path: String?) {
    // Deletion is delegated to hutool's FileUtil.
    FileUtil.del(path)
}

fun isExists(path: String?): Boolean {
    val desDir = File(path)
    return desDir.exists()
}

//获取所有音频
fun getAudioList(context: Context, vararg args: String): List<AudioBean> {

    // Audio is queried from external storage, newest first by DATE_ADDED; an exception stops the
    // loop and returns the rows gathered so far.
    val dataList: MutableList<AudioBean> = mutableListOf()
    try {
        val cursor = context.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Audio.Media.DATE_ADDED + " desc")
        while (cursor!!.moveToNext()) {
            val path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
            // Each row is read through its DATA file path, and getAudioData adds it to the list
            // only if that file still exists.
            getAudioData(dataList, cursor, path)
        }
        cursor.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return dataList;
}

/**
 * Turns one cursor row into an AudioBean and appends it, skipping rows whose file is gone.
 */
private fun getAudioData(dataList: MutableList<AudioBean>, cursor: Cursor, path: String) {
    //判断该文件是否存在
    if (isExists(path)) {
        val fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME))
        val time = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED))
        // DURATION is in milliseconds; for example 3725000 ms gives 3725 s, then h = 01, m = 3725
        // % 3600 / 60 = 02 and s = 05, shown as "01:02:05".
        val totalSecond = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)) / 1000
        val h = DecimalFormat("00").format(totalSecond / 3600)
        val m = DecimalFormat("00").format(totalSecond % 3600 / 60)
        val s = DecimalFormat("00").format(totalSecond % 60)
        // DATE_ADDED is stored in seconds, so it is multiplied by 1000 before being formatted.
        val audioEntity = AudioBean(fileName, TimeUtils.getTime(time * 1000), "$h:$m:$s", path)
        dataList.add(audioEntity)
    }
}

/**
 * Width and height default to the view's current size, so the view must already be laid out;
 * createBitmap rejects a zero width or height.
 */
fun getBitmapByView(v: View, width: Int = v.width, height: Int = v.height): Bitmap {
    val screenShot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(screenShot)
    v.draw(canvas)
    return screenShot
}

fun saveBitmapToPath(context: Context, bitmap: Bitmap, name: String, type: String?): File {
    // The PNG goes into the app's external files directory for the given type, replacing any file
    // with the same name.
    val path = context.getExternalFilesDir(type).toString() + "/" + name + ".png"
    val file = File(path)
    var out: FileOutputStream? = null
    // Errors are only printed; the File is returned either way.
    try {
        out = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        try {
            out?.flush()
            out?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
    return file
}

/**
 * Returns null when the text is not valid Base64 or the bytes are not a decodable image.
 */
fun stringToBitmap(string: String): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        val bitmapArray: ByteArray
        bitmapArray = Base64.decode(string, Base64.DEFAULT)
        bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return bitmap
}

fun bitmapToString(bitmap: Bitmap): String {
    val bStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream)
    val bytes = bStream.toByteArray()
    // DEFAULT flags break the output into lines, and stringToBitmap decodes it with the same
    // flags.
    return Base64.encodeToString(bytes, Base64.DEFAULT)
}

/**
 * 复制单个文件
 *
 * @param oldPathName String 原文件路径 如：/sdcard/data/test.txt
 * @param newPathName String 复制后路径 如：/sdcard/data1/test.txt
 * @return true if and only if the file was copied;
 */
fun copyFile(context: Context, oldPathName: String, newPathName: String): Boolean {
    // Returns false if the source is missing, not a regular file or unreadable, or if any I/O step
    // throws; true only after every byte has been written.
    try {
        val oldFile = File(oldPathName)
        if (!oldFile.exists()) {
            logE("copyFile:  oldFile not exist.");
            return false
        }
        if (!oldFile.isFile) {
            logE("copyFile:  oldFile not file.");
            return false
        }
        if (!oldFile.canRead()) {
            logE("copyFile:  oldFile cannot read.");
            return false
        }

        // Missing parent directories of the target are created first, so FileOutputStream can open
        // the new path.
        if (!File(File(newPathName).parent).exists()) {
            File(File(newPathName).parent).mkdirs()
        }
        val fileInputStream = FileInputStream(oldPathName)     //读入原文件
        val fileOutputStream = FileOutputStream(newPathName)
        // Copies in 1 KB chunks until read returns -1; each write uses only the byteRead bytes
        // actually filled.
        val buffer = ByteArray(1024)
        var byteRead = 0
        do {
            byteRead = fileInputStream.read(buffer)
            if (-1 == byteRead) {
                break
            }
            fileOutputStream.write(buffer, 0, byteRead)
        } while (true)
        fileInputStream.close()
        fileOutputStream.flush();
        fileOutputStream.close()
        return true
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return false

}

/**
 * Same chunked copy as copyFile, with the source opened from the app's assets by name; a missing
 * asset throws and returns false.
 */
fun copyFileFromAssets(context: Context, name: String, newPathName: String): Boolean {
    try {

        if (!File(File(newPathName).parent).exists()) {
            File(File(newPathName).parent).mkdirs()
        }
        val fileInputStream = context.assets.open(name)     //读入原文件
        val fileOutputStream = FileOutputStream(newPathName)
        val buffer = ByteArray(1024)
        var byteRead = 0
        do {
            byteRead = fileInputStream.read(buffer)
            if (-1 == byteRead) {
                break
            }
            fileOutputStream.write(buffer, 0, byteRead)
        } while (true)
        fileInputStream.close()
        fileOutputStream.flush();
        fileOutputStream.close()
        return true
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return false

}

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

/**
 * Adding 0.5 rounds to the nearest pixel; for example 10 dp at density 2.75 gives 27.5 + 0.5 = 28
 * px.
 */
fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * The reverse of dp2px without rounding, so the result may be fractional.
 */
fun px2dp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density

/**
 * Writes the script as a .txt file in the cache folder and returns its path.
 */
fun saveWordToText(context: Context, bean: ScriptBean2): String {
    // The title is used as the file name as it stands, and an existing file with that name is
    // overwritten.
    val file = File(context.externalCacheDir, "${bean.title}.txt")
    file.writeText(bean.content)
    return file.absolutePath
}

/**
 * Writes the script as a Word (.docx) file, title first, and returns its path.
 */
fun saveWordToWord(context: Context, bean: ScriptBean2): String {
    val file = File(context.externalCacheDir, "${bean.title}.docx")
    // The use block closes the document after it has been written out.
    XWPFDocument().use { doc ->
        doc.createParagraph().createRun().apply { isBold = true; setText(bean.title) }
        // Every line of the content becomes its own paragraph after the bold title paragraph.
        bean.content.split("\n").forEach { doc.createParagraph().createRun().setText(it) }
        FileOutputStream(file).use { doc.write(it) }
    }
    return file.absolutePath
}

/**
 * Writes the script as a PDF of A4 pages, title first, and returns its path.
 */
fun saveWordToPdf(context: Context, bean: ScriptBean2): String {
    val file = File(context.externalCacheDir, "${bean.title}.pdf")
    val paint = TextPaint().apply { textSize = 14f }
    val document = PdfDocument()
    // The title counts as the first line, so it fills one of the 48 slots on page 1.
    val lines = listOf(bean.title) + bean.content.split("\n")
    // 48 lines per 595 × 842 point page; for example a title plus 100 content lines is 101 lines,
    // giving pages of 48, 48 and 5.
    lines.chunked(48).forEachIndexed { index, pageLines ->
        val page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, index + 1).create())
        // Lines start 60 points from the top and move 15 points each, so the 48th sits at 60 + 47
        // × 15 = 765; text is not wrapped, so a long line runs off the right edge.
        pageLines.forEachIndexed { i, line -> page.canvas.drawText(line, 40f, 60f + i * 15f, paint) }
        document.finishPage(page)
    }
    // The document is written out before close, since its pages cannot be written after close.
    FileOutputStream(file).use { document.writeTo(it) }
    document.close()
    return file.absolutePath
}
