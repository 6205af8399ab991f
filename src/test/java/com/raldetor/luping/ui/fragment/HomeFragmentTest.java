/*
 * Exercises the home tab inside a real MainActivity. It covers recording through the
 * screen-capture prompt and countdown, the permission pre-check, and the quality, sound and
 * direction settings kept in MySp. It also covers the VIP gate on the top quality, and the float
 * ball and camera bubble drawn over other apps. setUp registers a RecordService binder before
 * building the activity, then finds the HomeFragment among its fragments. tearDown drains the
 * looper and takes the activity down. Helper methods answer system prompts by replaying results
 * into the activity, as the platform would.
 */
package com.raldetor.luping.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.raldetor.luping.AppImpl;
import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;
import com.raldetor.luping.cache.MySp;
import com.raldetor.luping.db.DBApi;
import com.raldetor.luping.service.RecordService;
import com.raldetor.luping.ui.activity.MainActivity;
import com.raldetor.luping.ui.activity.WXLoginActivity;
import com.raldetor.luping.vip.VipActivity;
import com.raldetor.luping.widget.CameraView;
import com.zenrolin.jianying.record_to_word.RecordToWordActivityTest;
import com.yhao.floatwindow.FloatWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The service whose binder the activity gets; isRunning on it tells whether a recording is in
     * progress.
     */
    private RecordService service;
    /**
     * Kept so tearDown can bring the activity down, both after each test and during the restart in
     * settingsAreStoredAndShown.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HomeFragment home;
    /**
     * The app-wide settings store the fragment writes to; assertions read values back from it, not
     * only from the views.
     */
    private MySp sp;

    /** Robolectric runs no service on bindService: the app's connection is handed this one's binder. */
    public static RecordService bindRecordService() {
        // The service is created but never started. onBind(null) yields the binder the shadow
        // hands to any bindService call for this component.
        RecordService service = Robolectric.buildService(RecordService.class).create().get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordService.class), service.onBind(null));
        return service;
    }

    @Before
    public void setUp() {
        sp = AppImpl.getMySp();
        service = bindRecordService();
        start();
    }

    private void start() {
        // setup runs create, start and resume; idling afterwards lets the pager attach its
        // fragments before they are searched.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        // The fragment is found by type rather than position, because the manager lists every
        // attached pager page.
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
    }

    @After
    public void tearDown() {
        // Posted work is drained first so nothing queued runs against a destroyed activity.
        ShadowLooper.idleMainLooper();
        controller.pause().stop().destroy();
    }

    private View view(int id) {
        // requireView throws if the fragment has no view yet.
        return home.requireView().findViewById(id);
    }

    /** Clicks as a user does, one tap at a time: ButterKnife drops a click until the looper has run after the last. */
    private void click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void tab(int segmentId, int position) {
        ((ViewGroup) ((ViewGroup) view(segmentId)).getChildAt(0)).getChildAt(position).performClick();
    }

    /** Taps a row of the pop window just shown, then its confirm. */
    private void choose(int rowId) {
        // The newest popup is the one the preceding click opened; a row is picked and then ivOk
        // confirms it.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(rowId).performClick();
        pop.findViewById(R.id.ivOk).performClick();
    }

    private String nextStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Reading consumes the intent, so each call sees only what was started since the previous
        // call, or null.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Answers the screen-capture prompt the fragment asked for, as the system does: OK with a projection token. */
    private void acceptCapturePrompt() {
        // The capture prompt is taken as the next activity started for result. It is answered with
        // RESULT_OK and a binder under the projection extra key.
        Intent prompt = shadowOf(activity).getNextStartedActivityForResult().intent;
        Bundle token = new Bundle();
        token.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent().putExtras(token));
    }

    /** Waits out the countdown until the recording runs; returns the numbers shown. */
    private Set<String> countDown() throws InterruptedException {
        // An insertion-ordered set keeps each number once, in the order first seen, however often
        // the same one is polled.
        Set<String> shown = new LinkedHashSet<>();
        // Each poll records the latest dialog's count text while that dialog is showing. The wait
        // ends once the service reports running, or fails after 10 seconds.
        TestSupport.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView count = dialog == null ? null : dialog.findViewById(R.id.count_time);
            if (count != null && dialog.isShowing()) {
                shown.add(count.getText().toString());
            }
            return service.isRunning();
        }, 10000);
        return shown;
    }

    /** The view of the given class among those shown over other apps. */
    private static <T extends View> T overlay(Class<T> type) {
        // The shadow lists every view added through the window manager; the class must match
        // exactly, so subclasses are skipped.
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (v.getClass() == type) {
                return type.cast(v);
            }
        }
        return null;
    }

    /** Taps the float ball and then the menu item at the given place. */
    private static void floatMenu(int item) {
        ImageView ball = overlay(ImageView.class);
        // A down and an up at the same point make a tap. The menu is the LinearLayout overlay, and
        // item is its child index.
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        overlay(LinearLayout.class).getChildAt(item).performClick();
        // Advances the main looper one second so work the menu posted with a delay gets to run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void recordFlow() throws Exception {
        // Storage and microphone only, as the pre-check asks: the camera is not needed to record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // The row count is taken first, so the later check is relative and holds whatever rows
        // other tests left behind.
        int rows = DBApi.selectAll().size();
        click(R.id.home_record);
        acceptCapturePrompt();
        Set<String> shown = countDown();
        // The countdown must have shown 3, 2 and 1; the set itself becomes the failure message.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("3", "2", "1")));
        // Two seconds of looper time after recording starts should read 00:02 on the timer.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TextView time = (TextView) view(R.id.home_recordtime);
        assertEquals("00:02", time.getText().toString());
        // A second tap stops recording. The timer resets, the pager jumps to index 2, and exactly
        // one row is added.
        click(R.id.home_record);
        assertFalse(service.isRunning());
        assertEquals("00:00", time.getText().toString());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.main_vp)).getCurrentItem());
        assertEquals(rows + 1, DBApi.selectAll().size());
        // Idling lets the list bind, so its first row's name can be compared with the first stored
        // row.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.videolist_rv);
        TextView name = list.getChildAt(0).findViewById(R.id.video_name);
        assertEquals(DBApi.selectAll().get(0).getFlieName(), name.getText().toString());
        assertTrue(name.getText().toString().endsWith(".mp4"));
    }

    /** Answers the permission prompt as the system does, in the order asked: storage, then microphone. */
    private void answerPermissions(int storage, int microphone) {
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        // Storage and microphone must be asked for in that order, because the results array below
        // is matched to them by index.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.intent.getAction());
        String[] asked = prompt.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO), Arrays.asList(asked));
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{storage, microphone}));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void recordNeedsStorageAndMicrophone() {
        click(R.id.home_record);
        // With the microphone refused, no capture prompt follows and a dialog shows the record tip
        // instead.
        answerPermissions(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertTrue(RecordToWordActivityTest.shows(refusal.getWindow().getDecorView(), activity.getString(R.string.tips_record)));
        refusal.dismiss();

        // After both are granted on retry, the capture prompt is requested.
        click(R.id.home_record);
        answerPermissions(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void settingsAreStoredAndShown() {
        // Trace: definition tab 1 stores 1; voice taps 1 then 0 leave 0; direction tab 1 stores 1.
        tab(R.id.home_definition, 1);
        tab(R.id.home_voice, 1);
        tab(R.id.home_voice, 0);
        tab(R.id.home_direction_tab, 1);
        assertEquals(1, sp.getDefinitiont());
        assertEquals(0, sp.getVoice());
        assertEquals(1, sp.getDirection());
        // The direction control toggles the stored direction, here from 1 to 0.
        click(R.id.home_direction);
        assertEquals(0, sp.getDirection());
        assertEquals("竖屏", ((TextView) view(R.id.home_direction_tv)).getText().toString());

        // The popup rows biao, voiceOn and shu store definition 0, voice 1 and direction 1, and
        // each label updates.
        click(R.id.ll_definition);
        choose(R.id.biao);
        click(R.id.ll_voice);
        choose(R.id.voiceOn);
        click(R.id.ll_direction);
        choose(R.id.shu);
        assertEquals(0, sp.getDefinitiont());
        assertEquals(1, sp.getVoice());
        assertEquals(1, sp.getDirection());
        assertEquals("标清", ((TextView) view(R.id.tv_definition)).getText().toString());
        assertEquals("开启声音", ((TextView) view(R.id.tv_voice)).getText().toString());
        assertEquals("竖屏", ((TextView) view(R.id.tv_direction)).getText().toString());
        // Confirmed with no row tapped, the direction checked (the stored one) stays.
        click(R.id.ll_direction);
        // Confirms without tapping any row.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ivOk).performClick();
        assertEquals(1, sp.getDirection());
        assertEquals("竖屏", ((TextView) view(R.id.tv_direction)).getText().toString());

        // The tabs do not follow the pop windows: a tab already showing the value taps as a no-op.
        tab(R.id.home_definition, 0);
        tab(R.id.home_definition, 1);
        tab(R.id.home_voice, 1);
        tab(R.id.home_voice, 0);
        // Restarting makes the tabs read their state from MySp. Definition was 0 from the popup
        // and the tab taps 0 then 1 left it at 1. Voice was 1 and the taps 1 then 0 left it at 0.
        tearDown();
        start();
        assertEquals(1, ((SegmentTabLayout) view(R.id.home_definition)).getCurrentTab());
        assertEquals(1, ((SegmentTabLayout) view(R.id.home_direction_tab)).getCurrentTab());
        assertEquals(0, ((SegmentTabLayout) view(R.id.home_voice)).getCurrentTab());
        assertEquals(0, sp.getVoice());
    }

    @Test
    public void superClearNeedsLoginAndVip() {
        // While signed out, choosing the top quality opens the login screen instead.
        tab(R.id.home_definition, 2);
        assertEquals(WXLoginActivity.class.getName(), nextStarted());
        TestSupport.signIn();
        // Tapping 0 first makes the next tap on 2 a real change, since a tab already showing its
        // value does nothing.
        tab(R.id.home_definition, 0);
        tab(R.id.home_definition, 2);
        assertEquals(VipActivity.class.getName(), nextStarted());
        // The popup path has the same gate: a signed-in user without VIP is sent to VipActivity,
        // and definition stays 0.
        click(R.id.ll_definition);
        choose(R.id.chao);
        assertEquals(VipActivity.class.getName(), nextStarted());
        assertEquals(0, sp.getDefinitiont());

        TestSupport.signInVip();
        tab(R.id.home_definition, 0);
        tab(R.id.home_definition, 2);
        // As VIP, nothing is started and 2 is stored.
        assertNull(nextStarted());
        assertEquals(2, sp.getDefinitiont());
    }

    @Test
    public void floatBallMenuStartsAndStopsRecording() throws Exception {
        // Overlays are allowed and storage and microphone granted, so the ball can be drawn and
        // recording passes its pre-check.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Turning on the switch stores suspension 1 and puts the ball on screen.
        click(R.id.switchBtn);
        assertEquals(1, sp.getSuspension());
        assertNotNull(overlay(ImageView.class));
        int rows = DBApi.selectAll().size();
        // Menu item 0 starts a recording, which still goes through the capture prompt and
        // countdown. The same item stops it, adding one row.
        floatMenu(0);
        acceptCapturePrompt();
        countDown();
        floatMenu(0);
        assertFalse(service.isRunning());
        assertEquals(rows + 1, DBApi.selectAll().size());
    }

    @Test
    public void cameraBubbleOpensAndCloses() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // This click brings up the float ball, whose menu item 2 toggles the camera bubble. The
        // bubble is tracked in FloatWindow under camera and drawn as a CameraView overlay.
        click(R.id.ivSwitch);
        floatMenu(2);
        assertNotNull(FloatWindow.get("camera"));
        assertNotNull(overlay(CameraView.class));
        floatMenu(2);
        assertNull(FloatWindow.get("camera"));
        assertNull(overlay(CameraView.class));
    }
}
