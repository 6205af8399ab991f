/*
 * Robolectric test of VipActivity for a user who is signed in without VIP. The plan list shows
 * three rows, and the third is chosen and paid for through the ivWX item of the pay popup. The
 * reply is the unpaid toast, VIP stays off and the screen does not finish.
 */
package com.raldetor.luping.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.AppImpl;
import com.raldetor.luping.R;
import com.raldetor.luping.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @Test
    public void showsPlansAndAPurchaseAnswersUnpaid() {
        TestSupport.signIn();
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView plans = activity.findViewById(R.id.rvVip);
        // getChildCount counts only laid-out rows, so all three plans must fit on screen.
        assertEquals(3, plans.getChildCount());
        assertEquals("年度会员", ((TextView) plans.getChildAt(2).findViewById(R.id.adapter_vip_name)).getText().toString());

        plans.getChildAt(2).performClick();
        activity.findViewById(R.id.tvPay).performClick();
        // The pay popup is the latest popup shown from the application, opened by tvPay.
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pay.getContentView().findViewById(R.id.ivWX).performClick();
        // Idles so the payment reply and its toast are handled before asserting.
        ShadowLooper.idleMainLooper();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(AppImpl.getInstance().isVip());
        assertFalse(activity.isFinishing());
    }
}
