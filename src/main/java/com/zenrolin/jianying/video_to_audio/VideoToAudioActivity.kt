/*
 * Screen for turning a video link into audio: it binds VideoToAudioVM to the layout and closes
 * itself when the view model signals a back press.
 */
package com.zenrolin.jianying.video_to_audio

import androidx.lifecycle.Observer
import com.raldetor.luping.R
import com.raldetor.luping.base.BaseActivity
import com.raldetor.luping.databinding.ActivityVideoToAudioBinding

class VideoToAudioActivity :BaseActivity<VideoToAudioVM, ActivityVideoToAudioBinding>() {

    override fun getContentViewId(): Int {
        return R.layout.activity_video_to_audio
    }

    override fun initListener() {
    }

    override fun initData() {
        binding.vm = viewModel
        // backSuccess starts as false, so the first value delivered on observe leaves the screen
        // open; only ivBack setting true finishes it.
        viewModel.backSuccess.observe(this, Observer {
            if (it){
                finish()
            }
        })
    }
}
