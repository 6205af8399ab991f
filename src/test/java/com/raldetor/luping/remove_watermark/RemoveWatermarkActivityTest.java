/*
 * Drives the remove-watermark screen end to end under Robolectric. A shared link is pasted, the
 * screen resolves it and opens the video screen, and that screen saves the file. Each test signs
 * in as VIP first. The main test serves a real video from a local server, which tearDown stops.
 * The other two tests cover an unreachable host and an empty field.
 */
package com.raldetor.luping.remove_watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;
import com.raldetor.luping.ToolInputs;
import com.raldetor.luping.base.Cons;
import com.raldetor.luping.get_video.GetVideoActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RemoveWatermarkActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Runs after every test, including the two that never start a server.
        TestSupport.stopServer();
    }

    @Test
    public void pastedLinkOpensTheVideoWhichSaves() throws Exception {
        File video = ToolInputs.speechVideo(tmp.getRoot());
        // The served root plus a file path; the next screen must receive exactly this string as
        // its url extra.
        String link = TestSupport.startServer(tmp.getRoot()) + "/files/v.mp4";
        ToolInputs.playableMedia(ToolInputs.durationMs(video));
        TestSupport.signInVip();
        // Storage is granted up front so the save on the video screen is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RemoveWatermarkActivity a = Robolectric.buildActivity(RemoveWatermarkActivity.class).setup().get();
        // The link is wrapped in surrounding text, as a share message would be. The url assertion
        // below shows that only the link itself is passed on.
        a.binding.etUrl.setText("分享一个视频 " + link + " 快来看");
        a.binding.tvGetVideo.performClick();
        // Resolving finishes asynchronously, so the test polls for up to 10 seconds until a
        // started activity appears.
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GetVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra("url"));

        // The captured intent is replayed into a real GetVideoActivity, so its title and save
        // button act on what the first screen sent.
        GetVideoActivity g = Robolectric.buildActivity(GetVideoActivity.class, next).setup().get();
        assertEquals(a.getString(R.string.remove_watermark), g.binding.tvTitle.getText().toString());
        g.binding.tvSave.performClick();
        // Saving ends in a media scan of exactly one path; equal byte lengths show the served
        // video was stored unchanged.
        TestSupport.waitFor(() -> ShadowMediaScannerConnection.getSavedPaths().size() == 1, 10000);
        File saved = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertEquals(video.length(), saved.length());
        saved.delete();
    }

    @Test
    public void linkWithNoNetworkSaysItFailed() throws Exception {
        TestSupport.signInVip();
        // Points the host setting at a closed loopback port, so resolving fails.
        System.setProperty(Cons.HOST_SETTING, "http://127.0.0.1:1");
        RemoveWatermarkActivity start = Robolectric.buildActivity(RemoveWatermarkActivity.class).setup().get();
        start.binding.etUrl.setText("http://127.0.0.1:1/files/v.mp4");
        start.binding.tvGetVideo.performClick();
        // The exact failure toast is awaited; the null check afterwards shows a failure does not
        // move on to the next screen.
        TestSupport.waitFor(() -> "解析失败，请重试".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void emptyLinkAsksForOne() {
        TestSupport.signInVip();
        RemoveWatermarkActivity a = Robolectric.buildActivity(RemoveWatermarkActivity.class).setup().get();
        // With the field left empty, the click answers at once with a prompt toast, so no waiting
        // is needed.
        a.binding.tvGetVideo.performClick();
        assertEquals("请先粘贴视频链接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
