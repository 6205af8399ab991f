/*
 * Robolectric tests for the recordings list on MainActivity's third tab, comparing the rows shown
 * with the rows DBApi stores and the files on disk. setUp clears Videos, records two files with
 * the values 1000 and 2000 in a temporary folder and opens the tab, and the tests expect the 2000
 * one on top. The helpers idle the main looper after each tap so list updates, popups and dialogs
 * are in place before they are read. names reads the visible rows, sheet opens a row's action
 * sheet and taps one item, and tap and find locate a dialog view by its text. Export and share are
 * gated by the sign-in and VIP state that TestSupport sets.
 */
package com.raldetor.luping.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;
import com.raldetor.luping.ToolInputs;
import com.raldetor.luping.bean.ScreenRecordBean;
import com.raldetor.luping.contents.Contents;
import com.raldetor.luping.db.DBApi;
import com.raldetor.luping.ui.activity.CutActivity;
import com.raldetor.luping.ui.activity.EditActivity;
import com.raldetor.luping.ui.activity.MainActivity;
import com.raldetor.luping.ui.activity.PlayActivity;
import com.raldetor.luping.ui.activity.Videos;
import com.raldetor.luping.utils.FileUtils;
import com.raldetor.luping.utils.eventbus.EventBusUtils;
import com.raldetor.luping.utils.eventbus.EventMessage;
import com.raldetor.luping.widget.BottomPopWindow;
import com.raldetor.luping.widget.VIPAdvPopWindow;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Files tab of MainActivity over recordings made with ffmpeg and saved through DBApi.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {
    /**
     * The recordings are written here, and the folder is deleted after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MainActivity main;
    /**
     * older and newer keep the beans so tests can check their file paths after the rows move or
     * vanish.
     */
    private ScreenRecordBean older;
    private ScreenRecordBean newer;

    @Before
    public void setUp() throws Exception {
        Videos.clear();
        // The two recordings differ only in name and in the number passed.
        // listsNewestFirstAndRefreshes expects new.mp4, recorded with 2000, above old.mp4.
        older = Videos.record(tmp.getRoot(), "old.mp4", 1000);
        newer = Videos.record(tmp.getRoot(), "new.mp4", 2000);
        main = openFiles();
    }

    /** Starts MainActivity and taps its Files tab. */
    public static MainActivity openFiles() {
        // Public and static so other tests can reuse it. Child 2 of the tab strip is tapped, then
        // the looper is idled so the fragment is attached before the caller reads its views.
        HomeFragmentTest.bindRecordService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The names the list shows, top down. */
    public static List<String> names(MainActivity main) {
        // Idles first so pending adapter updates are laid out; without this the rows could still
        // show the previous data.
        ShadowLooper.idleMainLooper();
        RecyclerView rv = main.findViewById(R.id.videolist_rv);
        List<String> names = new ArrayList<>();
        // A hidden list yields an empty result rather than stale children, which
        // batchDeleteThroughChoose relies on after every row is removed.
        if (rv.getVisibility() == View.VISIBLE) {
            // Only laid-out children are read, in view order from the top. With two or three rows
            // that is the whole list.
            for (int i = 0; i < rv.getChildCount(); i++) {
                names.add(((TextView) rv.getChildAt(i).findViewById(R.id.video_name)).getText().toString());
            }
        }
        return names;
    }

    /**
     * Names from DBApi.selectAll, in the order that method returns them. The tests compare this
     * with the visible order, so the stored order must match the shown one.
     */
    private List<String> stored() {
        List<String> names = new ArrayList<>();
        for (ScreenRecordBean bean : DBApi.selectAll()) {
            names.add(bean.getFlieName());
        }
        return names;
    }

    /**
     * Indexes laid-out children, so callers first call names, which idles the looper and lays out
     * the list.
     */
    private View row(int position) {
        return ((RecyclerView) main.findViewById(R.id.videolist_rv)).getChildAt(position);
    }

    /** Opens the action sheet of the row and taps its item; returns the sheet. */
    private PopupWindow sheet(int position, int item) {
        row(position).findViewById(R.id.video_menu).performClick();
        // The latest popup from the application shadow must be a showing BottomPopWindow, or the
        // assertion fails before any item is tapped.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop instanceof BottomPopWindow && pop.isShowing());
        pop.getContentView().findViewById(item).performClick();
        ShadowLooper.idleMainLooper();
        return pop;
    }

    /** Taps the view showing the text in the latest dialog. */
    private static void tap(String text) {
        // Uses the most recent dialog, so each call must come right after the action that opened
        // the dialog it means.
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view showing the text, or the text field when text is null. */
    private static View find(View view, String text) {
        // A null text matches the first EditText met depth-first. Any other text matches a
        // TextView whose text equals it exactly, and buttons count because they are TextViews.
        if (text == null ? view instanceof EditText : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Children are searched depth-first and the first match is returned; null comes back when
        // nothing under view matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsNewestFirstAndRefreshes() throws Exception {
        assertEquals(List.of("new.mp4", "old.mp4"), names(main));
        // A recording added alone does not change the list. Only the TAG_RECORD_SUCCESS event
        // posted through EventBusUtils makes it reload, with the newest row on top.
        Videos.record(tmp.getRoot(), "newest.mp4", 3000);
        assertEquals(List.of("new.mp4", "old.mp4"), names(main));
        EventBusUtils.post(new EventMessage<>(Contents.EventType.TAG_RECORD_SUCCESS, true));
        assertEquals(List.of("newest.mp4", "new.mp4", "old.mp4"), names(main));
    }

    @Test
    public void tapPlays() {
        names(main);
        // Row 0 holds newer, since the list puts new.mp4 first, so the PlayActivity intent must
        // carry newer's path as videoPath.
        row(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(newer.getPath(), intent.getStringExtra("videoPath"));
    }

    @Test
    public void renameChangesListAndRow() {
        names(main);
        // The rename dialog's text field is found by passing null to find.
        sheet(0, R.id.pop_rename);
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null)).setText("clip");
        tap("确定");
        // The typed name gets the .mp4 suffix: entering clip gives clip.mp4 in both the list and
        // the database.
        assertEquals(List.of("clip.mp4", "old.mp4"), names(main));
        assertEquals(List.of("clip.mp4", "old.mp4"), stored());
        // Confirming the field untouched keeps the name.
        sheet(0, R.id.pop_rename);
        tap("确定");
        assertEquals(List.of("clip.mp4", "old.mp4"), stored());
    }

    @Test
    public void deleteRemovesRowAndFile() {
        names(main);
        // Deleting row 0 must remove only newer's file; older's file and row stay.
        sheet(0, R.id.pop_delete);
        tap("确定");
        assertEquals(List.of("old.mp4"), names(main));
        assertEquals(List.of("old.mp4"), stored());
        assertFalse(new File(newer.getPath()).exists());
        assertTrue(new File(older.getPath()).exists());
    }

    @Test
    public void batchDeleteThroughChoose() {
        names(main);
        // files_menu turns on choose mode, shown by videolist_choosell becoming visible. Row taps
        // then select rows instead of starting playback.
        main.findViewById(R.id.files_menu).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.videolist_choosell).getVisibility());
        row(0).performClick();
        row(1).performClick();
        main.findViewById(R.id.videolist_delete).performClick();
        tap("确定");
        // With every row gone the list is hidden and names returns empty, videolist_empty shows,
        // and choose mode ends with videolist_choosell gone.
        assertEquals(List.of(), names(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.videolist_empty).getVisibility());
        assertEquals(List.of(), stored());
        assertFalse(new File(newer.getPath()).exists() || new File(older.getPath()).exists());
        assertEquals(View.GONE, main.findViewById(R.id.videolist_choosell).getVisibility());
    }

    @Test
    public void exportNeedsLoginAndVip() {
        names(main);
        // The export target is the path from FileUtils.getRootFile followed directly by the row's
        // name.
        File exported = new File(FileUtils.getRootFile() + "new.mp4");
        PopupWindow sheet = sheet(0, R.id.pop_export);
        // Signed out, the export tap shows a VIPAdvPopWindow instead of exporting. The sheet
        // itself is kept so its export item can be tapped again below.
        PopupWindow vip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(vip instanceof VIPAdvPopWindow && vip.isShowing());
        vip.dismiss();
        TestSupport.signIn();
        // Signed in without VIP, the same popup shows again and no file is written.
        sheet.getContentView().findViewById(R.id.pop_export).performClick();
        assertTrue(vip.isShowing());
        assertFalse(exported.exists());
        vip.dismiss();
        TestSupport.signInVip();
        // With VIP, the copy is written with the source's length, a toast gives its path, the
        // first stored row is flagged as exported, and the sheet closes.
        sheet.getContentView().findViewById(R.id.pop_export).performClick();
        assertEquals("文件已导出到" + exported.getPath(), ShadowToast.getTextOfLatestToast());
        assertEquals(new File(newer.getPath()).length(), exported.length());
        assertTrue(DBApi.selectAll().get(0).isExport());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void editOpensTheRowsVideo() {
        names(main);
        // Row 1 holds older, so EditActivity must get older's path as videoPath.
        sheet(1, R.id.pop_edit);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(older.getPath(), intent.getStringExtra("videoPath"));
        // Built from the captured intent so EditActivity gets the same extra. Tapping the first
        // item of its edit list must pass that path on to CutActivity.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        ((RecyclerView) edit.findViewById(R.id.edit_rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent cut = shadowOf(edit).getNextStartedActivity();
        assertEquals(CutActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(older.getPath(), cut.getStringExtra("videoPath"));
    }

    @Test
    public void shareSendsTheExportedCopy() throws Exception {
        // Resets the FileProvider setup through ToolInputs before a content URI is built below.
        ToolInputs.freshFileProvider();
        // As on a device, the public folders lie in external storage (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        names(main);
        File exported = new File(FileUtils.getRootFile() + "new.mp4");
        TestSupport.signIn();
        // Signed in but not VIP, share shows the VIP popup, starts no activity and writes no
        // exported copy.
        sheet(0, R.id.pop_share);
        PopupWindow vip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(vip instanceof VIPAdvPopWindow && vip.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(exported.exists());
        vip.dismiss();

        TestSupport.signInVip();
        sheet(0, R.id.pop_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertEquals(FileProvider.getUriForFile(main, main.getPackageName(), exported), send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(new File(newer.getPath()).length(), exported.length());
    }
}
