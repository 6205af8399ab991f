package com.raldetor.luping;

import android.content.Context;

import com.raldetor.luping.base.Cons;
import com.raldetor.luping.stub.server.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import standin.BillingStandIn;
import standin.SignInStandIn;

/**
 * What several screens' tests share: the stand-in server, a signed-in user, waiting for work.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the stand-in server serving files from root and points the app's hosts at it. */
    public static String startServer(File root) throws Exception {
        int port = StubServer.start(0, root);
        String host = "http://127.0.0.1:" + port;
        System.setProperty(Cons.HOST_SETTING, host);
        return host;
    }

    public static void stopServer() {
        StubServer.stop();
        System.clearProperty(Cons.HOST_SETTING);
    }

    /** Signs in through the sign-in stand-in, stored as WXLoginActivity stores it; returns the account. */
    public static String signIn() {
        String user = SignInStandIn.signIn();
        RuntimeEnvironment.getApplication().getSharedPreferences(Cons.USER_INFO, Context.MODE_PRIVATE)
                .edit().putString(Cons.USER_INFO, user).commit();
        return AppImpl.getInstance().getUserInfo().getAccount();
    }

    /** Signs in and makes the user VIP through the billing stand-in's test call. */
    public static String signInVip() {
        String account = signIn();
        BillingStandIn.grantVipForTest(account);
        return account;
    }

    /** Runs the main looper until the condition holds; fails after the time given. */
    public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
