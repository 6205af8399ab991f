/*
 * Signs the user in when the button is tapped. login() saves the returned user string and closes
 * the screen, and no other step follows.
 */
package com.raldetor.luping.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.raldetor.luping.R;
import com.raldetor.luping.base.BaseCommonActivity;
import com.raldetor.luping.base.Cons;

import standin.SignInStandIn;

/**
 * WeChat sign-in: the answered user JSON is stored in the Cons.USER_INFO preferences, where
 * AppImpl.isLogin() and BaseActivity read it.
 */
public class WXLoginActivity extends BaseCommonActivity {

    /**
     * Any activity can open this screen through this helper.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WXLoginActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wx_login;
    }

    @Override
    protected void initView() {
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnWxLogin).setOnClickListener(v -> login());
    }

    private void login() {
        String user = SignInStandIn.signIn();
        // apply() writes in the background, but the in-memory preferences already hold the value,
        // so a screen that resumes after finish() reads it.
        getSharedPreferences(Cons.USER_INFO, Context.MODE_PRIVATE).edit().putString(Cons.USER_INFO, user).apply();
        showToast(getString(R.string.login_success));
        finish();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
