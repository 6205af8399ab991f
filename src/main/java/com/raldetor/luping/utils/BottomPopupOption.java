/*
 * Builds the PopupWindow once in the constructor from the inflated layout. showPopupWindow dims
 * the activity window to half opacity. The dismiss listener restores full opacity however the
 * popup closes.
 */
package com.raldetor.luping.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

/**
 * A popup with the given layout as its content, shown at the bottom of the activity's window with
 * the window behind it dimmed; a tap outside or back closes it.
 */
public class BottomPopupOption {
    private final Context mContext;
    private final PopupWindow mPopupWindow;

    public BottomPopupOption(Context context, @LayoutRes int layoutId) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        // Passing true makes the popup focusable, so it takes key input and the back key closes
        // it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable has to be set for outside touches to dismiss the popup; a
        // transparent one keeps the layout's own look.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }

    public void showPopupWindow() {
        // The cast requires the context to be an Activity, otherwise it throws; setWindowAlpha
        // checks this instead.
        Activity activity = (Activity) mContext;
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.5f);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Changes the alpha of the whole activity window, which is how the dim effect is made.
     */
    private void setWindowAlpha(float alpha) {
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }
}
