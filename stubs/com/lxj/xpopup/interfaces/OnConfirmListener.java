// Stands in for XPopup's OnConfirmListener (no registry serves XPopup): called by the confirm button.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
