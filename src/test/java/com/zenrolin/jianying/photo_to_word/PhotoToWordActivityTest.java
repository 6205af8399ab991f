/*
 * Robolectric tests for PhotoToWordActivity: a picked image becomes text in etInfo, which can be
 * translated and saved as a script. setUp starts TestSupport's local server, signs in as VIP and
 * builds the activity, and tearDown stops the server. The two failure paths are an unreachable
 * token host and a file that is not an image. Both must end with the photo_to_word_error toast and
 * the loading dialog closed.
 */
package com.zenrolin.jianying.photo_to_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PhotoToWordActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private PhotoToWordActivity a;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer(tmp.getRoot());
        TestSupport.signInVip();
        a = Robolectric.buildActivity(PhotoToWordActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void photoGivesTextThatTranslatesAndSavesAsScript() throws Exception {
        a.binding.tvInput.performClick();
        // wordsImage draws the given words, and recognition returns them with a trailing newline.
        ToolInputs.pick(ToolInputs.wordsImage(tmp.getRoot(), "Hello Picture"));
        TestSupport.waitFor(() -> a.binding.etInfo.getText().toString().equals("Hello Picture\n"), 30000);

        a.binding.tvTrans.performClick();
        // Index 1 of the language list gives the [en] prefix. The translation shows in another
        // view, so withText searches the whole tree.
        ToolInputs.chooseInList(1);
        TestSupport.waitFor(() -> ToolInputs.withText(a.binding.getRoot(), "[en] Hello Picture") != null, 10000);

        ScriptBean row = ToolInputs.saveScript(a.binding.tvSave, "from photo").get(0);
        assertEquals("from photo", row.getTitle());
        // The saved script keeps the recognized text, not the translation.
        assertEquals("Hello Picture\n", row.getInfo());
    }

    @Test
    public void saveBeforeAnyTextKeepsAnEmptyScript() {
        ScriptBean row = ToolInputs.saveScript(a.binding.tvSave, "empty").get(0);
        assertEquals("", row.getInfo());
        // An empty script stores its text count as the string "0".
        assertEquals("0", row.getTextCount());
    }

    @Test
    public void failedTokenRequestClosesTheLoadingDialog() throws Exception {
        // Port 1 on localhost does not answer, so the token request fails before any recognition.
        System.setProperty(Cons.HOST_SETTING, "http://127.0.0.1:1");
        a.binding.tvInput.performClick();
        ToolInputs.pick(ToolInputs.wordsImage(tmp.getRoot(), "Hello Picture"));
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> a.getString(R.string.photo_to_word_error).equals(ShadowToast.getTextOfLatestToast()), 30000);
        assertFalse(loading.isShowing());
    }

    @Test
    public void failedRecognitionClosesTheLoadingDialog() throws Exception {
        File notImage = tmp.newFile("n.png");
        // A .png name with plain text inside makes recognition fail; etInfo must stay empty.
        Files.writeString(notImage.toPath(), "not a picture");
        a.binding.tvInput.performClick();
        ToolInputs.pick(notImage);
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> a.getString(R.string.photo_to_word_error).equals(ShadowToast.getTextOfLatestToast()), 30000);
        assertFalse(loading.isShowing());
        assertEquals("", a.binding.etInfo.getText().toString());
    }
}
