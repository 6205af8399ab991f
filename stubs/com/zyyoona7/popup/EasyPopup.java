// Stands in for EasyPopup (com.zyyoona7.popup; no registry serves it): a PopupWindow built from a
// layout and shown at a position relative to an anchor view.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    private View contentView;
    private boolean focusAndOutsideEnable;
    private PopupWindow popupWindow;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    /** Whether the popup takes focus and a touch outside it closes it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup apply() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    /**
     * yGravity: 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned;
     * xGravity: 0 centre, 1 left of, 2 right of, 3 left edges aligned, 4 right edges aligned;
     * x and y are added to the position.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // Offsets from the anchor's bottom-left corner, where showAsDropDown places the popup.
        switch (yGravity) {
            case 0: y -= (anchor.getHeight() + height) / 2; break;
            case 1: y -= anchor.getHeight() + height; break;
            case 3: y -= anchor.getHeight(); break;
            case 4: y -= height; break;
            default: break;
        }
        switch (xGravity) {
            case 0: x += (anchor.getWidth() - width) / 2; break;
            case 1: x -= width; break;
            case 2: x += anchor.getWidth(); break;
            case 4: x += anchor.getWidth() - width; break;
            default: break;
        }
        popupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }
}
