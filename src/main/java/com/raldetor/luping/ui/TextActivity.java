/*
 * Supplies the base activity with the activity_text layout and binds annotated views to this
 * activity in initView, leaving data loading and listener setup empty.
 */
package com.raldetor.luping.ui;

import butterknife.ButterKnife;

import com.raldetor.luping.R;
import com.raldetor.luping.base.BaseCommonActivity;

public class TextActivity extends BaseCommonActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
