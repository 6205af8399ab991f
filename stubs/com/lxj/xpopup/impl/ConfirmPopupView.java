// Stands in for XPopup's ConfirmPopupView (no registry serves XPopup): a centred box with a title,
// a message, and cancel / confirm buttons; confirm dismisses it and calls the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {

    /** The box's rows: title, message, then (in subclasses) their own views, then the buttons. */
    protected final LinearLayout box;
    private final TextView cancelView;
    private final TextView confirmView;
    private final OnConfirmListener confirmListener;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
        super(context);
        this.confirmListener = confirmListener;
        float dp = getResources().getDisplayMetrics().density;
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding((int) (20 * dp), (int) (20 * dp), (int) (20 * dp), (int) (8 * dp));
        box.setMinimumWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.8f));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * dp);
        box.setBackground(background);
        TextView titleView = text(title, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        box.addView(titleView);
        box.addView(text(content, 15));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancelView = text("取消", 15);
        confirmView = text("确定", 15);
        confirmView.setTextColor(Color.rgb(0x12, 0x96, 0xDB));
        for (TextView button : new TextView[]{cancelView, confirmView}) {
            button.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
            buttons.addView(button);
        }
        box.addView(buttons);
        addView(box);
        cancelView.setOnClickListener(v -> dismiss());
        confirmView.setOnClickListener(v -> {
            dismiss();
            onConfirm();
        });
    }

    private TextView text(CharSequence text, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(Color.DKGRAY);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return view;
    }

    /** What the confirm button does after the popup closes. */
    protected void onConfirm() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    public ConfirmPopupView setCancelText(CharSequence text) {
        cancelView.setText(text);
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence text) {
        confirmView.setText(text);
        return this;
    }
}
