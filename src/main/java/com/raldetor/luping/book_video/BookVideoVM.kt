/*
 * Exposes one LiveData that the back control sets to true; BookVideoActivity observes it and
 * finishes.
 */
package com.raldetor.luping.book_video

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.raldetor.luping.base.BaseVM

class BookVideoVM(app: Application) : BaseVM(app) {
    var backSuccess = MutableLiveData<Boolean>()


    //返回
    fun ivBack(view: View) {
        backSuccess.value = true
    }
}
