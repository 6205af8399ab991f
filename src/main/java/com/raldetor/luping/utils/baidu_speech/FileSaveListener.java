/*
 * Implements the Baidu TTS synthesizer callbacks to record speech into a file. The file is opened
 * on the first data chunk with a 44-byte gap left for the header, and later chunks are appended to
 * it. When the utterance numbered lastIndex finishes, close fills in the header, then finish
 * copies the file, registers it and stores the script. An error only closes the file and reports
 * failure. out is the shared state: null means no file is open yet or it is already closed. UI
 * work goes through the given handler.
 */
package com.raldetor.luping.utils.baidu_speech;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.raldetor.luping.R;
import com.raldetor.luping.bean.ScriptBean;
import com.raldetor.luping.db.DataHelper;
import com.raldetor.luping.utils.TimeUtils;
import com.raldetor.luping.utils.Tt;
import com.raldetor.luping.utils.Utils;
import com.selsaria.tici.widget.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Saves synthesized speech: the PCM of utterances "0" to lastIndex (16 kHz, mono, 16 bit) goes into
 * dir/saveName.wav. After the last one the file is copied to Music/&lt;app name&gt;/, the text is kept
 * as a script row of the account, and the loading dialog closes with a toast.
 */
public class FileSaveListener implements SpeechSynthesizerListener {
    /**
     * Used only in the header, so it has to agree with the audio the synthesizer delivers or
     * playback runs at the wrong speed.
     */
    private static final int SAMPLE_RATE = 16000;
    private final Handler handler;
    private final String dir;
    private final Context context;
    private final LoadingDialog loadingDialog;
    private final int lastIndex;
    private final String saveName;
    private final String text;
    private final String account;
    private File file;
    private RandomAccessFile out;

    public FileSaveListener(Handler handler, String dir, Context context, LoadingDialog loadingDialog, int lastIndex,
                            String saveName, String text, String account) {
        this.handler = handler;
        this.dir = dir;
        this.context = context;
        this.loadingDialog = loadingDialog;
        this.lastIndex = lastIndex;
        this.saveName = saveName;
        this.text = text;
        this.account = account;
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int offset, int length) {
        // "-1" is the warm-up utterance spoken before the chunks; it is not saved.
        if ("-1".equals(utteranceId) || audioData == null) {
            return;
        }
        try {
            if (out == null) {
                // Without a dir the file goes to the app cache directory. Every utterance writes
                // into this one file, so their audio is joined in arrival order.
                file = new File(dir == null ? context.getCacheDir().getPath() : dir, saveName + ".wav");
                out = new RandomAccessFile(file, "rw");
                // setLength(0) drops the contents of any earlier file with the same name.
                out.setLength(0);
                // Placeholder for the header. close overwrites it once the data length is known.
                out.write(new byte[44]);
            }
            out.write(audioData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        // Utterance ids are chunk numbers as strings, so only the end of chunk lastIndex finishes
        // the file; for example, lastIndex 3 finishes on "3".
        if (String.valueOf(lastIndex).equals(utteranceId)) {
            finish();
        }
    }

    @Override
    public void onSpeechStart(String utteranceId) {
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        // The file gets a valid header and is closed, but it is not copied or stored.
        close();
        handler.post(() -> {
            loadingDialog.dismiss();
            Tt.show(context, context.getString(R.string.save_fail));
        });
    }

    private void finish() {
        String saved = null;
        // close returns false when no audio came in or writing failed. In that case nothing is
        // copied or stored, and the failure toast is shown.
        if (close()) {
            File music = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                    context.getString(R.string.app_name));
            music.mkdirs();
            File target = new File(music, file.getName());
            // If copying to the Music folder fails, the path of the original file is reported
            // instead.
            saved = Utils.copyFile(context, file.getPath(), target.getPath()) ? target.getPath() : file.getPath();
            // The media scan makes the saved file visible to music apps.
            MediaScannerConnection.scanFile(context, new String[]{saved}, null, null);
            // The same millisecond value is used twice: raw as the first argument, and formatted
            // by TimeUtils further on.
            long id = System.currentTimeMillis();
            DataHelper.putScriptData(context, new ScriptBean(id, account, "", saveName, text,
                    "" + text.length(), TimeUtils.getTime(id), 1));
        }
        // The lambda needs an effectively final copy of saved.
        String path = saved;
        handler.post(() -> {
            loadingDialog.dismiss();
            Tt.show(context, path == null ? context.getString(R.string.save_fail)
                    : context.getString(R.string.save_success) + "\n" + path);
        });
    }

    /**
     * Writes the WAV header for the data written and closes the file; false if nothing was written.
     */
    private boolean close() {
        if (out == null) {
            return false;
        }
        try {
            // The data size is the file length minus the 44-byte header. For example, two seconds
            // at 32,000 bytes per second gives a 64,044-byte file and a 64,000 data size.
            int dataSize = (int) out.length() - 44;
            out.seek(0);
            out.write(wavHeader(dataSize));
            out.close();
            out = null;
            // A file holding only the header counts as nothing saved.
            return dataSize > 0;
        } catch (IOException e) {
            e.printStackTrace();
            out = null;
            return false;
        }
    }

    private static byte[] wavHeader(int dataSize) {
        // Two bytes per sample for 16-bit mono: 16,000 × 2 = 32,000 bytes per second.
        int byteRate = SAMPLE_RATE * 2;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        // The RIFF size counts everything after its first 8 bytes, which is the 36 remaining
        // header bytes plus the data.
        putInt(h, 4, 36 + dataSize);
        put(h, 8, "WAVEfmt ");
        // The fmt chunk body is 16 bytes for plain PCM. The single-byte fields below are the low
        // bytes of 2-byte fields whose high bytes stay zero from the new array.
        putInt(h, 16, 16);
        h[20] = 1; // PCM
        h[22] = 1; // mono
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        h[32] = 2; // block align
        h[34] = 16; // bits per sample
        put(h, 36, "data");
        putInt(h, 40, dataSize);
        return h;
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            // Writes little-endian, low byte first, as WAV requires; for example, 16000 = 0x3E80
            // is stored as 80 3E 00 00.
            b[at + i] = (byte) (v >> (8 * i));
        }
    }
}
