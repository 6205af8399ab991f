/*
 * Wraps LitePal calls for the stored screen-recording rows: reads sort by creatTime descending,
 * and update and delete both match the row by the bean's id.
 */
package com.raldetor.luping.db;

import android.text.format.Formatter;

import com.raldetor.luping.AppImpl;
import com.raldetor.luping.bean.ScreenRecordBean;

import java.io.File;
import java.util.List;

import org.litepal.LitePal;

public class DBApi {

    /**
     * Newest recordings come first because the order clause sorts creatTime descending.
     */
    public static List<ScreenRecordBean> selectAll() {
        return LitePal.select().order("creatTime desc").find(ScreenRecordBean.class);
    }

    public static void update(ScreenRecordBean screenRecordBean) {
        screenRecordBean.update(screenRecordBean.getId());
    }

    public static void delete(ScreenRecordBean screenRecordBean) {
        LitePal.delete(ScreenRecordBean.class,screenRecordBean.getId());
    }

    public static void insert(ScreenRecordBean screenRecordBean) {
        screenRecordBean.save();
    }

    /**
     * Saves a row for the video file, named after it and stamped now, so the Files tab lists it.
     */
    public static void insert(String path) {
        // The size text is formatted for display from the file length at the moment of this call.
        File file = new File(path);
        insert(new ScreenRecordBean(null, path, file.getName(), Formatter.formatFileSize(AppImpl.getInstance(), file.length()), 0, System.currentTimeMillis()));
    }


}
