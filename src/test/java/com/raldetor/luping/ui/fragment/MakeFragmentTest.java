/*
 * Hosts MakeFragment on its own in a TextActivity and taps its tool tiles to check where each one
 * leads. A signed-out user tapping the watermark tile goes to the login screen, and after signing
 * in is sent to VipActivity. The material tile opens without sign-in. A VIP user reaches each
 * tool's own activity. Login and VIP state are app-wide, set through the login screen or
 * TestSupport.
 */
package com.raldetor.luping.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.raldetor.luping.AppImpl;
import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;
import com.raldetor.luping.book_video.BookVideoActivity;
import com.raldetor.luping.material.MaterialActivity;
import com.raldetor.luping.remove_watermark.RemoveWatermarkActivity;
import com.raldetor.luping.title.TitleActivity;
import com.raldetor.luping.ui.TextActivity;
import com.raldetor.luping.ui.activity.WXLoginActivity;
import com.raldetor.luping.uri_to_word.UriToWordActivity;
import com.raldetor.luping.video_to_word.VideoToWordActivity;
import com.raldetor.luping.vip.VipActivity;
import com.zenrolin.jianying.photo_to_word.PhotoToWordActivity;
import com.zenrolin.jianying.record_to_word.RecordToWordActivity;
import com.zenrolin.jianying.video_to_audio.VideoToAudioActivity;
import com.zenrolin.jianying.word_to_audio.WordToAudioActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MakeFragmentTest {
    /**
     * Only a container for the fragment; the fragment is added over android.R.id.content.
     */
    private TextActivity host;
    private MakeFragment fragment;

    @Before
    public void showMake() {
        host = Robolectric.buildActivity(TextActivity.class).setup().get();
        fragment = new MakeFragment();
        // commitNow attaches the fragment synchronously, so requireView already works on the first
        // tap.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /** Taps a tool and answers the screen it starts. */
    private Intent tap(int id) {
        // The click's posted work runs before the started intent is read. The read consumes the
        // intent, and returns null if nothing was started.
        fragment.requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(host).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void signedOutUserSignsInThenIsSentToVip() {
        // Signed out, the watermark tile opens the login screen first.
        Intent login = tap(R.id.qushuiyin);
        assertEquals(WXLoginActivity.class.getName(), target(login));
        WXLoginActivity loginScreen = Robolectric.buildActivity(WXLoginActivity.class, login).setup().get();
        // The login button signs the user in and closes the login screen.
        loginScreen.findViewById(R.id.btnWxLogin).performClick();
        assertTrue(AppImpl.getInstance().isLogin());
        assertTrue(loginScreen.isFinishing());

        // Signed in but without VIP, the same tile now goes to VipActivity.
        assertEquals(VipActivity.class.getName(), target(tap(R.id.qushuiyin)));
    }

    @Test
    public void materialOpensWithoutSignIn() {
        // The material tile is not gated; its back button closes the screen.
        Intent material = tap(R.id.sucai);
        assertEquals(MaterialActivity.class.getName(), target(material));
        MaterialActivity screen = Robolectric.buildActivity(MaterialActivity.class, material).setup().get();
        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void vipUserReachesEachTool() {
        // As VIP, every tile opens its own tool. Each tap consumes its intent, so one check never
        // sees another tap's result.
        TestSupport.signInVip();
        assertEquals(WordToAudioActivity.class.getName(), target(tap(R.id.ai)));
        assertEquals(VideoToAudioActivity.class.getName(), target(tap(R.id.audio_tiqu)));
        assertEquals(RecordToWordActivity.class.getName(), target(tap(R.id.audio_to_word)));
        assertEquals(PhotoToWordActivity.class.getName(), target(tap(R.id.img_to_word)));
        assertEquals(RemoveWatermarkActivity.class.getName(), target(tap(R.id.qushuiyin)));
        assertEquals(BookVideoActivity.class.getName(), target(tap(R.id.shudan)));
        assertEquals(MaterialActivity.class.getName(), target(tap(R.id.sucai)));
        assertEquals(VideoToWordActivity.class.getName(), target(tap(R.id.tiquwenan)));
        assertEquals(UriToWordActivity.class.getName(), target(tap(R.id.wenanku)));
        Intent title = tap(R.id.biaoti);
        assertEquals(TitleActivity.class.getName(), target(title));
        // The title tool's intent is replayed to check the heading its screen shows.
        TitleActivity screen = Robolectric.buildActivity(TitleActivity.class, title).setup().get();
        assertEquals("爆款标题", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
    }
}
