// Stands in for XPopup's OnInputConfirmListener (no registry serves XPopup): gets the typed text when
// the input popup's confirm button is pressed.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
