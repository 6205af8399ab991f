/*
 * Robolectric tests for the text-to-speech screen, each starting it with a "title" extra and
 * optional text in etInfo. Saving goes through a name dialog to a WAV in Music/<app name>, and the
 * helper returns the peak sample so the tests can check the volume setting. The tests also cover
 * the preview's play and done buttons, the order of the parts spoken, the overwrite prompt, VIP
 * gating of voices, importing .txt and .docx files, and the checks for empty text, sign-in and
 * remaining uses. setUp resets view models and grants RECORD_AUDIO before each test.
 */
package com.zenrolin.jianying.word_to_audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;
import com.raldetor.luping.audio_bg.AudioBgActivityTest;
import com.raldetor.luping.base.Cons;
import com.raldetor.luping.ui.activity.WXLoginActivity;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordToAudioActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AudioBgActivityTest.freshViewModels();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    WordToAudioActivity start(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordToAudioActivity.class).putExtra("title", "AI配音");
        WordToAudioActivity activity = Robolectric.buildActivity(WordToAudioActivity.class, intent).setup().get();
        if (text != null) activity.binding.etInfo.setText(text);
        // Idles the main looper so work posted by setup or setText has run before the test
        // continues.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Saves under the name and waits for the file in Music/<app name>; returns its samples' peak. */
    static int save(WordToAudioActivity activity, String name) throws Exception {
        activity.binding.btnSave.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        dialog.findViewById(R.id.btnSave).performClick();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                activity.getString(R.string.app_name) + "/" + name + ".wav");
        // The toast ending with the file's path is the sign that the save finished, and the file
        // is read only after it.
        TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(file.getPath()), 30000);
        byte[] wav = Files.readAllBytes(file.toPath());
        int peak = 0;
        // Skips the 44-byte canonical WAV header and reads 16-bit little-endian samples. The high
        // byte keeps its sign: bytes 0x18, 0xFC give 0x18 | (-4 << 8) = -1000, whose absolute
        // value is 1000.
        for (int i = 44; i + 1 < wav.length; i += 2) {
            peak = Math.max(peak, Math.abs((short) ((wav[i] & 0xff) | (wav[i + 1] << 8))));
        }
        // More than 16000 bytes, so the file holds more than a header and a few samples.
        assertTrue(wav.length > 16000);
        return peak;
    }

    @Test
    public void speechFileIsSavedAtTheVolumeSet() throws Exception {
        TestSupport.signInVip();
        WordToAudioActivity activity = start("hello there, this is a test");
        // At the default volume, the speech must peak above 1000.
        assertTrue(save(activity, "greeting") > 1000);

        View bar = activity.binding.sbSound;
        // Pressing and lifting at x = 0, halfway down the bar, drags the volume to its lowest
        // point, so the next save must be pure silence with a peak of 0.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 0f, bar.getHeight() / 2f, 0));
        }
        assertEquals(0, save(activity, "muted"));
    }

    @Test
    public void previewPlaysToTheEnd() throws Exception {
        TestSupport.signInVip();
        WordToAudioActivity activity = start("hello there");
        activity.binding.btnTry.performClick();
        // The done button appears right on the tap, before playback ends; it is hidden again and
        // the play button returns once playback reaches the end.
        assertEquals(View.VISIBLE, activity.binding.btnTryDone.getVisibility());
        TestSupport.waitFor(() -> activity.binding.btnTry.getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.INVISIBLE, activity.binding.btnTryDone.getVisibility());
    }

    /** Taps 试听 and waits until the play button is back. */
    static void preview(WordToAudioActivity activity) throws Exception {
        activity.binding.btnTry.performClick();
        assertEquals(View.VISIBLE, activity.binding.btnTryDone.getVisibility());
        TestSupport.waitFor(() -> activity.binding.btnTry.getVisibility() == View.VISIBLE, 30000);
    }

    @Test
    public void eachPreviewPlaysEachPartOnceAndWritesNoFile() throws Exception {
        TestSupport.signInVip();
        WordToAudioActivity activity = start("hello there, this is a test of the preview; it has four parts.");
        List<Integer> started = new ArrayList<>();
        preview(activity);
        // observeForever delivers the current value at once, left over from the first preview, so
        // the list is cleared before the second preview is recorded.
        activity.getSpeakNext().observeForever(started::add);
        started.clear();
        preview(activity);
        // Each part's index is emitted once in order, then -99 after the last; indices 0, 1 and 2
        // are expected for this text.
        assertEquals(List.of(0, 1, 2, -99), started);

        save(activity, "parts");
        // The save leaves parts.wav in the external cache folder; the preview afterwards must
        // leave those bytes unchanged.
        File cached = new File(activity.getExternalCacheDir(), "parts.wav");
        byte[] saved = Files.readAllBytes(cached.toPath());
        started.clear();
        preview(activity);
        assertEquals(List.of(0, 1, 2, -99), started);
        assertArrayEquals(saved, Files.readAllBytes(cached.toPath()));
    }

    @Test
    public void volumeSetAfterThePreviewEndedStartsNothing() throws Exception {
        TestSupport.signInVip();
        WordToAudioActivity activity = start("hello there, this is a test");
        preview(activity);
        View bar = activity.binding.sbSound;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Moves the volume after playback has ended; the play button must still be showing
            // after idling, so nothing restarted.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 0f, bar.getHeight() / 2f, 0));
        }
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.binding.btnTry.getVisibility());
    }

    @Test
    public void savingUnderATakenNameAsksFirst() throws Exception {
        TestSupport.signInVip();
        WordToAudioActivity activity = start("hello there");
        save(activity, "twice");
        File music = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                activity.getString(R.string.app_name) + "/twice.wav");
        byte[] first = Files.readAllBytes(music.toPath());
        // New text under a taken name must raise the overwrite prompt with the name in its title.
        activity.binding.etInfo.setText("something else to say");
        activity.binding.btnSave.performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.etName)).setText("twice");
        name.findViewById(R.id.btnSave).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("twice 已存在，是否覆盖？", ((TextView) ask.findViewById(R.id.tvTitle)).getText().toString());
        // Cancelling must leave the first file's bytes untouched.
        ask.findViewById(R.id.btnCancel).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(first, Files.readAllBytes(music.toPath()));
    }

    @Test
    public void voicesBeyondTheFirstNeedVip() {
        // Signed in without VIP, tapping the second voice neither selects the row nor sets the
        // selection.
        TestSupport.signIn();
        WordToAudioActivity activity = start("hello");
        RecyclerView voices = activity.findViewById(R.id.rvItem);
        AudioBgActivityTest.row(voices, 1).performClick();
        assertFalse(AudioBgActivityTest.row(voices, 1).isSelected());
        assertEquals(null, activity.viewModel.getSpeakerSelect().getValue());

        TestSupport.signInVip();
        AudioBgActivityTest.row(voices, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AudioBgActivityTest.row(voices, 1).isSelected());
        // With VIP the same tap selects the row, and the selection holds the row position as a
        // string.
        assertEquals("1", activity.viewModel.getSpeakerSelect().getValue());
    }

    @Test
    public void freeVoicePickedBeforeAnyTextIsKeptForThePreview() throws Exception {
        TestSupport.signIn();
        WordToAudioActivity activity = start(null);
        // Picking the free first voice with no text sets the selection to "0" but starts no
        // playback; adding text afterwards lets the preview run with that voice.
        AudioBgActivityTest.row(activity.findViewById(R.id.rvItem), 0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("0", activity.viewModel.getSpeakerSelect().getValue());
        assertEquals(View.VISIBLE, activity.binding.btnTry.getVisibility());
        assertNotEquals(View.VISIBLE, activity.binding.btnTryDone.getVisibility());
        activity.binding.etInfo.setText("hello");
        preview(activity);
    }

    @Test
    public void importsTxtAndDocx() throws Exception {
        File txt = tmp.newFile("a.txt");
        Files.write(txt.toPath(), "first line".getBytes("UTF-8"));
        File docx = tmp.newFile("b.docx");
        // Builds a one-paragraph .docx with Apache POI so the import reads a real Word file.
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("from a document");
            doc.write(out);
        }
        WordToAudioActivity activity = start("");
        for (File f : new File[]{txt, docx}) {
            activity.binding.tvImportDoc.performClick();
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // Each pick is a GET_CONTENT request answered with the file's URI. The texts are
            // appended in pick order, each followed by a newline.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
            ShadowLooper.idleMainLooper();
        }
        assertEquals("first line\nfrom a document\n", activity.binding.etInfo.getText().toString());
    }

    @Test
    public void emptyTextAndGates() {
        WordToAudioActivity activity = start("");
        activity.binding.btnTry.performClick();
        // Previewing with empty text is refused with a toast before anything plays.
        assertEquals("请先输入文本内容", ShadowToast.getTextOfLatestToast());

        activity.binding.btnSave.performClick();
        // Saving while signed out opens the WeChat login screen.
        assertEquals(WXLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestSupport.signIn();
        // commit writes the zero use count synchronously, so the newly started screen reads it;
        // saving then shows a dialog with a btnGo button.
        activity.getSharedPreferences(Cons.USER_TEST, Context.MODE_PRIVATE).edit().putInt(Cons.AI_AUDIO_COUNT, 0).commit();
        activity = start("hello");
        activity.binding.btnSave.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnGo));
    }
}
