/*
 * Robolectric test that opens the fourth tab of MainActivity's bottom bar and checks which
 * activity each entry starts, first signed out and then signed in. The helper open clicks a view
 * and reads the next started activity from the activity's shadow, so main must be set before open
 * is first called. After TestSupport.signIn, the test pauses and resumes the controller, then
 * expects the account shown in the login entry and the entries to behave as for a signed-in user.
 */
package com.raldetor.luping.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;
import com.raldetor.luping.ui.activity.AboutActivity;
import com.raldetor.luping.ui.activity.CustomerServiceActivity;
import com.raldetor.luping.ui.activity.FeedBackActivity;
import com.raldetor.luping.ui.activity.MainActivity;
import com.raldetor.luping.ui.activity.WXLoginActivity;
import com.raldetor.luping.vip.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private MainActivity main;

    /**
     * Returns null when the click started nothing, so assertNull can check that an entry does
     * nothing. getNextStartedActivity takes the intent off the queue, so one call's intent never
     * shows up in the next call.
     */
    private String open(int id) {
        main.findViewById(id).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void entriesOpenTheirScreens() {
        // Sets up the record service binding through HomeFragmentTest's shared helper before
        // MainActivity is built.
        HomeFragmentTest.bindRecordService();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0)).getChildAt(3).performClick();
        // The line above clicks child 3 of the tab strip. Idling the main looper lets the fragment
        // switch finish before its views are looked up by id.
        ShadowLooper.idleMainLooper();
        assertEquals(AboutActivity.class.getName(), open(R.id.my_about));
        assertEquals(FeedBackActivity.class.getName(), open(R.id.my_feedback));
        assertEquals(CustomerServiceActivity.class.getName(), open(R.id.my_service));
        // Signed out, both the login and the VIP entries ask for login.
        assertEquals(WXLoginActivity.class.getName(), open(R.id.my_login));
        assertEquals(WXLoginActivity.class.getName(), open(R.id.my_vip));

        String account = TestSupport.signIn();
        // Pausing and resuming gives the screen a chance to read the new signed-in state; the next
        // assertion expects the account text in the login entry.
        controller.pause().resume();
        assertEquals(account, ((TextView) main.findViewById(R.id.my_login)).getText().toString());
        // Once signed in, the login entry starts no activity, while the VIP entry now opens
        // VipActivity instead of login.
        assertNull(open(R.id.my_login));
        assertEquals(VipActivity.class.getName(), open(R.id.my_vip));
    }
}
