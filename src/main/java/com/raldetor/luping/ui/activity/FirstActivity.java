/*
 * Start screen that gates entry on an agreement checkbox. The main button opens MainActivity and
 * closes this screen only while the box is checked. Two links open web pages in WebActivity.
 */
package com.raldetor.luping.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.raldetor.luping.R;
import com.raldetor.luping.base.BaseCommonActivity;
import com.raldetor.luping.web.WebActivity;

public class FirstActivity extends BaseCommonActivity {

    @BindView(R.id.checkAgree)
    CheckBox checkAgree;
    @BindView(R.id.btn)
    View btnStart;
    /**
     * Mirrors the checkbox state; it starts true, matching the agree drawable initView shows
     * first, and the change listener keeps it in step.
     */
    private boolean mChecked = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_first;
    }


    @Override
    protected void initView() {
        mChecked = true;
        checkAgree.setButtonDrawable(R.mipmap.agree_agreement);

        // The button drawable is swapped by hand on each change, so the box shows the agree image
        // exactly while mChecked is true.
        checkAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkAgree.setButtonDrawable(R.mipmap.agree_agreement);
            } else {
                checkAgree.setButtonDrawable(R.mipmap.not_agree_agreement);
            }
            mChecked = isChecked;

        });
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    @Override
    protected void initListener() {
    }


    @OnClick({R.id.btn, R.id.xieyi, R.id.yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // With the box unchecked, the button only shows the agreement tip and nothing
                // opens.
                if (!mChecked) {
                    showToast(getResources().getString(R.string.tips_agreement));
                    return;
                }
                if (!mChecked) {
                    showToast(getResources().getString(R.string.tips_agreement));
                    return;
                }
                startHome();
                break;

            case R.id.yinsi:
                WebActivity.start(this, "隐私", "https://terms.example/Terms/hd_screen_privacy_policy.html");
                break;

            case R.id.xieyi:
                WebActivity.start(this, "协议", "https://terms.example/Terms/hd_screen_terms_service.html");
                break;
        }
    }

    private void startHome() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here removes this screen from the back stack, so Back from MainActivity does
        // not return to it.
        finish();
    }
}
