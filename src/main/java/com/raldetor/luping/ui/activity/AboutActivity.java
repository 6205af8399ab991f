/*
 * Shows the about screen. The back icon closes the activity, and two other views each open a fixed
 * web address through an ACTION_VIEW intent. The system hands that intent to whichever installed
 * app can handle the address.
 */
package com.raldetor.luping.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.raldetor.luping.R;
import com.raldetor.luping.base.BaseCommonActivity;

public class AboutActivity extends BaseCommonActivity {

    /**
     * These views are assigned by AboutActivity_ViewBinding, and initView dereferences all three,
     * so binding must happen before initView runs.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.douying)
    View douying;
    @BindView(R.id.tv_identify)
    View tvIdentify;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener((view) -> finish());
        douying.setOnClickListener((view) -> startMarket("http://app.mi.com/details?id=com.example.videoeditor"));
        tvIdentify.setOnClickListener((view) -> startMarket("http://app.mi.com/details?id=com.example.avatarmaker"));
    }

    /**
     * Parses the url into a Uri and starts a generic view intent from this activity, leaving the
     * choice of receiving app to the system.
     */
    private void startMarket(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        AboutActivity.this.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

}
