package com.raldetor.luping.remove_watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;
import com.raldetor.luping.ToolInputs;
import com.raldetor.luping.get_video.GetVideoActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoveWatermarkActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void pastedLinkOpensTheVideoWhichSaves() throws Exception {
        File video = ToolInputs.speechVideo(tmp.getRoot());
        String link = TestSupport.startServer(tmp.getRoot()) + "/files/v.mp4";
        ToolInputs.playableMedia(ToolInputs.durationMs(video));
        TestSupport.signInVip();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RemoveWatermarkActivity a = Robolectric.buildActivity(RemoveWatermarkActivity.class).setup().get();
        a.binding.etUrl.setText("分享一个视频 " + link + " 快来看");
        a.binding.tvGetVideo.performClick();
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GetVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra("url"));

        GetVideoActivity g = Robolectric.buildActivity(GetVideoActivity.class, next).setup().get();
        assertEquals(a.getString(R.string.remove_watermark), g.binding.tvTitle.getText().toString());
        File dcim = new File("/sdcard/DCIM"); // where the app's downloadVideo writes
        List<String> before = dcim.exists() ? Arrays.asList(dcim.list()) : List.of();
        g.binding.tvSave.performClick();
        List<File> saved = new ArrayList<>();
        TestSupport.waitFor(() -> {
            for (File f : dcim.exists() ? dcim.listFiles() : new File[0]) {
                if (!before.contains(f.getName()) && f.length() == video.length()) {
                    saved.add(f);
                }
            }
            return !saved.isEmpty();
        }, 10000);
        saved.forEach(File::delete);
    }

    @Test
    public void emptyLinkAsksForOne() {
        TestSupport.signInVip();
        RemoveWatermarkActivity a = Robolectric.buildActivity(RemoveWatermarkActivity.class).setup().get();
        a.binding.tvGetVideo.performClick();
        assertEquals("请先粘贴视频链接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
