// Stands in for XPopup's InputConfirmPopupView (no registry serves XPopup): the confirm box with a
// text field showing a hint; confirm passes the typed text to the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {

    private final EditText editText;
    private final OnInputConfirmListener inputConfirmListener;

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence hint,
                                 OnInputConfirmListener inputConfirmListener) {
        super(context, title, content, null);
        this.inputConfirmListener = inputConfirmListener;
        editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine();
        box.addView(editText, 2);
    }

    @Override
    protected void onConfirm() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(editText.getText().toString());
        }
    }
}
