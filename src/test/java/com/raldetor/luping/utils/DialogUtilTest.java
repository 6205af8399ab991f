/*
 * Robolectric tests for the floating board that DialogUtil.showFloatingWindow shows: the play
 * button's countdown and scrolling, closing the board, and its folder list. setUp reports overlay
 * drawing as allowed and starts a plain Activity as context. The board is added as a window, so
 * find searches the views of the window manager's shadow from the newest back. idle advances the
 * main looper by simulated time so countdown and scroll tasks run, and icon tells which drawable
 * resource a button shows.
 */
package com.raldetor.luping.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;
import com.raldetor.luping.bean.FolderBean;
import com.raldetor.luping.bean.ScriptBean;
import com.raldetor.luping.db.DataHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The floating prompt board. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {
    private Activity activity;

    @Before
    public void setUp() {
        // Reports overlay permission as granted before the board's window is added.
        ShadowSettings.setCanDrawOverlays(true);
        activity = Robolectric.setupActivity(Activity.class);
    }

    /** The view with this id in the overlay added last that has one. */
    private static <T extends View> T find(int id) {
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        List<View> views = wm.getViews();
        // Searching from the end finds the id in the most recently added window first, so after a
        // second board is shown its views win over any earlier ones.
        for (int i = views.size() - 1; i >= 0; i--) {
            T v = views.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static void idle(long millis) {
        // Advances simulated time by millis and runs every main looper task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int icon(int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, which is then
        // compared with mipmap ids.
        return shadowOf(((ImageView) find(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pausedInTheCountdownItDoesNotScroll() {
        DialogUtil.showFloatingWindow(activity, "词");
        // The first tap starts the countdown and a second tap one second later pauses it. Five
        // seconds on, the play icon is still shown and the countdown text is hidden.
        find(R.id.ivPlay).performClick();
        idle(1000);
        find(R.id.ivPlay).performClick();
        idle(5000);
        assertEquals(R.mipmap.icon_prompt_board_play, icon(R.id.ivPlay));
        assertEquals(View.GONE, find(R.id.tvTimeCount).getVisibility());
    }

    @Test
    public void closingStopsTheScroll() {
        // 300 lines make the text tall enough to scroll, so a positive scroll offset proves
        // scrolling ran.
        DialogUtil.showFloatingWindow(activity, "词\n".repeat(300));
        find(R.id.ivPlay).performClick();
        idle(5000);
        NestedScrollView text = find(R.id.scrollView);
        assertTrue(text.getScrollY() > 0);
        find(R.id.ivClose).performClick();
        // The offset at close must be the same one second later, so closing stops the scroll task.
        int stopped = text.getScrollY();
        idle(1000);
        assertEquals(stopped, text.getScrollY());
        // The next board's first tap starts its countdown and then the scroll.
        DialogUtil.showFloatingWindow(activity, "词");
        find(R.id.ivPlay).performClick();
        idle(5000);
        // After five seconds the new board shows the suspend icon, meaning it is playing; closing
        // it keeps later tests clear.
        assertEquals(R.mipmap.icon_prompt_board_suspend, icon(R.id.ivPlay));
        find(R.id.ivClose).performClick();
    }

    @Test
    public void aFolderListsEveryScript() {
        // Two scripts and one folder give the list three items.
        DataHelper.putScriptData(activity, new ScriptBean(1L, "", "", "一", "甲", "1", "1", 1));
        DataHelper.putScriptData(activity, new ScriptBean(2L, "", "", "二", "乙", "1", "2", 1));
        DataHelper.putFolderData(activity, new FolderBean(3L, "", "夹", "3", 1));
        DialogUtil.showFloatingWindow(activity, "");
        find(R.id.ivFolder).performClick();
        idle(100);
        RecyclerView list = find(R.id.rvList);
        assertEquals(3, list.getAdapter().getItemCount());
        // Tapping btnSwitch on the item at position 2 brings the count from 3 to 2.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btnSwitch).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
