package com.raldetor.luping.widget;

import android.content.Context;
import android.content.Intent;

import com.lxj.xpopup.core.CenterPopupView;
import com.raldetor.luping.AppImpl;
import com.raldetor.luping.R;
import com.raldetor.luping.ui.activity.WXLoginActivity;
import com.raldetor.luping.vip.VipActivity;

/**
 * Centered popup offering VIP: opening it leads to the VIP screen, or to sign-in first.
 */
public class VipDialog extends CenterPopupView {

    public VipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btnGo).setOnClickListener(v -> {
            if (AppImpl.getInstance().isLogin()) {
                getContext().startActivity(new Intent(getContext(), VipActivity.class));
            } else {
                getContext().startActivity(new Intent(getContext(), WXLoginActivity.class));
            }
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_vip;
    }
}
