/*
 * Shows a non-cancelable dialog with one line of text, taken either from the given string or from
 * the trans_success resource. When built with a LiveData, each real show() posts true to it 1.5
 * seconds later so the owner can hide the dialog. The isShowing guards stop a repeated show() from
 * starting another timer.
 */
package com.raldetor.luping.widget

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.raldetor.luping.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FinishDialog private constructor(context: Context?, theme: Int, string: String?) :
    Dialog(context!!, theme) {

    var tvLoadingTx: TextView
    /**
     * Assigned only by the LiveData constructor, so dialogs built from a string never get the
     * delayed signal.
     */
    private lateinit var hideFinishDialog: MutableLiveData<Boolean>


    init {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.layout_finish_dialog)
        tvLoadingTx = findViewById(R.id.tv_loading_tx)
        tvLoadingTx.text = string

    }

    constructor(context: Context?, string: String?) : this(
        context,
        R.style.finish_dialog,
        string
    )

    constructor(context: Context?, hideFinishDialog: MutableLiveData<Boolean>) : this(
        context,
        R.style.finish_dialog,
        context?.getString(R.string.trans_success)
    ) {
        this.hideFinishDialog = hideFinishDialog
    }

    /**
     * Calling dismiss on a dialog that is not showing does nothing.
     */
    override fun dismiss() {
        if (isShowing) {
            super.dismiss()
        }
    }

    override fun show() {
        if (!isShowing) {
            super.show()
            //显示1.5秒后通知隐藏
            GlobalScope.launch {
                delay(1500)
                // This check is needed because reading a lateinit field that was never assigned
                // throws.
                if (::hideFinishDialog.isInitialized) {
                    // postValue is used because the coroutine runs off the main thread.
                    hideFinishDialog.postValue(true)
                }
            }
        }
    }
}
