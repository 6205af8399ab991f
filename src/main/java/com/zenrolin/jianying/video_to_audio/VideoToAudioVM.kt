/*
 * View model for the video-link screen. It holds the pasted link in info and sends it to
 * mainService.urlParse off the main thread. On success it opens GetAudioActivity with the parsed
 * video URL. The back flag backSuccess is observed by the activity.
 */
package com.zenrolin.jianying.video_to_audio

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.yanjingtp.utils.utils.ToastUtil
import com.zenrolin.jianying.get_audio.GetAudioActivity
import com.raldetor.luping.base.BaseVM
import com.raldetor.luping.base.Cons
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideoToAudioVM (app:Application): BaseVM(app){

    var backSuccess = MutableLiveData<Boolean>()
    var info = MutableLiveData<String>()

    init {
        backSuccess.value = false
        info.value = ""
    }

    fun ivBack(view: View?){
        backSuccess.value = true
    }

    fun getVideo(view: View){
        // An empty or null link stops here with a toast, so the request below always has a
        // non-empty url.
        if (TextUtils.isEmpty(info.value)){
            ToastUtil.show(view.context, "请先粘贴视频链接")
            return
        }
        var map = HashMap<String, Any>()
        map["url"] = info.value!!
        mainService.urlParse(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A non-null response whose status is not SUCCESS_CODE shows the server's message;
                // a network or parsing exception goes to the error callback instead.
                if (it.statusCode == Cons.SUCCESS_CODE){
                    var intent = Intent(view.context, GetAudioActivity::class.java)
                    // GetAudioActivity reads this value under the same "url" key.
                    intent.putExtra("url", it.data.videoUrl)
                    view.context.startActivity(intent)
                }else{
                    ToastUtil.show(view.context, it.message)
                }
            }, {
                ToastUtil.show(view.context, "解析失败，请重试")
            })
    }

    fun tvHelp(view: View){

    }
}
