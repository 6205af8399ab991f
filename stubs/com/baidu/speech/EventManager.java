// Stand-in for the Baidu speech SDK's recognizer (com.baidu.speech): "asr.start" reads the 16 kHz PCM named by
// "infile" and recognizes it with pocketsphinx (English); "asr.cancel"/"asr.stop" end the session.
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;

import com.raldetor.luping.stub.speech.Recognizer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManager {
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Session session;

    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void send(String name, String params, byte[] data, int offset, int length) {
        if ("asr.start".equals(name)) {
            stopSession();
            session = new Session(params);
            session.start();
        } else if ("asr.cancel".equals(name) || "asr.stop".equals(name)) {
            stopSession();
        }
    }

    private void stopSession() {
        if (session != null) {
            session.cancelled = true;
            session.interrupt();
            session = null;
        }
    }

    private class Session extends Thread {
        final String params;
        volatile boolean cancelled;

        Session(String params) {
            super("asr");
            this.params = params;
        }

        void post(String name, String json) {
            main.post(() -> {
                if (!cancelled) {
                    for (EventListener l : listeners) {
                        l.onEvent(name, json, null, 0, 0);
                    }
                }
            });
        }

        @Override
        public void run() {
            Recognizer recognizer = null;
            try {
                JSONObject p = new JSONObject(params);
                boolean volume = p.optBoolean("accept-audio-volume", false);
                // An infile is required here: without it getString throws and the session ends
                // with an error asr.finish, whereas the Baidu SDK records from the microphone when
                // no infile is given.
                InputStream in = open(p.getString("infile"));
                // pid 15373 is the model with punctuation: each sentence ends with a full stop.
                recognizer = new Recognizer(s -> post("asr.partial", result(s + ". ")));
                post("asr.ready", "{}");
                byte[] buf = new byte[3200];
                long sum = 0;
                int read = 0;
                for (int n; !cancelled && (n = in.read(buf)) > 0; ) {
                    recognizer.write(buf, 0, n);
                    for (int i = 0; i + 1 < n; i += 2) {
                        sum += Math.abs((short) ((buf[i] & 0xff) | (buf[i + 1] << 8)));
                    }
                    read += n;
                    // One volume event per second of audio: the mean level, as a percentage of full scale.
                    if (volume && read >= 32000) {
                        long mean = sum * 2 / read;
                        post("asr.volume", "{\"volume-percent\":" + mean * 100 / 32768 + ",\"volume\":" + mean + "}");
                        sum = 0;
                        read = 0;
                    }
                }
                if (cancelled) {
                    recognizer.cancel();
                    return;
                }
                recognizer.finish();
                // Closed only once all audio is recognized: InFileStream reports the end of its file on close.
                in.close();
                post("asr.finish", "{\"error\":0,\"desc\":\"success\"}");
            } catch (Exception e) {
                if (recognizer != null) {
                    recognizer.cancel();
                }
                post("asr.finish", "{\"error\":-1,\"desc\":" + JSONObject.quote(String.valueOf(e)) + "}");
            }
            post("asr.exit", "{}");
        }

        // "#pkg.Class.method()" names a static factory of the input stream; anything else is a file path.
        private InputStream open(String infile) throws Exception {
            if (infile.startsWith("#")) {
                String call = infile.substring(1, infile.lastIndexOf('('));
                int dot = call.lastIndexOf('.');
                return (InputStream) Class.forName(call.substring(0, dot)).getMethod(call.substring(dot + 1)).invoke(null);
            }
            return new FileInputStream(infile);
        }

        private String result(String sentence) {
            try {
                return new JSONObject().put("result_type", "final_result").put("best_result", sentence)
                        .put("results_recognition", new JSONArray().put(sentence)).toString();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
