package com.raldetor.luping.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.raldetor.luping.R;

/**
 * Tells the user a feature is for VIP members and offers 开通VIP (toVIP) or 看广告 (lookAdv); what
 * each does is up to the OnItemClick.
 */
public class VIPAdvPopWindow extends PopupWindow {
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public VIPAdvPopWindow(Context context) {
        super(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.vip_adv_pop, null);
        popView.findViewById(R.id.toVip).setOnClickListener(v -> {
            dismiss();
            onItemClick.toVIP();
        });
        popView.findViewById(R.id.lookAdv).setOnClickListener(v -> onItemClick.lookAdv());
        popView.findViewById(R.id.rootView).setOnClickListener(v -> dismiss());
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x20000000));
        setTouchable(true);
        setOutsideTouchable(true);
    }

    public void showPop(View contentView) {
        showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    public interface OnItemClick {
        void toVIP();

        void lookAdv();
    }
}
