/*
 * Covers the agreement screen shown before the main screen. Its button does nothing but show a tip
 * while the agreement box is unticked; once ticked, it opens MainActivity and finishes. Its two
 * agreement links each open WebActivity with the terms or privacy page.
 */
package com.raldetor.luping.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.raldetor.luping.R;
import com.raldetor.luping.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    private static void click(FirstActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted before any assertion looks at the result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void refusesUntickedThenOpensMainTicked() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // One tap leaves the box unticked, so it starts out ticked.
        click(activity, R.id.checkAgree);
        click(activity, R.id.btn);
        assertEquals(activity.getString(R.string.tips_agreement), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Ticked again, the same button starts MainActivity and finishes this screen.
        click(activity, R.id.checkAgree);
        click(activity, R.id.btn);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementLinksOpenWebActivity() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        click(activity, R.id.xieyi);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        click(activity, R.id.yinsi);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("url").endsWith("privacy_policy.html"));

        // The terms intent is replayed into a real WebActivity to check the title it shows and the
        // page its WebView loaded.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, terms).setup().get();
        assertEquals("协议", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("terms_service.html"));
    }
}
