/*
 * Returns a file path for a URI, or null when the URI is null or the copy fails. A content URI is
 * copied in 8 KB chunks into the external cache folder, named after its display name.
 */
package com.raldetor.luping.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The file behind a picked document: a file: address as it is; a content: address is copied into
 * the cache folder under its display name.
 */
public class GetFilePathFromUri {
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // If the display-name query fails or returns nothing, the last path segment is used as the
        // name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        // getName() removes any folder part of the name, so the copy stays directly in the cache
        // folder. A file with the same name is overwritten.
        File file = new File(context.getExternalCacheDir(), new File(String.valueOf(name)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a stream that could not be opened, ends here and returns
            // null.
            return null;
        }
    }
}
