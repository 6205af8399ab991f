/*
 * Holds the resolved video url for the video screen and carries out its actions. The back button
 * sets backSuccess, which the activity observes in order to finish. share sends the url as plain
 * text through a chooser, and save downloads the video.
 */
package com.raldetor.luping.get_video

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.MutableLiveData

import cn.yanjingtp.utils.utils.getString
import cn.yanjingtp.utils.utils.show

import com.raldetor.luping.R
import com.raldetor.luping.base.BaseVM
import com.raldetor.luping.utils.downLoadVideo

class GetVideoVM(app: Application) : BaseVM(app) {
    val url: MutableLiveData<String> = MutableLiveData()
    var backSuccess: MutableLiveData<Boolean> = MutableLiveData()

    fun ivBack(view: View) {
        backSuccess.value = true
    }

    fun share(context: Context) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, url.value)
        shareIntent.type = "text/plain"
        context.startActivity(Intent.createChooser(shareIntent, "分享到"))
    }

    /** Downloads the video to the gallery (DCIM) under a millisecond name. */
    fun save(context: Context) {
        show(getString(R.string.save_video_start, context), context)
        // The file name is the current time in milliseconds, so a time of 1234567 ms gives
        // 1234567.mp4. Saves made at different milliseconds never share a name.
        downLoadVideo(context, url.value, "${System.currentTimeMillis()}.mp4")
    }
}
