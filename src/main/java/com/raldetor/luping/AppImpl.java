/*
 * Holds process-wide state that onCreate creates once: the Application instance, a MySp wrapper
 * and the LitePal database. It also has static slots that screens share: the float ball manager,
 * the stored video quality and a list of screen recordings. getUserInfo reads the signed-in user's
 * JSON from private preferences on every call, and isLogin and isVip are built on top of it, so
 * they always reflect the last stored value.
 */
package com.raldetor.luping;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huxq17.floatball.libarary.FloatBallManager;
import com.raldetor.luping.base.Cons;
import com.raldetor.luping.bean.ScreenRecordBean;
import com.raldetor.luping.bean.UserInfo;
import com.raldetor.luping.cache.MySp;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import standin.BillingStandIn;

/**
 * The Application: login and VIP state, the settings, and the parts the screens share.
 */
public class AppImpl extends Application {
    /**
     * Set in onCreate and null before it, so getInstance and getMySp return null if called before
     * the Application is created.
     */
    private static AppImpl instance;
    private static MySp mySp;
    /** The stored video quality, restored for non-VIP users when the main screen stops. */
    public static int ORIGNAL_POSITION;
    public static FloatBallManager mFloatballManager;
    public static List<ScreenRecordBean> videoList = new ArrayList<>();

    public static AppImpl getInstance() {
        return instance;
    }

    public static MySp getMySp() {
        return mySp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mySp = new MySp(this);
        // Starts as null on each process start; nothing in this class creates the manager.
        mFloatballManager = null;
        LitePal.initialize(this);
    }

    /** The signed-in user, or null. */
    public UserInfo getUserInfo() {
        // The default is an empty string when nothing is stored, and the next line turns that into
        // null instead of parsing it.
        String user = getSharedPreferences(Cons.USER_INFO, Context.MODE_PRIVATE).getString(Cons.USER_INFO, "");
        return TextUtils.isEmpty(user) ? null : new Gson().fromJson(user, UserInfo.class);
    }

    public boolean isLogin() {
        UserInfo userInfo = getUserInfo();
        // A stored user whose account is empty counts as logged out.
        return userInfo != null && !TextUtils.isEmpty(userInfo.getAccount());
    }

    public boolean isVip() {
        // isLogin short-circuits first, so getUserInfo().getAccount() is only reached when a user
        // with a non-empty account is stored.
        return isLogin() && BillingStandIn.isVip(getUserInfo().getAccount());
    }
}
