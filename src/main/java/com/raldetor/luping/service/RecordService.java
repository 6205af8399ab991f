package com.raldetor.luping.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.raldetor.luping.AppImpl;
import com.raldetor.luping.R;
import com.raldetor.luping.bean.ScreenRecordBean;
import com.raldetor.luping.cache.MySp;
import com.raldetor.luping.contents.Contents;
import com.raldetor.luping.db.DBApi;
import com.raldetor.luping.utils.FileUtils;
import com.raldetor.luping.utils.eventbus.EventBusUtils;
import com.raldetor.luping.utils.eventbus.EventMessage;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Records the screen: the MediaProjection mirrors it into a MediaRecorder writing an mp4 under
 * FileUtils.getScreenRecordFile(), with the stored quality, sound and orientation. While it runs
 * the elapsed time is posted every second; a saved recording becomes a row of the video list.
 */
public class RecordService extends Service {
    private static final String CHANNEL_ID = "record";
    private static final int NOTIFICATION_ID = 1;
    /** By definition 标清, 高清, 超清: the share of the configured size, and the video bit rate. */
    private static final float[] SCALES = {0.5f, 2 / 3f, 1f};
    /**
     * Indexed like SCALES, so the stored definition must be 0, 1 or 2.
     */
    private static final int[] BIT_RATES = {2_000_000, 4_000_000, 8_000_000};

    /**
     * Uses the main looper, so the tick and the projection callback run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaProjection mediaProjection;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;
    private boolean running;
    /**
     * Defaults until setConfig is called: 1080 x 1920 portrait at density 1.
     */
    private int width = 1080;
    private int height = 1920;
    private int dpi = 1;
    private String path;
    private long startTime;

    /**
     * Posts the elapsed milliseconds, first 0 right after start, then about once a second until
     * stopRecord removes it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            EventBusUtils.post(new EventMessage<>(Contents.EventType.TAG_RECORD_DATE, SystemClock.elapsedRealtime() - startTime));
            handler.postDelayed(this, 1000);
        }
    };

    public class RecordBinder extends Binder {
        public RecordService getRecordService() {
            return RecordService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new RecordBinder();
    }

    /** The portrait capture size and the screen density. */
    public void setConfig(int width, int height, int dpi) {
        this.width = width;
        this.height = height;
        this.dpi = dpi;
    }

    public boolean isRunning() {
        return running;
    }

    public void setMediaProject(MediaProjection mediaProjection) {
        this.mediaProjection = mediaProjection;
    }

    /** Shows the recording notification, which puts the service in the foreground as screen capture needs. */
    public void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在录屏")
                .build());
    }

    public void clearNotification() {
        stopForeground(true);
    }

    public void startRecord() {
        MySp sp = AppImpl.getMySp();
        int definition = sp.getDefinitiont();
        // Scales, then rounds down to an even number as H.264 frames need. At 2/3, 1080 x 1920
        // becomes 720 x 1280; at 0.5 it becomes 540 x 960. A width of 1081 at 0.5 rounds to 541,
        // then to 540.
        int w = Math.round(width * SCALES[definition]) / 2 * 2;
        int h = Math.round(height * SCALES[definition]) / 2 * 2;
        // Direction 0 is 横屏: the portrait size turned on its side.
        if (sp.getDirection() == 0) {
            int t = w;
            w = h;
            h = t;
        }
        // Voice 1 records the microphone; any other value gives a silent video.
        boolean voice = sp.getVoice() == 1;
        // Kept for stopRecord, which saves or deletes this file.
        path = FileUtils.getScreenRecordFile() + System.currentTimeMillis() + ".mp4";
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs its sources before the output format, and the size and encoders
        // after it. Reordering these calls throws IllegalStateException.
        if (voice) {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(path);
        mediaRecorder.setVideoSize(w, h);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (voice) {
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        mediaRecorder.setVideoEncodingBitRate(BIT_RATES[definition]);
        mediaRecorder.setVideoFrameRate(30);
        // prepare must succeed before getSurface. On failure the recorder is released and nothing
        // starts.
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            Log.e("RecordService", "prepare", e);
            mediaRecorder.release();
            return;
        }
        // Android 14 refuses a capture without a registered callback.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
        }, handler);
        // Mirrors the screen into the recorder's surface at the scaled size, so the encoder gets
        // frames of exactly w x h.
        virtualDisplay = mediaProjection.createVirtualDisplay("record", w, h, dpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
        mediaRecorder.start();
        // running and startTime are set only once recording has begun.
        running = true;
        startTime = SystemClock.elapsedRealtime();
        handler.post(tick);
    }

    /** Ends the recording; save keeps it as a row of the video list, otherwise the file is deleted. */
    public void stopRecord(boolean save) {
        running = false;
        // The tick is removed first so no time is posted after stopping.
        handler.removeCallbacks(tick);
        // Milliseconds, stored as an int in the row.
        long duration = SystemClock.elapsedRealtime() - startTime;
        try {
            // Stopping before release finalises the mp4.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Thrown when no frame was written yet.
            Log.e("RecordService", "stop", e);
        }
        mediaRecorder.release();
        virtualDisplay.release();
        // Ends the projection, so a later startRecord needs a new one from setMediaProject.
        mediaProjection.stop();
        clearNotification();
        File file = new File(path);
        if (save) {
            // For example, 3,145,728 bytes gives "3.00MB"; Locale.US keeps the decimal point a
            // dot.
            String size = String.format(Locale.US, "%.2fMB", file.length() / 1024f / 1024f);
            // The row holds path, file name, size text, duration in milliseconds and save time.
            DBApi.insert(new ScreenRecordBean(null, path, file.getName(), size, (int) duration, System.currentTimeMillis()));
        } else {
            file.delete();
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding ends the service; a recording still running is kept.
        if (running) {
            stopRecord(true);
        }
        super.onDestroy();
    }
}
