// Stands in for XPopup's CenterPopupView (no registry serves XPopup): a popup whose content
// (getImplLayoutId) sits in the middle of the screen over a dimmed background.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
