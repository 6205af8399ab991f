/*
 * Follows a cold start from the launcher. It checks that the launcher entry resolves to the
 * agreement screen, passes that screen, and walks the four bottom tabs of the main screen. For
 * each tab it checks the title, taps the tab, and confirms the pager moved there and its page is
 * the expected fragment, resumed.
 */
package com.raldetor.luping.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.raldetor.luping.R;
import com.raldetor.luping.ui.fragment.FileFragment;
import com.raldetor.luping.ui.fragment.HomeFragment;
import com.raldetor.luping.ui.fragment.HomeFragmentTest;
import com.raldetor.luping.ui.fragment.MakeFragment;
import com.raldetor.luping.ui.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsAtFirstActivityThenShowsFourTabs() {
        // Robolectric starts no service on bind, so the recording service's binder is registered
        // before the main screen builds its home tab.
        HomeFragmentTest.bindRecordService();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(FirstActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, launcher).setup().get();
        // No tick is needed here, because the agreement box starts ticked.
        first.findViewById(R.id.btn).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        CommonTabLayout tabs = main.findViewById(R.id.main_tab);
        ViewPager pager = main.findViewById(R.id.main_vp);
        String[] titles = {"首页", "创作", "视频", "我的"};
        Class<?>[] pages = {HomeFragment.class, MakeFragment.class, FileFragment.class, MyFragment.class};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
            ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            // The adapter's page at i must be of the expected class and already resumed, which
            // shows the pager both moved and brought that page forward.
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertTrue(pages[i].isInstance(page) && page.isResumed());
        }
    }
}
