/*
 * Robolectric tests for the screen that takes a pasted video link and hands it to GetAudioActivity
 * as the "url" extra. That activity extracts an MP3, which must match the video's duration, play,
 * save under a typed name into Music/<app name>, and share as a content URI. The failure cases, an
 * unreachable host and an empty input, must each show a toast and start no activity. tearDown
 * stops the local server after every test.
 */
package com.zenrolin.jianying.video_to_audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;
import com.raldetor.luping.ToolInputs;
import com.raldetor.luping.base.Cons;
import com.zenrolin.jianying.get_audio.GetAudioActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoToAudioActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void pastedLinkGivesMp3ThatPlaysSavesAndShares() throws Exception {
        ToolInputs.freshFileProvider();
        File video = ToolInputs.speechVideo(tmp.getRoot());
        String host = TestSupport.startServer(tmp.getRoot());
        TestSupport.signInVip();
        // Saving writes into the public Music folder, so the write permission is granted before
        // any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoToAudioActivity start = Robolectric.buildActivity(VideoToAudioActivity.class).setup().get();
        // The link sits between Chinese text on both sides; the assertion below requires the
        // screen to extract exactly host + "/files/v.mp4".
        start.binding.etUrl.setText("看看这个视频 " + host + "/files/v.mp4 复制此链接");
        // Finds the button by its visible get_audio label anywhere under the window's decor view.
        ToolInputs.withText(start.getWindow().getDecorView(), start.getString(R.string.get_audio)).performClick();
        // peek does not consume the intent, so getNextStartedActivity can still return it on the
        // next line.
        TestSupport.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(host + "/files/v.mp4", next.getStringExtra("url"));

        int ms = ToolInputs.durationMs(video);
        ToolInputs.playableMedia(ms);
        GetAudioActivity audio = Robolectric.buildActivity(GetAudioActivity.class, next).setup().get();
        TestSupport.waitFor(() -> audio.viewModel.getAudioPath().getValue() != null, 30000);
        File mp3 = new File(audio.viewModel.getAudioPath().getValue());
        // The extracted MP3 must be within 100 ms of the video's length.
        assertTrue(Math.abs(ToolInputs.durationMs(mp3) - ms) < 100);
        // The expected label only holds for clips under ten seconds; for example, 3400 ms gives
        // "00:00:03".
        assertEquals("00:00:0" + ms / 1000, audio.binding.tvEndTime.getText().toString());
        audio.binding.ivPlay.performClick();
        // Playback has started once the play button's drawable becomes the stop icon.
        TestSupport.waitFor(() -> shadowOf(audio.binding.ivPlay.getDrawable()).getCreatedFromResId()
                == R.mipmap.icon_yicj_stopbf, 5000);

        audio.binding.tvSave.performClick();
        ShadowLooper.idleMainLooper();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.etName)).setText("clip");
        name.findViewById(R.id.btnSave).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                audio.getString(R.string.app_name) + "/clip.mp3");
        // The toast text serves as the failure message, so a failed save reports why; the equal
        // length means the MP3 was copied to Music/<app name>/clip.mp3.
        assertTrue(ShadowToast.getTextOfLatestToast(), saved.length() == mp3.length());

        audio.binding.tvShare.performClick();
        Intent chooser = shadowOf(audio).getNextStartedActivity();
        // The chooser wraps the send intent in EXTRA_INTENT, and the shared file is that intent's
        // EXTRA_STREAM.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI uses the app's FileProvider authority and its external_files path, ending in the
        // MP3's file name.
        assertEquals("content://com.raldetor.luping/external_files/audio/" + mp3.getName(), shared.toString());
    }

    @Test
    public void linkWithNoNetworkSaysItFailed() throws Exception {
        TestSupport.signInVip();
        // Points the service host and the link at port 1 on loopback, so parsing cannot reach a
        // server.
        System.setProperty(Cons.HOST_SETTING, "http://127.0.0.1:1");
        VideoToAudioActivity start = Robolectric.buildActivity(VideoToAudioActivity.class).setup().get();
        start.binding.etUrl.setText("http://127.0.0.1:1/files/v.mp4");
        ToolInputs.withText(start.getWindow().getDecorView(), start.getString(R.string.get_audio)).performClick();
        TestSupport.waitFor(() -> "解析失败，请重试".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // After the failure toast, no next screen may have been started.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void emptyLinkAsksForOne() {
        TestSupport.signInVip();
        VideoToAudioActivity start = Robolectric.buildActivity(VideoToAudioActivity.class).setup().get();
        ToolInputs.withText(start.getWindow().getDecorView(), start.getString(R.string.get_audio)).performClick();
        // The empty check happens at the tap, without waiting, and no activity is started.
        assertEquals("请先粘贴视频链接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
