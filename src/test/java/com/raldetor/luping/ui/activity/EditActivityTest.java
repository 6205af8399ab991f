package com.raldetor.luping.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;
import com.raldetor.luping.adapter.EditAdapter;
import com.raldetor.luping.db.DBApi;
import com.raldetor.luping.ui.fragment.VideoListFragmentTest;
import com.raldetor.luping.utils.FileUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * EditActivity's tools: each opens with the video, makes its version with ffmpeg and saves it into
 * the record folder with a row that the Files tab then lists.
 */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String video;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Every file the player opens reports 2000 ms, matching the 2-second video made next.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        video = Videos.make(tmp.getRoot(), "a.mp4");
        // Rows left by an earlier test would break saved()'s count of exactly one.
        Videos.clear();
        // The Files tab is open before any save so saved() can check that its list shows the new
        // row.
        main = VideoListFragmentTest.openFiles();
    }

    /** Taps tool `position` on EditActivity and starts the screen it opens. */
    private <T extends Activity> T open(int position, Class<T> type) {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, new Intent().putExtra("videoPath", video)).setup().get();
        RecyclerView tools = edit.findViewById(R.id.edit_rv);
        // Tool positions as the tests use them: 0 cut, 1 speed, 2 sequence.
        tools.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        assertEquals(video, next.getStringExtra("videoPath"));
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Taps item `position` of the screen's list and waits until its version is made. */
    private void choose(Activity screen, int list, int position) throws Exception {
        RecyclerView rv = screen.findViewById(list);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        EditAdapter adapter = (EditAdapter) rv.getAdapter();
        // An item's path stays empty until its version is made; 30 seconds leaves room for ffmpeg.
        TestSupport.waitFor(() -> !adapter.getItem(position).getPath().isEmpty(), 30000);
    }

    /** The one saved video: in the record folder, with its row, shown in the Files tab's list. */
    private String saved() throws Exception {
        // Pending main-thread work, such as the save just tapped, runs before the database is
        // polled.
        ShadowLooper.idleMainLooper();
        TestSupport.waitFor(() -> DBApi.selectAll().size() == 1, 30000);
        String path = DBApi.selectAll().get(0).getPath();
        assertEquals(List.of(new File(path).getName()), VideoListFragmentTest.names(main));
        assertTrue(path.startsWith(FileUtils.getScreenRecordFile()));
        assertTrue(new File(path).length() > 0);
        return path;
    }

    @Test
    public void cutSavesTheChosenPart() throws Exception {
        CutActivity cut = open(0, CutActivity.class);
        SeekBar start = cut.findViewById(R.id.cut_start);
        SeekBar end = cut.findViewById(R.id.cut_end);
        // A start of 1500 after an end of 500 is no range, so the save is refused with a toast.
        start.setProgress(1500);
        end.setProgress(500);
        cut.findViewById(R.id.cut_save).performClick();
        assertEquals("请选择裁剪范围", ShadowToast.getTextOfLatestToast());
        // The looper runs between the two save taps, as it would between a user's taps.
        ShadowLooper.idleMainLooper();
        end.setProgress(1500);
        // Keeping 500 to 1500 ms gives 1.0 second, checked within 0.15.
        start.setProgress(500);
        cut.findViewById(R.id.cut_save).performClick();
        assertEquals(1.0, Videos.seconds(saved()), 0.15);
    }

    @Test
    public void speedSavesTheFasterVideo() throws Exception {
        SpeedActivity speed = open(1, SpeedActivity.class);
        // Item 3 turns the 2-second video into 1 second, so it plays twice as fast.
        choose(speed, R.id.speed_rv, 3);
        speed.findViewById(R.id.speed_save).performClick();
        assertEquals(1.0, Videos.seconds(saved()), 0.15);
    }

    @Test
    public void sequenceSavesTheReversedVideo() throws Exception {
        SequenceActivity sequence = open(2, SequenceActivity.class);
        sequence.findViewById(R.id.sequence_save).performClick();
        // Saving before any item is chosen is refused with a toast.
        assertEquals("暂未编辑视频无需保存", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        choose(sequence, R.id.sequence_rv, 1);
        sequence.findViewById(R.id.sequence_save).performClick();
        String path = saved();
        // Reversing keeps the 2-second length, so only differing bytes show that a new version was
        // written.
        assertEquals(2.0, Videos.seconds(path), 0.15);
        assertFalse(Arrays.equals(Files.readAllBytes(Paths.get(video)), Files.readAllBytes(Paths.get(path))));
    }

    private static void tap(Activity screen, int surface) {
        // Only ACTION_UP is sent; one release counts as a tap on the surface.
        screen.findViewById(surface).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void anUnreadableVideoIsReportedAndNotPlayed() {
        SequenceActivity sequence = open(2, SequenceActivity.class);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, new Intent().putExtra("videoPath", video)).setup().get();
        // The stand-in player now reads no file, as a device cannot read a broken one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        tap(edit, R.id.edit_sv);
        assertEquals("文件读取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.edit_start).getVisibility());
        // Cleared so the second check cannot pass on the first screen's toast.
        ShadowToast.reset();
        tap(sequence, R.id.sequence_sv);
        assertEquals("文件读取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, sequence.findViewById(R.id.sequence_start).getVisibility());
    }

    @Test
    public void pausedByATapAfterLeavingAndComingBackStaysPaused() throws Exception {
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class, new Intent().putExtra("videoPath", video)).setup();
        tap(controller.get(), R.id.edit_sv);
        controller.pause().resume();
        tap(controller.get(), R.id.edit_sv);
        tap(controller.get(), R.id.edit_sv);
        // Real sleep lets other threads act and idleFor moves the looper clock, so a late restart
        // would show before the check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.edit_start).getVisibility());
    }
}
