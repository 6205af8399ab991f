// Stands in for XPopup's XPopup (no registry serves XPopup): the Builder that sets the popup options
// and makes the confirm, input and custom popups.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean autoOpenSoftInput = false;
        private PopupAnimation popupAnimation = PopupAnimation.ScaleAlphaFromCenter;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean open) {
            autoOpenSoftInput = open;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupAnimation = animation;
            return this;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return apply(new ConfirmPopupView(context, title, content, confirmListener));
        }

        /** The third argument is the hint of the empty text field. */
        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence hint,
                                                    OnInputConfirmListener inputConfirmListener) {
            return apply(new InputConfirmPopupView(context, title, content, hint, inputConfirmListener));
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return apply(popupView);
        }

        private <T extends BasePopupView> T apply(T popupView) {
            popupView.dismissOnBackPressed = dismissOnBackPressed;
            popupView.dismissOnTouchOutside = dismissOnTouchOutside;
            popupView.autoOpenSoftInput = autoOpenSoftInput;
            popupView.popupAnimation = popupAnimation;
            return popupView;
        }
    }
}
