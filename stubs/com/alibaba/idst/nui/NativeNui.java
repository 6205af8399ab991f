// Stand-in for the Alibaba NUI SDK's engine (com.alibaba.idst.nui): a dialog pulls 16 kHz PCM through
// onNuiNeedAudioData at the pace of real time and recognizes it with pocketsphinx (English).
package com.alibaba.idst.nui;

import com.raldetor.luping.stub.speech.Recognizer;

import org.json.JSONObject;

public class NativeNui {
    private INativeNuiCallback callback;
    private boolean intermediate;
    private boolean punctuation;
    private Dialog dialog;

    /**
     * Only the callback is kept, and 0 is always returned; the params, log level and log flag are
     * ignored, whereas the NUI SDK sets up its engine from the params given here.
     */
    public int initialize(INativeNuiCallback callback, String params, Constants.LogLevel level, boolean saveLog) {
        this.callback = callback;
        return 0;
    }

    public int setParams(String params) {
        try {
            JSONObject nls = new JSONObject(params).optJSONObject("nls_config");
            intermediate = nls != null && nls.optBoolean("enable_intermediate_result");
            punctuation = nls != null && nls.optBoolean("enable_punctuation_prediction");
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * The VAD mode and the params passed here are ignored, whereas the SDK applies them to the
     * dialog; only the two flags read earlier by setParams shape the results.
     */
    public synchronized int startDialog(Constants.VadMode mode, String params) {
        if (callback == null) {
            return -1;
        }
        end();
        dialog = new Dialog(callback, intermediate, punctuation);
        dialog.start();
        return 0;
    }

    public synchronized int stopDialog() {
        if (dialog != null) {
            dialog.stopped = true;
        }
        return 0;
    }

    public synchronized int release() {
        end();
        if (callback != null) {
            callback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
            callback = null;
        }
        return 0;
    }

    // Stops the running dialog and waits until it has handed on its last sentences and paused the audio.
    private void end() {
        if (dialog != null) {
            dialog.stopped = true;
            try {
                dialog.join();
            } catch (InterruptedException ignored) {
            }
            dialog = null;
        }
    }

    private static class Dialog extends Thread {
        final INativeNuiCallback cb;
        final boolean intermediate;
        final boolean punctuation;
        volatile boolean stopped;
        int index;

        Dialog(INativeNuiCallback cb, boolean intermediate, boolean punctuation) {
            super("nui-dialog");
            this.cb = cb;
            this.intermediate = intermediate;
            this.punctuation = punctuation;
        }

        void sentence(String text) {
            String result = JSONObject.quote(text + (punctuation ? ". " : " "));
            String json = "{\"payload\":{\"index\":" + ++index + ",\"result\":" + result + "}}";
            if (intermediate) {
                cb.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, 0, 0, null, new AsrResult(json));
            }
            cb.onNuiEventCallback(Constants.NuiEvent.EVENT_SENTENCE_END, 0, 0, null, new AsrResult(json));
        }

        @Override
        public void run() {
            cb.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
            Recognizer recognizer = null;
            try {
                recognizer = new Recognizer(this::sentence);
                byte[] buf = new byte[1280];
                long start = System.nanoTime();
                long bytes = 0;
                while (!stopped) {
                    int n = cb.onNuiNeedAudioData(buf, buf.length);
                    if (n < 0) {
                        break;
                    }
                    recognizer.write(buf, 0, n);
                    double sq = 0;
                    for (int i = 0; i + 1 < n; i += 2) {
                        double s = (short) ((buf[i] & 0xff) | (buf[i + 1] << 8));
                        sq += s * s;
                    }
                    double rms = n < 2 ? 0 : Math.sqrt(sq / (n / 2));
                    cb.onNuiAudioRMSChanged((float) Math.max(-160, 20 * Math.log10(rms / 32768)));
                    // A microphone gives 32 000 bytes a second; a source that answers at once is read no faster.
                    bytes += n;
                    long ahead = bytes / 32 - (System.nanoTime() - start) / 1_000_000;
                    if (ahead > 0) {
                        Thread.sleep(ahead);
                    }
                }
                recognizer.finish();
            } catch (Exception e) {
                if (recognizer != null) {
                    recognizer.cancel();
                }
            }
            cb.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
        }
    }
}
