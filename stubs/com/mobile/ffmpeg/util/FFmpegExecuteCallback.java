// Stand-in for the mobile-ffmpeg wrapper's callback (com.mobile.ffmpeg.util); calls arrive on the main thread.
package com.mobile.ffmpeg.util;

public interface FFmpegExecuteCallback {
    void onFFmpegStart();

    void onFFmpegProgress(Integer progress);

    void onFFmpegSucceed(String executeOutput);

    void onFFmpegFailed(String executeOutput);

    void onFFmpegCancel();
}
