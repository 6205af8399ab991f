/*
 * Robolectric tests for UriToWordActivity. The screen takes a pasted link, gets text from the
 * linked video, translates and copies it, saves it as a script, and saves the video itself. setUp
 * writes a speech video to a temporary folder, serves it through TestSupport's local server, sets
 * up media playback with the video's duration, signs in as VIP and grants storage and audio
 * permissions before it builds the activity; tearDown stops the server. Results arrive
 * asynchronously, so the tests poll with TestSupport.waitFor up to a timeout instead of asserting
 * at once.
 */
package com.raldetor.luping.uri_to_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;

import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;
import com.raldetor.luping.ToolInputs;
import com.raldetor.luping.base.Cons;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UriToWordActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File video;
    private String link;
    private UriToWordActivity a;

    @Before
    public void setUp() throws Exception {
        video = ToolInputs.speechVideo(tmp.getRoot());
        // The link points at /files/v.mp4 on the server, which is rooted at the temporary folder
        // holding the video.
        link = TestSupport.startServer(tmp.getRoot()) + "/files/v.mp4";
        // playableMedia gets the video's length in milliseconds from durationMs.
        ToolInputs.playableMedia(ToolInputs.durationMs(video));
        TestSupport.signInVip();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        a = Robolectric.buildActivity(UriToWordActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void linkGivesTextTranslatedAndSavedAsScript() throws Exception {
        // Other text comes before the link, so the screen must pick the link out of the
        // surrounding words.
        a.binding.etUrl.setText("复制打开看视频 " + link);
        a.binding.tvGetWord.performClick();
        TestSupport.waitFor(() -> a.binding.etResult.getText().toString().equals("hello world. "), 60000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the screen hands the field back after 500 ms

        a.binding.tvTrans.performClick();
        // Choosing index 0 of the language list gives the [zh] prefix that the next wait expects.
        ToolInputs.chooseInList(0);
        TestSupport.waitFor(() -> a.binding.etResult.getText().toString().equals("[zh] hello world. "), 10000);

        // saveScript taps tvSave with the given title and returns the stored rows. Row 0 must hold
        // the translated text, not the first result.
        List<ScriptBean> rows = ToolInputs.saveScript(a.binding.tvSave, "video words");
        assertEquals("video words", rows.get(0).getTitle());
        assertEquals("[zh] hello world. ", rows.get(0).getInfo());
        // After the save, the activity's result code is 1001.
        assertEquals(1001, shadowOf(a).getResultCode());
    }

    @Test
    public void eachSaveVideoPressSavesOnce() throws Exception {
        a.binding.etUrl.setText(link);
        // Each press must give exactly one toast. Waiting for the nth toast before the next press
        // keeps the count tied to the press.
        for (int presses = 1; presses <= 2; presses++) {
            final int n = presses;
            a.binding.tvSaveVideo.performClick();
            TestSupport.waitFor(() -> ShadowToast.shownToastCount() >= n, 10000);
        }
        // After both presses, another 1.5 s passes; the count must stay at two, so no press saves
        // twice.
        long end = System.currentTimeMillis() + 1500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end, 3000);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("开始保存，请稍后", ShadowToast.getTextOfLatestToast());
        // Each path the media scanner shadow records must have the source video's length. The
        // files are deleted afterwards so they do not pile up.
        TestSupport.waitFor(() -> ShadowMediaScannerConnection.getSavedPaths().size() == 2, 10000);
        for (String saved : ShadowMediaScannerConnection.getSavedPaths()) {
            assertEquals(video.length(), new File(saved).length());
            new File(saved).delete();
        }
    }

    @Test
    public void copyTakesTheFieldBeforeAndAfterTranslation() throws Exception {
        // Copy takes whatever etResult holds, both typed text and a translated result.
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        a.binding.etResult.setText("good morning");
        a.binding.tvCopy.performClick();
        assertEquals("good morning", clip.getPrimaryClip().getItemAt(0).getText().toString());
        a.binding.tvTrans.performClick();
        ToolInputs.chooseInList(0);
        TestSupport.waitFor(() -> a.binding.etResult.getText().toString().equals("[zh] good morning"), 10000);
        a.binding.tvCopy.performClick();
        assertEquals("[zh] good morning", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void linkLookupWithNoNetworkSaysItFailed() throws Exception {
        // Points the host setting at port 1 on localhost, where nothing answers, so the lookup
        // fails and the failure toast shows.
        System.setProperty(Cons.HOST_SETTING, "http://127.0.0.1:1");
        a.binding.etUrl.setText(link);
        a.binding.tvGetWord.performClick();
        TestSupport.waitFor(() -> "解析失败，请重试".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void emptyLinkGivesItsMessage() {
        // With etUrl empty, the toast uri_to_word_error shows at once on the click, so no wait is
        // needed.
        a.binding.tvGetWord.performClick();
        assertEquals(a.getString(R.string.uri_to_word_error), ShadowToast.getTextOfLatestToast());
    }
}
