/*
 * Opens the About screen and checks that each of its two store links starts a view intent whose
 * URI scheme is http.
 */
package com.raldetor.luping.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.raldetor.luping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void storeLinksOpenHttpPages() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.douying).performClick();
        // Reading the next started intent consumes it, so the second click's check sees only the
        // intent from that click.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http", store.getData().getScheme());
        activity.findViewById(R.id.tv_identify).performClick();
        assertEquals("http", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }
}
