/*
 * End-to-end Robolectric tests for BookVideoDetailActivity, the book-video editor. The editor is
 * opened from BookVideoActivity's template or draft tab and edited through its tool panels: copy
 * text, color, duration and music. It exports an mp4 into DCIM, which ffprobe checks, and saves
 * drafts that reopen with their objects. Other tests cover copy-writing paging against a local
 * HttpServer, a failed copy-writing request, and the export gate for users without VIP. The
 * helpers run in a fixed order: home taps a row, which starts the editor; editor consumes that
 * intent; canvas and tool then act on the opened editor.
 */
package com.raldetor.luping.book_video_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;
import com.raldetor.luping.audio_bg.AudioBgActivity;
import com.raldetor.luping.audio_bg.AudioBgActivityTest;
import com.raldetor.luping.base.Cons;
import com.raldetor.luping.book_video.BookVideoActivity;
import com.raldetor.luping.book_video.fragment.DraftFragment;
import com.raldetor.luping.book_video.fragment.MouldFragment;
import com.raldetor.luping.widget.add_text.ImageObject;
import com.raldetor.luping.widget.add_text.OperateView;
import com.raldetor.luping.widget.add_text.TextObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class BookVideoDetailActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Export output is checked here. setUp creates the folder so listFiles returns an array, not
     * null, even when nothing was exported.
     */
    private final File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");

    @Before
    public void setUp() throws Exception {
        // setUp gives a fresh view-model factory and a TestSupport server rooted in the temp
        // folder. It grants storage permissions and makes every MediaPlayer source report 3000 ms.
        AudioBgActivityTest.freshViewModels();
        TestSupport.startServer(tmp.getRoot());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dcim.mkdirs();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** Opens the book-list screen on the tab given; returns it once its list has rows. */
    static BookVideoActivity home(int tab) throws Exception {
        BookVideoActivity home = Robolectric.buildActivity(BookVideoActivity.class).setup().get();
        home.binding.viewPager.setCurrentItem(tab, false);
        ShadowLooper.idleMainLooper();
        // Tab 0 holds MouldFragment; any other tab is treated as DraftFragment.
        Class<?> page = tab == 0 ? MouldFragment.class : DraftFragment.class;
        RecyclerView list = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Keeps the list of the last matching fragment among those attached.
            list = page.isInstance(f) ? f.getView().findViewById(R.id.rvItem) : list;
        }
        RecyclerView rows = list;
        // Waits until the list has rows and its first row's view type is not 0x10000555, so the
        // row tapped below is of another type.
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 0
                && rows.getAdapter().getItemViewType(0) != 0x10000555, 20000);
        // Tapping row 0 makes the screen start the editor; editor() picks up that intent.
        AudioBgActivityTest.row(rows, 0).performClick();
        return home;
    }

    /** Starts the editor the screen asked for; returns it once its canvas is there. */
    static BookVideoDetailActivity editor(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each home() call feeds exactly
        // one editor() call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        BookVideoDetailActivity editor = Robolectric.buildActivity(BookVideoDetailActivity.class, intent).setup().get();
        // The editor has loaded once llImgText has a child, which canvas() reads as the
        // OperateView.
        TestSupport.waitFor(() -> editor.binding.llImgText.getChildCount() > 0, 20000);
        return editor;
    }

    static OperateView canvas(BookVideoDetailActivity editor) {
        return (OperateView) editor.binding.llImgText.getChildAt(0);
    }

    static void tool(BookVideoDetailActivity editor, int index) {
        // rvDeal rows are the tools. These tests use 0 for text, 1 for color, 2 for the music
        // picker and 5 for duration.
        AudioBgActivityTest.row(editor.binding.rvDeal, index).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void templateExportsToMp4AndItsDraftReopens() throws Exception {
        // VIP sign-in, so the export below is not gated as in exportNeedsVipOrTrial.
        TestSupport.signInVip();
        BookVideoDetailActivity editor = editor(home(0));
        tool(editor, 0);
        editor.binding.layoutText.findViewById(R.id.tvCopyWriting).performClick();
        RecyclerView texts = editor.binding.layoutText.findViewById(R.id.rvItem);
        // The copy-writing list is served with six rows. Row 2 is chosen, and the commit puts it
        // on the canvas as object 0.
        TestSupport.waitFor(() -> texts.getAdapter().getItemCount() == 6, 10000);
        AudioBgActivityTest.row(texts, 2).performClick();
        editor.binding.layoutText.findViewById(R.id.ivCommit).performClick();
        TextObject text = (TextObject) canvas(editor).getAllObject().get(0);
        assertEquals("一本好书，就是一次远行。", text.getText());

        tool(editor, 1);
        // Color row 3 must give the text #FF4A4A.
        AudioBgActivityTest.row(editor.binding.layoutColor.rvColor, 3).performClick();
        editor.binding.layoutColor.ivCommit.performClick();
        assertEquals(Color.parseColor("#FF4A4A"), text.getColor());

        tool(editor, 5);
        View bar = editor.binding.layoutDuration.sbPosition;
        // A down and up at x 0, the bar's left end, set the duration. The export below is then
        // checked to last 5.0 s.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 0f, bar.getHeight() / 2f, 0));
        }
        editor.binding.layoutDuration.ivCommit.performClick();

        tool(editor, 2);
        // The music tool must have started AudioBgActivity for a result.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(AudioBgActivity.class.getName(), pick.intent.getComponent().getClassName());
        File music = tmp.newFile("tone.mp3");
        // ffmpeg writes a 3 s 440 Hz sine tone as the music file.
        new ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=3",
                music.getPath()).inheritIO().start().waitFor();
        // Delivers what the audio picker returns: result 1005 with the path under "path".
        shadowOf(editor).receiveResult(pick.intent, 1005, new Intent().putExtra("path", music.getPath()));

        editor.binding.llDone.performClick();
        // Export has finished once the loading dialog closes, within a limit of 60000.
        TestSupport.waitFor(() -> !editor.loadingDialog.isShowing(), 60000);
        // Exactly one mp4 must be exported into DCIM.
        File[] videos = dcim.listFiles((d, n) -> n.endsWith(".mp4"));
        assertEquals(1, videos.length);
        // With csv=p=0, ffprobe prints each stream's codec type and then the format duration, one
        // per line. Expected output is "video", "audio", then a duration starting with 5.0. The
        // output is also the failure message.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type",
                "-of", "csv=p=0", videos[0].getPath()).start();
        String info = new String(probe.getInputStream().readAllBytes()).trim();
        assertTrue(info, info.startsWith("video\naudio\n5.0"));

        // Back shows the save dialog, and btnSave saves the draft and finishes the editor.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSave).performClick();
        assertTrue(editor.isFinishing());

        // Tab 1 reopens the saved draft. Once its canvas has objects, the first must carry the
        // same text.
        BookVideoDetailActivity draft = editor(home(1));
        TestSupport.waitFor(() -> !canvas(draft).getAllObject().isEmpty(), 10000);
        ImageObject item = canvas(draft).getAllObject().get(0);
        assertEquals("一本好书，就是一次远行。", ((TextObject) item).getText());
    }

    /** Points the app's host at a server that answers every request with the JSON made of its form body. */
    public static HttpServer host(Function<String, String> answer) throws Exception {
        // Port 0 lets the system choose a free port, which getAddress reports for the host
        // setting.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The request body is decoded as UTF-8 and handed to answer. Its reply becomes the
            // body, sent with its exact byte length.
            byte[] body = answer.apply(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        System.setProperty(Cons.HOST_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    @Test
    public void fullCopyWritingPagesLoadMoreFirstAndAfterASearch() throws Exception {
        HttpServer server = host(form -> {
            StringBuilder rows = new StringBuilder();
            // A form containing "pageNo=1&" gets 20 rows, counting down from 20; any other page
            // gets one row. So the first load shows 20 rows and one load-more brings 21.
            for (int i = form.contains("pageNo=1&") ? 20 : 1; i > 0; i--) {
                rows.append(rows.length() == 0 ? "" : ",").append("{\"content\":\"文案").append(i).append("\"}");
            }
            return "{\"statusCode\":200,\"message\":\"ok\",\"data\":{\"list\":[" + rows + "]}}";
        });
        try {
            // Built with no intent, so the text panel's list is loaded straight from this server.
            BookVideoDetailActivity editor = Robolectric.buildActivity(BookVideoDetailActivity.class).setup().get();
            RecyclerView texts = editor.binding.layoutText.findViewById(R.id.rvItem);
            for (int round = 0; round < 2; round++) {
                if (round == 1) {
                    // Round 0 checks the first load. In round 1 a search must restart from page
                    // one, so the list is back to 20 rows before paging again.
                    editor.binding.layoutText.findViewById(R.id.tvSearch).performClick();
                }
                TestSupport.waitFor(() -> texts.getAdapter().getItemCount() == 20, 10000);
                // Back to the top, laid out 200 px high, then scrolled by far more than the list's
                // height to reach its end. That scroll must load the next page.
                texts.scrollToPosition(0);
                texts.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
                texts.layout(0, 0, 480, 200);
                texts.scrollBy(0, 100000);
                TestSupport.waitFor(() -> texts.getAdapter().getItemCount() == 21, 10000);
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void draftReopensMovedStickerAndEmptyText() throws Exception {
        TestSupport.signInVip();
        BookVideoDetailActivity editor = editor(home(0));
        tool(editor, 0);
        // Committing without choosing copy text leaves an empty text object at index 0.
        editor.binding.layoutText.findViewById(R.id.ivCommit).performClick();
        File png = tmp.newFile("sticker.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A blank 40x40 PNG, added as the sticker at index 1.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor.initAddImg(png.getPath());
        OperateView view = canvas(editor);
        ImageObject sticker = view.getAllObject().get(1);
        float x = sticker.getPosition().x, y = sticker.getPosition().y;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down at the sticker's position, then move and up 30 px right and 30 px down. The
            // sticker must follow by exactly 30.
            float d = action == MotionEvent.ACTION_DOWN ? 0 : 30;
            view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x + d, y + d, 0));
        }
        assertEquals(x + 30, sticker.getPosition().x, 0);
        assertEquals("", ((TextObject) view.getAllObject().get(0)).getText());
        // Saved as a draft through the back-key dialog.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSave).performClick();

        BookVideoDetailActivity draft = editor(home(1));
        // The draft reopens with both objects: the text at index 0 and the sticker at its moved
        // position.
        TestSupport.waitFor(() -> canvas(draft).getAllObject().size() == 2, 10000);
        assertTrue(canvas(draft).getAllObject().get(0) instanceof TextObject);
        ImageObject restored = canvas(draft).getAllObject().get(1);
        assertEquals(x + 30, restored.getPosition().x, 0);
        assertEquals(y + 30, restored.getPosition().y, 0);
    }

    @Test
    public void failedCopyWritingRequestKeepsTheEditor() throws Exception {
        TestSupport.signInVip();
        BookVideoDetailActivity editor = editor(home(0));
        // The TestSupport server is stopped after the editor has opened, so the copy-writing
        // search request fails.
        TestSupport.stopServer();
        tool(editor, 0);
        editor.binding.layoutText.findViewById(R.id.tvCopyWriting).performClick();
        editor.binding.layoutText.findViewById(R.id.tvSearch).performClick();
        // A real one-second wait lets the failed request return, and the idle runs its callbacks.
        // The list stays empty and the editor stays open.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        RecyclerView texts = editor.binding.layoutText.findViewById(R.id.rvItem);
        assertEquals(0, texts.getAdapter().getItemCount());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void exportNeedsVipOrTrial() throws Exception {
        // Plain sign-in without VIP, and BOOK_VIDEO_COUNT set to 0 in the USER_TEST preferences.
        TestSupport.signIn();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(Cons.USER_TEST, Context.MODE_PRIVATE).edit().putInt(Cons.BOOK_VIDEO_COUNT, 0).commit();
        BookVideoDetailActivity editor = Robolectric.buildActivity(BookVideoDetailActivity.class).setup().get();
        editor.binding.llDone.performClick();
        // Export is refused: a dialog with btnGo appears and DCIM stays empty.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnGo));
        assertEquals(0, dcim.listFiles().length);
    }
}
