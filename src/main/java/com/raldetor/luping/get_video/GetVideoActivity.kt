/*
 * Plays the video whose link arrives in the intent extras, and offers save and share. initData
 * puts the url into the view model, starts the Jzvd player, and finishes the screen once
 * backSuccess turns true. The save listener first checks for a storage permission. The player's
 * static Jzvd state is paused, released and given the back key in step with the activity
 * lifecycle.
 */
package com.raldetor.luping.get_video

import android.Manifest
import androidx.lifecycle.Observer
import cn.jzvd.Jzvd
import cn.yanjingtp.utils.utils.getString
import cn.yanjingtp.utils.utils.show
import com.raldetor.luping.R
import com.raldetor.luping.base.BaseActivity
import com.raldetor.luping.databinding.ActivityGetVideoBinding
import permison.PermissonUtil
import permison.listener.PermissionListener

/**
 * The video a link resolved to (extras "url" and "title"): plays it, saves it to the gallery,
 * shares it.
 */
class GetVideoActivity : BaseActivity<GetVideoVM, ActivityGetVideoBinding>() {

    override fun getContentViewId(): Int {
        return R.layout.activity_get_video
    }

    override fun initData() {
        binding.vm = viewModel
        viewModel.backSuccess.observe(this, Observer {
            if (it) finish()
        })
        binding.tvTitle.text = intent.getStringExtra("title")
        // A missing url extra throws here, before the player is set up.
        val url = intent.getStringExtra("url")!!
        viewModel.url.value = url
        binding.player.setUp(url, "")
        binding.player.startVideo()
    }

    override fun initListener() {
        binding.tvSave.setOnClickListener {
            // Saving needs write access to external storage; without it, only a message is shown.
            PermissonUtil.checkPermission(this, object : PermissionListener {
                override fun havePermission() {
                    viewModel.save(this@GetVideoActivity)
                }

                override fun requestPermissionFail() {
                    show(getString(R.string.url_to_word_permission, this@GetVideoActivity), this@GetVideoActivity)
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        binding.tvShare.setOnClickListener {
            viewModel.share(this)
        }
    }

    override fun onBackPressed() {
        // When Jzvd handles back itself, it returns true and the activity stays open.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }
}
