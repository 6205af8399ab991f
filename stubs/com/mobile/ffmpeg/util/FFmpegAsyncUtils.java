// Stand-in for the mobile-ffmpeg wrapper's async runner: runs the arguments (without the leading "ffmpeg")
// with Debian's ffmpeg on a worker thread and reports to the callback on the main thread.
package com.mobile.ffmpeg.util;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegAsyncUtils {
    public FFmpegExecuteCallback callback;

    public FFmpegAsyncUtils setCallback(FFmpegExecuteCallback callback) {
        this.callback = callback;
        return this;
    }

    public void execute(String[] cmd) {
        Handler main = new Handler(Looper.getMainLooper());
        FFmpegExecuteCallback cb = callback;
        main.post(cb::onFFmpegStart);
        new Thread(() -> {
            List<String> args = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin"));
            args.addAll(Arrays.asList(cmd).subList(cmd.length > 0 && "ffmpeg".equals(cmd[0]) ? 1 : 0, cmd.length));
            String output;
            int rc;
            try {
                Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = p.getInputStream()) {
                    in.transferTo(out);
                }
                rc = p.waitFor();
                output = out.toString();
            } catch (Exception e) {
                rc = -1;
                output = String.valueOf(e);
            }
            String result = output;
            main.post(rc == 0 ? () -> cb.onFFmpegSucceed(result) : () -> cb.onFFmpegFailed(result));
        }, "ffmpeg").start();
    }
}
