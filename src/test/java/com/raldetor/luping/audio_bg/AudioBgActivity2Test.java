/*
 * Robolectric tests for AudioBgActivity2, the second audio picker: narrowing the list through the
 * folder list and going back to all files, the toast for a file that fails to prepare, and the
 * row's play clock stopping on stop or track end. They reuse AudioBgActivityTest's helpers.
 * listAudio must run before the activity is built so the fake MediaStore and permissions are in
 * place when the screen first loads.
 */
package com.raldetor.luping.audio_bg;

import static com.raldetor.luping.audio_bg.AudioBgActivityTest.assertClockStands;
import static com.raldetor.luping.audio_bg.AudioBgActivityTest.listAudio;
import static com.raldetor.luping.audio_bg.AudioBgActivityTest.row;
import static com.raldetor.luping.audio_bg.AudioBgActivityTest.tapPlay;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.raldetor.luping.R;
import com.raldetor.luping.ToolInputs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AudioBgActivity2Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void allAudioAfterFolderPickListsEveryFile() throws Exception {
        // Two one-byte files in different folders; the bytes are never decoded, because playback
        // goes through the shadowed MediaPlayer.
        File alpha = new File(tmp.newFolder("Music"), "alpha.mp3");
        File beta = new File(tmp.newFolder("Download"), "beta.mp3");
        Files.write(alpha.toPath(), new byte[]{1});
        Files.write(beta.toPath(), new byte[]{1});
        // Registered before setup() so the screen's first load already sees both files.
        listAudio(alpha, beta);
        AudioBgActivity2 activity = Robolectric.buildActivity(AudioBgActivity2.class).setup().get();
        // The tvAudio tap fills rvSort. Row 2 narrows the list to one file, and row 0 brings both
        // back.
        activity.binding.tvAudio.performClick();
        row(activity.binding.rvSort, 2).performClick();
        assertEquals(1, activity.getAudioAdapter().getData().size());
        activity.binding.tvAudio.performClick();
        row(activity.binding.rvSort, 0).performClick();
        // The full list only shows up once the main looper has run the work posted by the row-0
        // tap.
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.getAudioAdapter().getData().size());
        // AudioStore lists files in the order given, so row 1 is beta. Tapping its btnTrans ends
        // the screen with result 1005 and beta's path under "path".
        row(activity.binding.rvItem, 1).findViewById(R.id.btnTrans).performClick();
        assertEquals(1005, shadowOf(activity).getResultCode());
        assertEquals(beta.getPath(), shadowOf(activity).getResultIntent().getStringExtra("path"));
    }

    /**
     * One playable file. playableMedia comes first so the shadowed MediaPlayer reports 2000 ms for
     * it.
     */
    AudioBgActivity2 openWithOneFile() throws Exception {
        File alpha = new File(tmp.newFolder("Music"), "alpha.mp3");
        Files.write(alpha.toPath(), new byte[]{1});
        ToolInputs.playableMedia(2000);
        listAudio(alpha);
        return Robolectric.buildActivity(AudioBgActivity2.class).setup().get();
    }

    /**
     * UndecodablePlayer makes prepare() throw, so the first play tap must end in the broken-file
     * toast.
     */
    @Test
    @Config(shadows = AudioBgActivityTest.UndecodablePlayer.class)
    public void fileThatFailsToPrepareIsReportedBroken() throws Exception {
        tapPlay(openWithOneFile().binding.rvItem);
        assertEquals("音频文件损坏～", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stoppedOrFinishedTrackStopsItsClock() throws Exception {
        // The sequence is tap to play, tap to stop, then check that the clock stands. Then tap to
        // play again and run the looper 3 s, past the 2 s length, so the track finishes and the
        // clock must stand again.
        AudioBgActivity2 activity = openWithOneFile();
        tapPlay(activity.binding.rvItem);
        tapPlay(activity.binding.rvItem);
        assertClockStands(activity.binding.rvItem);
        tapPlay(activity.binding.rvItem);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertClockStands(activity.binding.rvItem);
    }
}
