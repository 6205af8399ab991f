/*
 * Robolectric tests drive the speech-to-text screen end to end against a local server rooted in
 * the temporary folder, with a VIP sign-in done before each test. Setup synthesises a spoken
 * "hello world" with espeak-ng, then uses ffmpeg to turn it into a 16 kHz mono WAV with silence
 * added before and after, and lists that file for the audio picker. The tests feed the speech in
 * one of two ways: through a fake microphone, or through the import picker. They then check the
 * recognised text, saving it as a script, the waveform's size, the recording clock, translation
 * with copy, and the toasts shown for empty text. tearDown clears the fake microphone source and
 * stops the server, so no source or server carries into the next test.
 */
package com.zenrolin.jianying.record_to_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;
import com.raldetor.luping.ToolInputs;
import com.raldetor.luping.audio_bg.AudioBgActivity2;
import com.raldetor.luping.audio_bg.AudioBgActivityTest;
import com.raldetor.luping.bean.ScriptBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RecordToWordActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File wav;

    @Before
    public void setUp() throws Exception {
        AudioBgActivityTest.freshViewModels();
        TestSupport.startServer(tmp.getRoot());
        TestSupport.signInVip();
        File raw = tmp.newFile("raw.wav");
        wav = new File(tmp.newFolder("Music"), "speech.wav");
        // Writes the phrase to raw.wav at 150 words per minute with a male US English voice, so
        // recognition has real speech to work on.
        run("espeak-ng", "-v", "en-us+m1", "-s", "150", "-w", raw.getPath(), "hello world");
        // adelay=500 puts 500 ms of silence before the speech, apad=pad_dur=1 adds one second
        // after it, and the result is resampled to 16000 Hz mono.
        run("ffmpeg", "-loglevel", "error", "-y", "-i", raw.getPath(), "-af", "adelay=500,apad=pad_dur=1", "-ar", "16000",
                "-ac", "1", wav.getPath());
        AudioBgActivityTest.listAudio(wav);
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        TestSupport.stopServer();
    }

    /**
     * Requires exit code 0, so a missing tool or a failed conversion fails setup at once instead
     * of surfacing later as a recognition timeout; inheritIO sends the tool's output to the test
     * log.
     */
    static void run(String... cmd) throws Exception {
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    RecordToWordActivity start() {
        return Robolectric.buildActivity(RecordToWordActivity.class).setup().get();
    }

    /**
     * Lowercased so the assertions do not depend on the casing the recogniser returns.
     */
    static String text(TextView v) {
        return v.getText().toString().toLowerCase();
    }

    /** Saves the script under the title through the title dialog; returns the saved rows. */
    static List<ScriptBean> save(RecordToWordActivity activity, String title) {
        return ToolInputs.saveScript(activity.binding.btnSave, title);
    }

    @Test
    public void liveSpeechShowsAndSavesAsScript() throws Exception {
        File pcm = tmp.newFile("speech.pcm");
        // Raw signed 16-bit little-endian PCM lets the fake microphone hand out bytes directly:
        // 16000 samples a second at 2 bytes each is 32000 bytes per second.
        run("ffmpeg", "-loglevel", "error", "-y", "-i", wav.getPath(), "-ar", "16000", "-ac", "1", "-f", "s16le", pcm.getPath());
        byte[] speech = Files.readAllBytes(pcm.toPath());
        // A one-element array so the anonymous source can advance the count and the waitFor
        // lambdas below can read it; it counts every byte handed out, silence included.
        int[] fed = {0};
        // The microphone: half a second of silence, the speech, then silence.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, fed[0]++) {
                    // The first 16000 bytes come out as zeros: 16000 bytes / 2 bytes per sample /
                    // 16000 Hz = 0.5 s of silence before the speech starts.
                    int at = fed[0] - 16000;
                    data[offset + i] = at >= 0 && at < speech.length ? speech[at] : 0;
                }
                // Always fills and reports the full request, so the recorder never sees a short or
                // failed read.
                return size;
            }
        });
        RecordToWordActivity activity = start();
        activity.binding.btnRecord.performClick();
        // Waits until the whole speech plus 48000 more bytes have been read; 48000 bytes is 24000
        // samples, which is 1.5 s of trailing silence, before recording is stopped.
        TestSupport.waitFor(() -> fed[0] > speech.length + 48000, 20000);
        activity.binding.clStop.performClick();
        TestSupport.waitFor(() -> text(activity.binding.etInfo).contains("hello world"), 20000);

        // Saving must produce exactly one row with the given title and the recognised phrase, and
        // it must close the screen.
        List<ScriptBean> rows = save(activity, "talk");
        assertEquals(1, rows.size());
        assertEquals("talk", rows.get(0).getTitle());
        assertTrue(rows.get(0).getInfo().toLowerCase().contains("hello world"));
        assertTrue(activity.isFinishing());
    }

    /** Imports the listed audio file through the picker. */
    static void importAudio(RecordToWordActivity activity) {
        // Simulates the whole pick round trip: it takes the pending for-result intent and starts
        // the picker with it. It then taps btnTrans on the picker's first row, which is the WAV
        // listed in setUp, and hands the picker's result code and intent back to the screen.
        activity.binding.tvImport.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        AudioBgActivity2 picker = Robolectric.buildActivity(AudioBgActivity2.class, pick.intent).setup().get();
        AudioBgActivityTest.row(picker.binding.rvItem, 0).findViewById(R.id.btnTrans).performClick();
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void importedAudioFileShowsText() throws Exception {
        RecordToWordActivity activity = start();
        importAudio(activity);

        TestSupport.waitFor(() -> text(activity.binding.etInfo).contains("hello world"), 30000);
        // The exact match pins the punctuation and the trailing space, so duplicated or extra text
        // would fail here even though the contains check above passed.
        assertEquals("hello world. ", text(activity.binding.etInfo));
    }

    @Test
    public void waveformOfALongerImportStaysBounded() throws Exception {
        File longer = tmp.newFile("long.wav");
        // Pads four more seconds of silence, then moves the file over the listed WAV so the picker
        // still finds it at the same path.
        run("ffmpeg", "-loglevel", "error", "-y", "-i", wav.getPath(), "-af", "apad=pad_dur=4", longer.getPath());
        Files.move(longer.toPath(), wav.toPath(), StandardCopyOption.REPLACE_EXISTING);
        RecordToWordActivity activity = start();
        importAudio(activity);
        // showFinishDialog turning true marks the end of processing the import, so the waveform
        // has had all of its points by then.
        TestSupport.waitFor(() -> Boolean.TRUE.equals(activity.showFinishDialog.getValue()), 30000);
        int widthDp = activity.getResources().getConfiguration().screenWidthDp;
        // The waveform's point list may grow to at most the screen width in dp plus 301; for
        // example, a 320 dp wide screen allows 621 points, however long the audio.
        assertTrue(activity.binding.audioView.getRecList().size() <= widthDp + 301);
    }

    @Test
    public void recordingClockRunsOnAfterPauseAndResume() throws Exception {
        ActivityController<RecordToWordActivity> controller = Robolectric.buildActivity(RecordToWordActivity.class).setup();
        RecordToWordActivity activity = controller.get();
        activity.binding.btnRecord.performClick();
        // Advancing the main looper by two seconds lets the clock's posted ticks run, so the time
        // leaves 00:00:00.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestSupport.waitFor(() -> !"00:00:00".equals(activity.viewModel.getTime().getValue()), 5000);
        controller.pause();
        Thread.sleep(1500); // the clock's last tick
        ShadowLooper.idleMainLooper();
        // Snapshot taken after pausing; after resume the time must move past it, which shows the
        // clock restarts instead of staying frozen.
        String paused = activity.viewModel.getTime().getValue();
        controller.resume();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestSupport.waitFor(() -> !paused.equals(activity.viewModel.getTime().getValue()), 5000);
        // Stops recording so that no recorder keeps running after the test.
        activity.binding.clStop.performClick();
    }

    @Test
    public void translationShowsAndCopies() throws Exception {
        RecordToWordActivity activity = start();
        activity.binding.etInfo.setText("good morning");
        activity.binding.tvTrans.performClick();
        // Picks the second entry of the language popup; the local server answers with the text
        // prefixed by "[en] ".
        pickFromList(1);
        TestSupport.waitFor(() -> "[en] good morning".equals(activity.viewModel.getTransResult().getValue()), 10000);
        // Requires the translation to be in a visible TextView, not only in the view model.
        assertTrue(shows(activity.binding.getRoot(), "[en] good morning"));
        activity.binding.tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the original text, a newline and the translation on the clipboard.
        assertEquals("good morning\n[en] good morning", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void emptyTextGivesOwnMessages() throws Exception {
        RecordToWordActivity activity = start();
        activity.binding.tvCopy.performClick();
        assertEquals(activity.getString(R.string.video_copy_error), ShadowToast.getTextOfLatestToast());
        activity.binding.tvTrans.performClick();
        pickFromList(0);
        assertEquals("暂无文本可翻译", ShadowToast.getTextOfLatestToast());
        activity.binding.btnSave.performClick();
        assertEquals(activity.getString(R.string.stop_save_tips), ShadowToast.getTextOfLatestToast());
    }

    static void pickFromList(int position) {
        // Idling first lets the popup show. The content view of the latest popup window is taken,
        // the row is clicked, and idling again runs the work posted by that click.
        ShadowLooper.idleMainLooper();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AudioBgActivityTest.row((RecyclerView) popup.findViewById(R.id.rvList), position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Whether a shown view of the screen has this text. */
    public static boolean shows(View view, String text) {
        // Returning before the children are walked means a hidden or gone view hides its whole
        // subtree; a match needs an exact, case-sensitive text equality.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
