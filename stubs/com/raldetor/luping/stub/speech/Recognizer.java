// Shared by the speech-recognition stand-ins (Baidu, Alibaba): 16 kHz mono s16le PCM written in is recognized
// by Debian's pocketsphinx_continuous (English model), one sentence per utterance it detects.
package com.raldetor.luping.stub.speech;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

public final class Recognizer {
    public static final String MODEL_DIR = "/usr/share/pocketsphinx/model/en-us";

    private final Process process;
    private final OutputStream audio;
    private final Thread reader;

    public Recognizer(Consumer<String> onSentence) throws IOException {
        process = new ProcessBuilder("pocketsphinx_continuous", "-infile", "/dev/stdin",
                "-hmm", MODEL_DIR + "/en-us", "-lm", MODEL_DIR + "/en-us.lm.bin", "-dict", MODEL_DIR + "/cmudict-en-us.dict")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        audio = process.getOutputStream();
        reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    if (!line.isBlank()) {
                        onSentence.accept(line.trim());
                    }
                }
            } catch (IOException ignored) {
            }
        }, "pocketsphinx");
        reader.start();
    }

    public void write(byte[] b, int off, int len) throws IOException {
        audio.write(b, off, len);
    }

    /** Ends the audio and waits until every sentence has been handed on. */
    public void finish() throws IOException, InterruptedException {
        audio.close();
        reader.join();
        process.waitFor();
    }

    public void cancel() {
        process.destroy();
    }
}
