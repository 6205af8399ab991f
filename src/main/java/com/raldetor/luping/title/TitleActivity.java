/*
 * Shows the titles screen layout, and its back button finishes the activity. initData and
 * initListener are left empty.
 */
package com.raldetor.luping.title;

import com.raldetor.luping.R;
import com.raldetor.luping.base.BaseCommonActivity;

/**
 * Hot titles: a titled screen with back.
 */
public class TitleActivity extends BaseCommonActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_title;
    }

    @Override
    protected void initView() {
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
