/*
 * AudioBgActivity tests, plus shared helpers that other screens' tests call. AudioStore stands in
 * for MediaStore, and listAudio registers it and grants permissions. freshViewModels resets the
 * lifecycle library's factory, and row lays out a RecyclerView to reach a row. UndecodablePlayer
 * fails every prepare(), tapPlay presses the first row's play button, and assertClockStands checks
 * that its position stops moving. AudioStore.files is static and shared by every test in the run,
 * so each test must call listAudio before building its activity.
 */
package com.raldetor.luping.audio_bg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;
import com.raldetor.luping.ToolInputs;
import com.raldetor.luping.bean.AudioBean2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AudioBgActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The device's audio files as MediaStore lists them (newest first: the order given). */
    public static class AudioStore extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself, so listAudio can only
         * reach it through this field. The empty default yields an empty cursor.
         */
        static File[] files = new File[0];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The projection, selection, arguments and sort order are ignored. Every query returns
            // the same four columns, one row per file, in array order.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DURATION});
            for (File f : files) {
                // DATE_ADDED is stored in seconds, so lastModified's milliseconds are divided by
                // 1000 (for example 5999 ms becomes 5). DURATION is 2000 for every row.
                c.addRow(new Object[]{f.getPath(), f.getName(), f.lastModified() / 1000, 2000});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The provider is read-only: insert gives no Uri, and delete and update report zero rows
         * changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** Lists the files as the device's audio and grants the storage and microphone permissions. */
    public static void listAudio(File... files) {
        // Set before registering so the first query already returns these files.
        AudioStore.files = files;
        // "media" is MediaStore's authority, so queries on MediaStore.Audio URIs reach AudioStore.
        Robolectric.setupContentProvider(AudioStore.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Robolectric makes an Application per test, but the lifecycle library keeps the view-model
     * factory made with the first one: dropped, so this test's view models get this test's.
     */
    public static void freshViewModels() throws Exception {
        // sInstance is the private static cached factory. Nulling it through reflection makes the
        // next AndroidViewModelFactory request build a new one bound to the current Application.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /** The view of a list row, laid out as on screen. */
    public static View row(RecyclerView list, int position) {
        // RecyclerView only creates and binds holders during layout. Without this measure and
        // layout pass, findViewHolderForAdapterPosition returns null. Only rows that fit in the
        // 480x800 area get a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** MediaPlayer whose prepare() fails as it does on a file it cannot decode. */
    @Implements(MediaPlayer.class)
    public static class UndecodablePlayer extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected void prepare() {
            // IOException is checked and prepare() does not declare it. raise lets it escape
            // anyway, because T is inferred as RuntimeException and the compiler asks for no
            // throws clause.
            UndecodablePlayer.<RuntimeException>raise(new IOException("Prepare failed.: status=0x1"));
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> void raise(Throwable t) throws T {
            // The cast is erased at runtime, so the original IOException is thrown unchanged.
            throw (T) t;
        }
    }

    /** Taps the play button of the list's first row. */
    public static void tapPlay(RecyclerView list) {
        row(list, 0).findViewById(R.id.iv).performClick();
        // Runs the work the tap posted (prepare, start or stop) before the caller checks the
        // result.
        ShadowLooper.idleMainLooper();
    }

    /** With 5 s more on the clock, the first row still shows the position it showed. */
    public static void assertClockStands(RecyclerView list) throws Exception {
        // Settles pending updates first, so the value read is the one currently shown.
        ShadowLooper.idleMainLooper();
        AudioBean2 first = ((AudioBgAdapter) list.getAdapter()).getData().get(0);
        String shown = first.getPlayPosition();
        // Moving the shadow clock 5 s makes any ticker scheduled on the main looper due. The real
        // 1200 ms sleep covers updates timed by the wall clock. The final idle runs whatever
        // became due.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        Thread.sleep(1200);
        ShadowLooper.idleMainLooper();
        // If anything still advanced the position, the shown text would differ here.
        assertEquals(shown, first.getPlayPosition());
    }

    File audio(String folder, String name) throws Exception {
        File f = new File(tmp.newFolder(folder), name);
        // Three arbitrary bytes; only the file's existence and path matter, since MediaPlayer is
        // shadowed.
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f;
    }

    /** The picker listing one playable 2 s file. */
    AudioBgActivity openWithOneFile() throws Exception {
        // Must precede listAudio and the build so every source reports 2000 ms when played.
        ToolInputs.playableMedia(2000);
        listAudio(audio("Music", "alpha.mp3"));
        return Robolectric.buildActivity(AudioBgActivity.class).setup().get();
    }

    @Test
    public void searchReturnsTheRowTapped() throws Exception {
        File alpha = audio("Music", "alpha.mp3");
        File beta = audio("Download", "beta.mp3");
        listAudio(alpha, beta);
        AudioBgActivity activity = Robolectric.buildActivity(AudioBgActivity.class).setup().get();
        // Typing "beta" filters the list. The idle lets the filtered rows appear, so row 0 is
        // beta.
        activity.binding.etSearch.setText("beta");
        ShadowLooper.idleMainLooper();
        row(activity.binding.rvItem, 0).findViewById(R.id.btnTrans).performClick();
        // The chosen file comes back as result 1005 with its path under "path".
        assertEquals(1005, shadowOf(activity).getResultCode());
        assertEquals(beta.getPath(), shadowOf(activity).getResultIntent().getStringExtra("path"));
    }

    @Test
    @Config(shadows = UndecodablePlayer.class)
    public void fileThatFailsToPrepareIsReportedBroken() throws Exception {
        // Same case as in AudioBgActivity2Test: prepare() throws, and the first play tap must show
        // the broken-file toast.
        AudioBgActivity activity = openWithOneFile();
        tapPlay(activity.binding.rvItem);
        assertEquals("音频文件损坏～", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stoppedOrFinishedTrackStopsItsClock() throws Exception {
        // Play then stop, and the clock must stand. Then play again and let 3 s pass, beyond the 2
        // s length, so completion must also stop the clock.
        AudioBgActivity activity = openWithOneFile();
        tapPlay(activity.binding.rvItem);
        tapPlay(activity.binding.rvItem);
        assertClockStands(activity.binding.rvItem);
        tapPlay(activity.binding.rvItem);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertClockStands(activity.binding.rvItem);
    }
}
