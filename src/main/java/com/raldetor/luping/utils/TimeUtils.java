package com.raldetor.luping.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text of a moment.
 */
public class TimeUtils {
    /** A millisecond time as "yyyy-MM-dd HH:mm:ss"; null gives "". */
    public static String getTime(Long millis) {
        if (millis == null) {
            return "";
        }
        // A new formatter per call, since SimpleDateFormat is not thread-safe; it uses the default
        // time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
