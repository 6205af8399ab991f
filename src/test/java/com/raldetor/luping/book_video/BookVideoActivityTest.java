/*
 * Robolectric tests for BookVideoActivity's two pages. On the template page, a refused server
 * reply must close the loading dialog. On the draft page, deleting a draft chosen in edit mode
 * must remove it from storage and from the list, and must leave edit mode. Each test first calls
 * freshViewModels so the activity's view models bind to this test's Application rather than to one
 * from an earlier test.
 */
package com.raldetor.luping.book_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;
import com.raldetor.luping.audio_bg.AudioBgActivityTest;
import com.raldetor.luping.bean.BookData;
import com.raldetor.luping.book_video.fragment.DraftFragment;
import com.raldetor.luping.book_video.fragment.MouldFragment;
import com.raldetor.luping.book_video_detail.BookVideoDetailActivityTest;
import com.raldetor.luping.db.DataHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BookVideoActivityTest {
    @Test
    public void refusedTemplatePageEndsTheLoading() throws Exception {
        AudioBgActivityTest.freshViewModels();
        // Every request gets a JSON reply with statusCode 500 and null data. host also points the
        // app's host setting at this local server.
        HttpServer server = BookVideoDetailActivityTest.host(form -> "{\"statusCode\":500,\"message\":\"busy\",\"data\":null}");
        try {
            BookVideoActivity activity = Robolectric.buildActivity(BookVideoActivity.class).setup().get();
            MouldFragment mould = null;
            // The loop keeps the last MouldFragment among the attached fragments.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                mould = f instanceof MouldFragment ? (MouldFragment) f : mould;
            }
            // Copied to an effectively final local so the lambda below can read it.
            MouldFragment page = mould;
            // Passes only once the dialog has closed after the refused reply, within a limit of
            // 10000.
            TestSupport.waitFor(() -> !page.loadingDialog.isShowing(), 10000);
        } finally {
            // Both the local server and any TestSupport server are stopped, even when the wait
            // fails.
            server.stop(0);
            TestSupport.stopServer();
        }
    }

    @Test
    public void selectedDraftIsDeleted() throws Exception {
        AudioBgActivityTest.freshViewModels();
        // signInVip returns the signed-in account; the drafts are stored under it so the draft
        // page lists them.
        String account = TestSupport.signInVip();
        for (String id : new String[]{"1", "2"}) {
            // Two drafts with ids "1" and "2", blank text fields and an empty list.
            DataHelper.putBookData(RuntimeEnvironment.getApplication(),
                    new BookData(id, account, "", "", "", Collections.emptyList()));
        }
        BookVideoActivity activity = Robolectric.buildActivity(BookVideoActivity.class).setup().get();
        // Page 1 holds DraftFragment. Passing false skips the smooth scroll, and the idle lets the
        // fragment create its view.
        activity.binding.viewPager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        View page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            page = f instanceof DraftFragment ? f.getView() : page;
        }
        RecyclerView drafts = page.findViewById(R.id.rvItem);
        // Both stored drafts are listed before anything is deleted.
        assertEquals(2, drafts.getAdapter().getItemCount());

        // tvEdit enters edit mode. ivSetting on row 0 selects that draft, tvDel deletes it, and
        // btnSave on the confirm dialog confirms.
        activity.binding.tvEdit.performClick();
        AudioBgActivityTest.row(drafts, 0).findViewById(R.id.ivSetting).performClick();
        page.findViewById(R.id.tvDel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSave).performClick();

        // Only the draft with id "1" remains, so row 0 held draft "2".
        assertEquals(1, DataHelper.getBookData(activity).size());
        assertTrue(DataHelper.getBookData(activity).get(0).contains("\"id\":\"1\""));
        assertEquals(1, drafts.getAdapter().getItemCount());
        // The edit button's text is back to R.string.edit, so the screen left edit mode after the
        // delete.
        assertEquals(activity.getString(R.string.edit), activity.binding.tvEdit.getText().toString());
    }
}
