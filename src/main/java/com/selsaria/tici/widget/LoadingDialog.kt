/*
 * A modal loading dialog with a message and a spinning image, which the user cannot close by
 * tapping outside or pressing back. show and dismiss check isShowing first and swallow exceptions,
 * so repeated or late calls do nothing instead of failing.
 */
package com.selsaria.tici.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.raldetor.luping.R

/**
 * The theme is set only through this private constructor; both public ones pass
 * R.style.loading_dialog. A null context throws here.
 */
class LoadingDialog private constructor(context: Context?,
                                        theme: Int,
                                        string: String?) : Dialog(context!!, theme) {

    var tvLoadingTx: TextView
    var ivLoading: ImageView

    /**
     * Without a message, the text comes from R.string.loading_tips.
     */
    constructor(context: Context?) : this(context, R.style.loading_dialog, context?.getString(R.string.loading_tips))

    constructor(context: Context?, string: String?) : this(context, R.style.loading_dialog, string)

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The content view must be set before the findViewById calls below, or they would find no
        // views.
        setContentView(R.layout.layout_loading)
        tvLoadingTx = findViewById(R.id.tv_loading_tx)
        tvLoadingTx.text = string
        ivLoading = findViewById(R.id.iv_loading)
        window!!.attributes.gravity = Gravity.CENTER
        window!!.attributes.dimAmount = 0.5f
    }

    override fun dismiss() {
        try {
            if (isShowing){
                super.dismiss()
            }
        } catch (e:Exception){

        }
    }

    override fun show() {
        try {
            if (!isShowing) {
                // The animation starts only when the dialog is not already visible, so repeated
                // show calls do not restart it.
                val animation = AnimationUtils.loadAnimation(context, R.anim.anim_loading)
                ivLoading.startAnimation(animation)
                super.show()
            }
        } catch (e: Exception) {

        }
    }

}
