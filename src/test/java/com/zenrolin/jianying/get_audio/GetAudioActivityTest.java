/*
 * Robolectric tests for GetAudioActivity, opened with a local video path in the url extra. open
 * waits until the view model's audio path is set, so taps come after the audio is ready. Saving
 * and sharing need sign-in. Without VIP, each share lowers a trial count kept in the USER_TEST
 * preferences, which trials reads with a default of 2, and at zero share shows a dialog instead.
 * The last test checks that destroying the activity ends the media player and stops the play-time
 * text from moving.
 */
package com.zenrolin.jianying.get_audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;
import com.raldetor.luping.ToolInputs;
import com.raldetor.luping.base.Cons;
import com.raldetor.luping.ui.activity.WXLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

/** Saving and sharing the audio: login first, then two free uses without VIP. */
@RunWith(RobolectricTestRunner.class)
public class GetAudioActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Kept so a test can drive the lifecycle after open returns.
     */
    private ActivityController<GetAudioActivity> controller;

    private GetAudioActivity open() throws Exception {
        ToolInputs.freshFileProvider();
        File video = ToolInputs.speechVideo(tmp.getRoot());
        ToolInputs.playableMedia(ToolInputs.durationMs(video));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetAudioActivity.class)
                .putExtra("url", video.getPath());
        controller = Robolectric.buildActivity(GetAudioActivity.class, intent).setup();
        GetAudioActivity a = controller.get();
        // Waits up to 30 s for the view model to publish the extracted audio path.
        TestSupport.waitFor(() -> a.viewModel.getAudioPath().getValue() != null, 30000);
        return a;
    }

    private int trials() {
        // Reads the remaining free uses, giving 2 when nothing has been stored yet.
        return RuntimeEnvironment.getApplication().getSharedPreferences(Cons.USER_TEST, Context.MODE_PRIVATE)
                .getInt(Cons.VIDEO_AUDIO_COUNT, 2);
    }

    @Test
    public void saveWithoutLoginOpensLogin() throws Exception {
        GetAudioActivity a = open();
        a.binding.tvSave.performClick();
        // Signed out, save starts the login screen and uses no trial.
        assertEquals(WXLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, trials());
    }

    @Test
    public void withoutVipTwoSharesThenTrialOver() throws Exception {
        TestSupport.signIn();
        GetAudioActivity a = open();
        // left goes 1, then 0: each share starts a chooser and lowers the stored count to that
        // value.
        for (int left = 1; left >= 0; left--) {
            a.binding.tvShare.performClick();
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
            assertEquals(left, trials());
        }
        // A third share starts nothing, and the latest dialog holds btnGo.
        a.binding.tvShare.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnGo));
    }

    @Test
    public void leavingReleasesThePlayerAndStopsTheClock() throws Exception {
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // The create listener keeps the shadow of the player the activity makes, so its state can
        // be checked after destroy.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = shadow);
        GetAudioActivity a = open();
        a.binding.ivPlay.performClick();
        assertTrue(player[0].isReallyPlaying());
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        CharSequence shown = a.binding.tvStartTime.getText();
        // The simulated clock moves 5 s and 1.2 s of real time pass, so a timer on either clock
        // would have fired; the shown start time must stay the same.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        Thread.sleep(1200);
        ShadowLooper.idleMainLooper();
        assertEquals(shown, a.binding.tvStartTime.getText());
        // END is the MediaPlayer state after release.
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
    }
}
