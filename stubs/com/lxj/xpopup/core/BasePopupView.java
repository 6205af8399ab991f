// Stands in for XPopup's BasePopupView (no registry serves XPopup): a view shown in its own Dialog;
// show() inflates getImplLayoutId() into it and calls onCreate() once, dismiss() closes the dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {

    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput = false;
    public PopupAnimation popupAnimation = PopupAnimation.ScaleAlphaFromCenter;

    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 when the subclass builds its views itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content is in place, before the popup first shows. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(popupAnimation.windowAnimations);
            if (autoOpenSoftInput) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            // The back key is kept from the dialog here so that touch-outside stays independent of it.
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !dismissOnBackPressed);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
