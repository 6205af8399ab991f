package com.raldetor.luping.ui.activity;

import com.raldetor.luping.bean.ScreenRecordBean;
import com.raldetor.luping.db.DBApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;

/**
 * Recordings for the Files tab tests: short mp4 files made with Debian's ffmpeg, their rows saved
 * through DBApi.
 */
public final class Videos {
    private Videos() {
    }

    /** A 2-second 320x240 test picture as dir/name; returns its path. */
    public static String make(File dir, String name) throws Exception {
        String path = new File(dir, name).getPath();
        // lavfi's testsrc draws the picture with no input file; -nostdin keeps ffmpeg from reading
        // the console and -y overwrites.
        run("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=d=2:s=320x240", "-pix_fmt", "yuv420p", path);
        return path;
    }

    /** A recording: the file and its row, created at the given time. */
    public static ScreenRecordBean record(File dir, String name, long creatTime) throws Exception {
        // The row's length of 2000 ms matches the 2-second file.
        ScreenRecordBean bean = new ScreenRecordBean(null, make(dir, name), name, "10 kB", 2000, creatTime);
        DBApi.insert(bean);
        return bean;
    }

    /** Deletes every row (the stand-in database outlives one test). */
    public static void clear() {
        for (ScreenRecordBean bean : DBApi.selectAll()) {
            DBApi.delete(bean);
        }
    }

    /** Length of the video in seconds, by ffprobe. */
    public static double seconds(String path) throws Exception {
        // csv=p=0 prints only the number, such as "2.000000", which is trimmed and parsed.
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).trim());
    }

    private static String run(String... cmd) throws Exception {
        // Errors join the output, and it is read in full before waiting, so a full pipe cannot
        // stall the process.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        // A nonzero exit fails the test with the tool's output as the message.
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString();
    }
}
