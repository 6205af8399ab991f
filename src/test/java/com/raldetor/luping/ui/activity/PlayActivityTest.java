package com.raldetor.luping.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void tapPlaysAndTheSeekBarMoves() throws Exception {
        // A 2000 ms length gives a seek bar max of 2000 and a total time of "00:02".
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        String video = Videos.make(tmp.getRoot(), "a.mp4");
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, new Intent().putExtra("videoPath", video)).setup().get();
        View surface = play.findViewById(R.id.paly_sv);
        SeekBar bar = play.findViewById(R.id.paly_seekbar);
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(2000, bar.getMax());
        assertEquals("00:02", ((TextView) play.findViewById(R.id.paly_allTime)).getText().toString());
        // Idling 100 ms at a time lets the periodic seek bar updates run; 500 of 2000 is a quarter
        // played.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return bar.getProgress() >= 500;
        }, 10000);
        assertEquals(View.GONE, play.findViewById(R.id.paly_start).getVisibility());
        // A second tap pauses and brings the start button back.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.VISIBLE, play.findViewById(R.id.paly_start).getVisibility());
    }

    private static void tap(View surface) {
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void aMissingFileIsReportedAndNotPlayed() {
        // No media info is given, so the stand-in player fails to read the file, as a device does.
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, new Intent().putExtra("videoPath", tmp.getRoot() + "/gone.mp4")).setup().get();
        tap(play.findViewById(R.id.paly_sv));
        assertEquals("文件读取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, play.findViewById(R.id.paly_start).getVisibility());
    }

    @Test
    public void pausedByATapAfterLeavingAndComingBackStaysPaused() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, new Intent().putExtra("videoPath", Videos.make(tmp.getRoot(), "a.mp4"))).setup();
        View surface = controller.get().findViewById(R.id.paly_sv);
        // The first tap plays; after leaving and returning, two more taps must end paused.
        tap(surface);
        controller.pause().resume();
        tap(surface);
        tap(surface);
        // Real sleep lets other threads act and idleFor moves the looper clock, so a late restart
        // would show before the check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.paly_start).getVisibility());
        // The screen is torn down and posted work is run out before the test ends.
        controller.pause().stop().destroy();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
