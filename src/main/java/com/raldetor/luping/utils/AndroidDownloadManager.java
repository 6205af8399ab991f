/*
 * Downloads a file with a blocking call through the app's shared HTTP client and streams the body
 * to dirPath/name. onPrepare runs on the calling thread. The result, either the absolute path or
 * the exception, is posted to the main looper. Any error, including a non-success HTTP status,
 * ends in onFailed.
 */
package com.raldetor.luping.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.raldetor.luping.base.NetWorkApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into a folder (under the given name, or the last segment of its address) on
 * the calling thread, and reports the saved path.
 */
public class AndroidDownloadManager {
    private final String url;
    private final String name;
    private final String dirPath;
    private AndroidDownloadManagerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AndroidDownloadManager(Context context, String url, String name, String dirPath) {
        this.url = url;
        // An empty or null name falls back to the last path segment of the URL, so a URL ending in
        // "/clip.mp4" saves as clip.mp4.
        this.name = TextUtils.isEmpty(name) ? Uri.parse(String.valueOf(url)).getLastPathSegment() : name;
        this.dirPath = dirPath;
    }

    public AndroidDownloadManager(Context context, String url, String dirPath) {
        this(context, url, null, dirPath);
    }

    public AndroidDownloadManager setListener(AndroidDownloadManagerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * This call does blocking network and file I/O, so it must be made off the main thread.
     */
    public void download() {
        if (listener != null) {
            listener.onPrepare();
        }
        File file = new File(dirPath, name);
        try (Response response = NetWorkApi.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-success status is turned into an exception so it takes the same onFailed path
            // as network errors.
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            // Parent folders are created only after a successful response.
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // The listener is read again when the post runs, so a listener set to null by then
            // gets nothing.
            handler.post(() -> {
                if (listener != null) listener.onSuccess(file.getAbsolutePath());
            });
        } catch (Exception e) {
            handler.post(() -> {
                if (listener != null) listener.onFailed(e);
            });
        }
    }
}
