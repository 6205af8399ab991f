/*
 * Shows the material screen layout and closes it from the back button. initView does this wiring,
 * while initData and initListener add nothing.
 */
package com.raldetor.luping.material;

import com.raldetor.luping.R;
import com.raldetor.luping.base.BaseCommonActivity;

/**
 * The material centre: a titled screen with back.
 */
public class MaterialActivity extends BaseCommonActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_material;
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
