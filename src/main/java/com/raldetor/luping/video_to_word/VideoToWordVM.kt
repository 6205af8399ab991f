/*
 * Keeps the state of the video-to-text translation screen in LiveData fields that a view can
 * observe, and translates text through the Baidu translation service. trans shows the loading
 * dialog and sends a signed request on an IO thread. It then writes the joined result into
 * transResult on the main thread and hides the dialog whether the call succeeds or fails. ivBack
 * only signals backSuccess.
 */
package com.raldetor.luping.video_to_word

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.hutool.crypto.SecureUtil
import cn.yanjingtp.utils.utils.ToastUtil
import com.selsaria.tici.widget.LoadingDialog
import com.raldetor.luping.base.BaseVM
import com.raldetor.luping.base.Cons
import com.raldetor.luping.base.NetWorkApi
import com.raldetor.luping.bean.TransBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideoToWordVM(app: Application) : BaseVM(app) {

    var finishSuccess = MutableLiveData<Boolean>()
    //提示信息
    var msg = MutableLiveData<String>()
    //视频存储地址
    var videoPath = MutableLiveData<String>()
    //翻译结果
    var transResult = MutableLiveData<String>()

    var backSuccess = MutableLiveData<Boolean>()
    //记录id
    var id = MutableLiveData<Long>()

    /**
     * Observers see false and an empty string before any translation runs.
     */
    init {
        finishSuccess.value = false
        transResult.value = ""
    }

    /**
     * Only sets backSuccess to true for an observer to act on. The view argument is unused.
     */
    fun ivBack(view: View?) {
        backSuccess.value = true
    }

    fun tvHelp(view: View) {

    }

    fun trans(from: String, loadingDialog: LoadingDialog, toType: String) {
        loadingDialog.show()
        // The same millisecond string is sent as salt and hashed into sign, so the two always
        // match.
        val curTime = System.currentTimeMillis().toString()
        // The sign is the MD5 of appid + query + salt + secret in that order. Changing the order
        // or any part makes the signature not match what the request sends.
        NetWorkApi.getOtherService().baiduTrans(
            "https://fanyi-api.baidu.com/api/trans/vip/translate",
            mutableMapOf(
                "q" to from,
                "from" to "auto",
                "to" to toType,
                "appid" to Cons.baiduTransAPPKEY,
                "salt" to curTime,
                "sign" to SecureUtil.md5(
                    Cons.baiduTransAPPKEY + from + curTime + Cons.baiduTransSECRET
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: TransBean ->
                loadingDialog.hide()
                // Each returned segment's dst (one per line of the text) is joined with a line
                // break, so two segments "Hello" and "world" give "Hello\nworld".
                val buffer = StringBuffer()
                for (result in bean.transResult) {
                    if (buffer.isNotEmpty()) buffer.append("\n")
                    buffer.append(result.dst)
                }

                // Setting value directly is allowed here because observeOn delivers this callback
                // on the main thread.
                transResult.value = buffer.toString()
                ToastUtil.showLong(mApp, "翻译成功")

            }, {
                // On failure transResult keeps its previous text.
                ToastUtil.showLong(mApp, "翻译失败，请重试")
                loadingDialog.hide()
            })
    }

}
