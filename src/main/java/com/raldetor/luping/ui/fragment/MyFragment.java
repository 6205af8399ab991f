package com.raldetor.luping.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raldetor.luping.AppImpl;
import com.raldetor.luping.R;
import com.raldetor.luping.base.BaseCommonFragment;
import com.raldetor.luping.ui.activity.AboutActivity;
import com.raldetor.luping.ui.activity.CustomerServiceActivity;
import com.raldetor.luping.ui.activity.FeedBackActivity;
import com.raldetor.luping.ui.activity.WXLoginActivity;
import com.raldetor.luping.vip.VipActivity;

/**
 * The "我的" tab: a list of entries for login, VIP, about, feedback and customer service. The login
 * entry shows the signed-in account; VIP, like the home banner, asks a signed-out user to log in.
 */
public class MyFragment extends BaseCommonFragment {
    private TextView myLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        myLogin = view.findViewById(R.id.my_login);
        // When signed in, a tap on the account does nothing.
        myLogin.setOnClickListener(v -> {
            if (!AppImpl.getInstance().isLogin()) {
                WXLoginActivity.startActivity(requireActivity());
            }
        });
        // VIP opens only when signed in; otherwise this goes to login first.
        view.findViewById(R.id.my_vip).setOnClickListener(v -> {
            if (AppImpl.getInstance().isLogin()) {
                VipActivity.startActivity(requireActivity());
            } else {
                WXLoginActivity.startActivity(requireActivity());
            }
        });
        // About, feedback and service open whether or not the user is signed in.
        view.findViewById(R.id.my_about).setOnClickListener(v -> startActivity(new Intent(getActivity(), AboutActivity.class)));
        view.findViewById(R.id.my_feedback).setOnClickListener(v -> startActivity(new Intent(getActivity(), FeedBackActivity.class)));
        view.findViewById(R.id.my_service).setOnClickListener(v -> startActivity(new Intent(getActivity(), CustomerServiceActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the login screen the entry shows the account.
        if (AppImpl.getInstance().isLogin()) {
            // This runs on every return to the tab, not only once.
            myLogin.setText(AppImpl.getInstance().getUserInfo().getAccount());
        } else {
            myLogin.setText(R.string.my_login);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
