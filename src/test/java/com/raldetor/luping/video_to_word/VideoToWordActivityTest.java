/*
 * Robolectric tests for VideoToWordActivity: a picked video becomes text in etInfo, which can then
 * be translated, copied and saved as a script. Each test signs in as VIP and builds its own
 * activity. The tests that pick a video also write a speech video to a temporary folder and grant
 * audio and storage permissions first. tearDown stops TestSupport's server after each test, though
 * only the first test starts it, and text arrives asynchronously, so the tests poll with waitFor.
 */
package com.raldetor.luping.video_to_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;
import com.raldetor.luping.ToolInputs;
import com.raldetor.luping.bean.ScriptBean;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoToWordActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void pickedVideoGivesTextThatTranslatesCopiesAndSaves() throws Exception {
        File video = ToolInputs.speechVideo(tmp.getRoot());
        TestSupport.startServer(tmp.getRoot());
        TestSupport.signInVip();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        VideoToWordActivity a = Robolectric.buildActivity(VideoToWordActivity.class).setup().get();
        a.binding.tvInput.performClick();
        // pick answers the file picker with the given file.
        ToolInputs.pick(video);
        TestSupport.waitFor(() -> a.binding.etInfo.getText().toString().equals("hello world. "), 60000);

        a.binding.tvTrans.performClick();
        ToolInputs.chooseInList(0);
        // The translation appears in another view under the root while etInfo keeps the original,
        // so withText searches the whole tree.
        TestSupport.waitFor(() -> ToolInputs.withText(a.binding.getRoot(), "[zh] hello world. ") != null, 10000);

        a.binding.tvCopy.performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy joins the original text and the translation with a newline.
        assertEquals("hello world. \n[zh] hello world. ", clip.getPrimaryClip().getItemAt(0).getText().toString());

        ScriptBean row = ToolInputs.saveScript(a.binding.tvSave, "from video").get(0);
        assertEquals("from video", row.getTitle());
        // The saved script keeps only the original text, not the translation.
        assertEquals("hello world. ", row.getInfo());
    }

    @Test
    public void pickedVideoReplacesTextAlreadyThere() throws Exception {
        File video = ToolInputs.speechVideo(tmp.getRoot());
        TestSupport.signInVip();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        VideoToWordActivity a = Robolectric.buildActivity(VideoToWordActivity.class).setup().get();
        // Text already in etInfo must be replaced by the recognized text, not appended to.
        a.binding.etInfo.setText("my notes");
        a.binding.tvInput.performClick();
        ToolInputs.pick(video);
        // The latest dialog after picking is held so the test can check that it is closed once the
        // text arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> a.binding.etInfo.getText().toString().equals("hello world. "), 60000);
        assertFalse(loading.isShowing());
    }

    @Test
    public void saveWithNoTextKeepsAnEmptyScript() {
        TestSupport.signInVip();
        VideoToWordActivity a = Robolectric.buildActivity(VideoToWordActivity.class).setup().get();
        // With no text, save still stores a row, with empty info.
        assertEquals("", ToolInputs.saveScript(a.binding.tvSave, "empty").get(0).getInfo());
    }

    @Test
    public void noTextToTranslateOrCopy() {
        TestSupport.signInVip();
        VideoToWordActivity a = Robolectric.buildActivity(VideoToWordActivity.class).setup().get();
        // With no text, translate and copy each only show their own toast.
        a.binding.tvTrans.performClick();
        assertEquals("暂无文本可翻译", ShadowToast.getTextOfLatestToast());
        a.binding.tvCopy.performClick();
        assertEquals(a.getString(R.string.video_copy_error), ShadowToast.getTextOfLatestToast());
    }
}
