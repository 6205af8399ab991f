/*
 * A ViewModel for a screen that turns a pasted link into a video URL through the backend's
 * urlParse call, and translates text through Baidu's translate endpoint. Each network call runs on
 * the io scheduler, and its results arrive on the main thread. Those results are set into LiveData
 * fields that the screen observes, such as transResult and backSuccess.
 */
package com.raldetor.luping.uri_to_word

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

import cn.hutool.crypto.SecureUtil

import com.selsaria.tici.widget.LoadingDialog
import com.raldetor.luping.base.BaseVM
import com.raldetor.luping.base.Cons
import com.raldetor.luping.base.NetWorkApi
import com.raldetor.luping.utils.Tt

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UriToWordVM(app: Application) : BaseVM(app) {


    //提示消息
    var msg = MutableLiveData<String>()

    var url = MutableLiveData<String>()

    var finishSuccess = MutableLiveData<Boolean>()

    var id = MutableLiveData<Long>()

    //翻译结果
    var transResult = MutableLiveData<String>()

    var backSuccess = MutableLiveData<Boolean>()

    init {
        // These defaults give observers a defined value (false and an empty string) before any
        // translation has run.
        finishSuccess.value = false
        transResult.value = ""
    }

    fun ivBack(view: View?) {
        // Only sets the flag for observers of backSuccess; the view argument is not read.
        backSuccess.value = true
    }

    fun tvHelp(view: View) {

    }


    /**
     * Each call returns a new LiveData, filled later and only when statusCode equals
     * Cons.SUCCESS_CODE. On any other status or on an error, it stays unset and a toast is shown
     * instead.
     */
    fun getPathFromDy(path: String): MutableLiveData<String> {

        val data = MutableLiveData<String>()

        val map = mutableMapOf<String, Any>()

        map["url"] = path

        mainService.urlParse(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.statusCode) {

                    Cons.SUCCESS_CODE -> {
                        data.value = it.data.videoUrl
                    }

                    else -> Tt.showLong(mApp, it.message)
                }

            }, {
                Tt.showLong(mApp, "解析失败，请重试")
            })

        return data

    }

    fun trans(from: String, loadingDialog: LoadingDialog, toType: String) {

        loadingDialog.show()

        // The same salt string goes into both the request and the signature, so it is computed
        // once.
        val salt = System.currentTimeMillis().toString()

        // The sign is the MD5 of appid, query text, salt and secret concatenated in that order, as
        // the request parameters require.
        NetWorkApi.getOtherService()
            .baiduTrans(
                "https://fanyi-api.baidu.com/api/trans/vip/translate", mutableMapOf(
                    "q" to from,
                    "from" to "auto",
                    "to" to toType,
                    "appid" to Cons.baiduTransAPPKEY,
                    "salt" to salt,
                    "sign" to SecureUtil.md5(Cons.baiduTransAPPKEY + from + salt + Cons.baiduTransSECRET)
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The dialog is hidden on both the success and error paths so it never stays open.
                loadingDialog.hide()
                // Each transResult entry holds one translated segment (a line of the text); the
                // segments are joined with line breaks, so an empty list yields "".
                val result = StringBuffer()
                it.transResult.forEach {
                    if (result.isNotEmpty()) result.append("\n")
                    result.append(it.dst)
                }
                transResult.value = result.toString()
                Tt.showLong(mApp,"翻译成功")
            }, {
                Tt.showLong(mApp,"翻译失败，请重试")
                loadingDialog.hide()
            })


    }


}
