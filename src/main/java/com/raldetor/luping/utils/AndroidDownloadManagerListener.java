package com.raldetor.luping.utils;

/**
 * Progress of an AndroidDownloadManager download; onSuccess and onFailed arrive on the main thread.
 */
public interface AndroidDownloadManagerListener {
    /**
     * Called on the downloading thread, before the request.
     */
    void onPrepare();

    void onSuccess(String path);

    void onFailed(Throwable throwable);
}
