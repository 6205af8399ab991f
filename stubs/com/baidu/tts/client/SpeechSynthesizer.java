// Stand-in for the Baidu TTS SDK's synthesizer (com.baidu.tts.client): espeak-ng speaks the text with the voice, speed,
// pitch and volume set, ffmpeg turns it into 16 kHz mono PCM, handed to the listener (and played for speak).
package com.baidu.tts.client;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "spd_speaker";
    public static final String PARAM_VOLUME = "spd_volume";
    public static final String PARAM_SPEED = "spd_speed";
    public static final String PARAM_PITCH = "spd_pitch";
    public static final String PARAM_AUDIO_ENCODE = "audio_encode";
    public static final String PARAM_AUDIO_RATE = "audio_rate";
    public static final String AUDIO_ENCODE_PCM = "pcm";
    public static final String AUDIO_BITRATE_PCM = "16000";

    // espeak-ng variants standing for the app's speaker codes (f = female, m = male).
    private static final Map<String, String> VARIANTS = Map.of("0", "f1", "1", "m1", "2", "m2", "3", "m3", "4", "f5",
            "5", "f2", "103", "f4", "106", "m4", "110", "m5", "111", "f3");
    private static final Pattern CJK = Pattern.compile("[\\u4e00-\\u9fff]");
    private static final int RATE = 16000;
    private static SpeechSynthesizer instance;

    private final Map<String, String> params = new HashMap<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    // Raised by stop(): work queued or running before it is dropped and its callbacks are not delivered.
    private final AtomicInteger generation = new AtomicInteger();
    private volatile SpeechSynthesizerListener listener;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    /**
     * The app id here and the keys in setApiKey are ignored, and 0 is returned, whereas the Baidu
     * SDK uses them to authorize its online synthesis.
     */
    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public synchronized int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    /**
     * Any mode is accepted and 0 is returned without any setup; synthesis still runs locally
     * through espeak-ng and ffmpeg when speak or synthesize is called.
     */
    public int initTts(TtsMode mode) {
        return 0;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int speak(String text, String utteranceId) {
        return queue(text, utteranceId, true);
    }

    public int synthesize(String text, String utteranceId) {
        return queue(text, utteranceId, false);
    }

    public int stop() {
        generation.incrementAndGet();
        return 0;
    }

    private synchronized int queue(String text, String id, boolean play) {
        int gen = generation.get();
        List<String> espeak = Arrays.asList("espeak-ng", "-v",
                (CJK.matcher(text).find() ? "cmn" : "en-us") + "+" + VARIANTS.getOrDefault(params.get(PARAM_SPEAKER), "f1"),
                "-s", String.valueOf(80 + 19 * level(PARAM_SPEED)), "-p", String.valueOf(Math.min(99, 10 * level(PARAM_PITCH))),
                "-a", String.valueOf(Math.min(200, 20 * level(PARAM_VOLUME))), "--stdout", "--stdin");
        worker.execute(() -> run(text, id, play, gen, espeak));
        return 0;
    }

    // A 0..15 setting, 5 when unset.
    private int level(String key) {
        try {
            return Math.max(0, Math.min(15, Integer.parseInt(params.getOrDefault(key, "5"))));
        } catch (NumberFormatException e) {
            return 5;
        }
    }

    private void post(int gen, Runnable r) {
        main.post(() -> {
            if (gen == generation.get() && listener != null) {
                r.run();
            }
        });
    }

    private void run(String text, String id, boolean play, int gen, List<String> espeak) {
        if (gen != generation.get()) {
            return;
        }
        post(gen, () -> listener.onSynthesizeStart(id));
        byte[] pcm;
        try {
            List<Process> pipe = ProcessBuilder.startPipeline(Arrays.asList(
                    new ProcessBuilder(espeak).redirectError(ProcessBuilder.Redirect.DISCARD),
                    new ProcessBuilder("ffmpeg", "-nostdin", "-loglevel", "error", "-i", "pipe:0",
                            "-ar", String.valueOf(RATE), "-ac", "1", "-f", "s16le", "pipe:1")
                            .redirectError(ProcessBuilder.Redirect.DISCARD)));
            try (OutputStream in = pipe.get(0).getOutputStream()) {
                in.write(text.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            try (InputStream out = pipe.get(1).getInputStream()) {
                byte[] buf = new byte[RATE / 5];
                for (int n; (n = out.readNBytes(buf, 0, buf.length)) > 0; ) {
                    byte[] chunk = Arrays.copyOf(buf, n);
                    all.write(chunk);
                    post(gen, () -> listener.onSynthesizeDataArrived(id, chunk, 0, chunk.length));
                }
            }
            if (pipe.get(0).waitFor() != 0 || pipe.get(1).waitFor() != 0) {
                throw new IllegalStateException("espeak-ng/ffmpeg failed for: " + text);
            }
            pcm = all.toByteArray();
        } catch (Exception e) {
            post(gen, () -> listener.onError(id, new SpeechError(-1, String.valueOf(e))));
            return;
        }
        post(gen, () -> listener.onSynthesizeFinish(id));
        if (!play) {
            return;
        }
        post(gen, () -> listener.onSpeechStart(id));
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(RATE, AudioTrack.getMinBufferSize(RATE,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)), AudioTrack.MODE_STREAM);
        track.play();
        for (int off = 0; off < pcm.length && gen == generation.get(); off += RATE / 5) {
            int n = Math.min(RATE / 5, pcm.length - off);
            track.write(pcm, off, n);
            int progress = (int) ((long) text.length() * (off + n) / pcm.length);
            post(gen, () -> listener.onSpeechProgressChanged(id, progress));
        }
        track.stop();
        track.release();
        post(gen, () -> listener.onSpeechFinish(id));
    }
}
