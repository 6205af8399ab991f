package com.raldetor.luping.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.raldetor.luping.AppImpl;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The app's folders (each path ends with a separator) and file moves.
 */
public class FileUtils {
    /** Recordings; the Files tab lists what is saved here. */
    public static String getScreenRecordFile() {
        return dir(AppImpl.getInstance().getExternalFilesDir("record"));
    }

    public static String getScreenshotFile() {
        return dir(AppImpl.getInstance().getExternalFilesDir("screenshot"));
    }

    /** Working files of the edit screens. */
    public static String getCacheFile() {
        return dir(new File(AppImpl.getInstance().getExternalCacheDir(), "edit"));
    }

    /** Where videos are exported to. */
    public static String getRootFile() {
        return dir(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "luping"));
    }

    /**
     * Every folder path ends with a separator, so callers append a file name directly, as in
     * ".../edit/" + "<time>.mp4".
     */
    private static String dir(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** Copies src to dst; true when every byte was written. */
    public static boolean getMoveFile(Context context, String src, String dst) {
        return Utils.copyFile(context, src, dst);
    }

    /** Deletes the folder and everything in it. */
    public static boolean deleteDirectory(String path) {
        File dir = new File(path);
        // listFiles is null for a non-folder or an unreadable folder; then only the final delete
        // runs.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file.getAbsolutePath());
                } else {
                    file.delete();
                }
            }
        }
        // False when the folder could not go, for example because something inside was left.
        return dir.delete();
    }

    /** Writes an ffmpeg concat list of the videos; returns its path, or "" when it cannot be written. */
    public static String createInputFile(Context context, String[] paths) {
        // The same input.txt is reused and overwritten on each call.
        File file = new File(getCacheFile(), "input.txt");
        try (FileWriter writer = new FileWriter(file)) {
            for (String path : paths) {
                // A quote in a path is closed, escaped and reopened, so "a'b.mp4" is written as
                // file 'a'\''b.mp4'.
                writer.write("file '" + path.replace("'", "'\\''") + "'\n");
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Makes the video known to the gallery. */
    public static void saveVideo(Context context, File file) {
        // No callback; the scan finishes in the background.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"video/mp4"}, null);
    }
}
