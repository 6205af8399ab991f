// Stands in for XPopup's PopupAnimation (no registry serves XPopup): how the popup's window appears.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter(android.R.style.Animation_Dialog),
    TranslateFromBottom(android.R.style.Animation_InputMethod),
    NoAnimation(0);

    /** The window animation style the popup's dialog uses. */
    public final int windowAnimations;

    PopupAnimation(int windowAnimations) {
        this.windowAnimations = windowAnimations;
    }
}
