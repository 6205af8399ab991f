/*
 * Lists audio files on the device, filters them by name, plays one at a time with a single
 * MediaPlayer, and returns the chosen file's path to the caller. Row clicks and the adapter share
 * the seekTo LiveData; its observer either just shows a dragged position or reloads the selected
 * file and seeks. A finished seek starts playback, which starts a one-second Timer that writes the
 * elapsed time into the selected row. The player, timer and selectPosition are shared across these
 * callbacks.
 */
package com.raldetor.luping.audio_bg

import android.Manifest
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import cn.yanjingtp.utils.utils.ToastUtil
import com.raldetor.luping.R
import com.raldetor.luping.base.BaseActivity
import com.raldetor.luping.bean.AudioBean2
import com.raldetor.luping.bean.SeekToBean
import com.raldetor.luping.databinding.ActivityAudioTypeTransBinding
import com.raldetor.luping.utils.getAudioList
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import permison.PermissonUtil
import permison.listener.PermissionListener

class AudioBgActivity : BaseActivity<AudioBgVM, ActivityAudioTypeTransBinding>() {
    /**
     * Passed to the adapter, so rows and the activity post seek events into one observer.
     */
    private val seekTo = MutableLiveData<SeekToBean>()
    /**
     * AudioBgAdapter gets seekTo in its constructor.
     */
    private val audioAdapter = AudioBgAdapter(seekTo)
    /**
     * Full unfiltered list; searches filter from it and a blank search restores it.
     */
    private val dataList = mutableListOf<AudioBean2>()
    /**
     * One player for the activity's lifetime, reset per file and released in onDestroy.
     */
    private val mediaPlayer = MediaPlayer()

    override fun onResume() {
        super.onResume()
        // The list is rebuilt on every resume once storage permission is granted, so files added
        // meanwhile show up.
        PermissonUtil.checkPermission(this, object : PermissionListener {
            override fun havePermission() {
                initOutSide()
            }

            override fun requestPermissionFail() {
                ToastUtil.showLong(this@AudioBgActivity, "无存储权限，无法获取完整音频列表")
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_audio_type_trans
    }

    override fun initData() {
        initOutSide()
        audioAdapter.setEmptyView(R.layout.item_empty_copy_writing)
        audioAdapter.addChildClickViewIds(R.id.iv, R.id.btnTrans)
        audioAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv -> {
                    // A different row, or the same row while stopped, goes through a seek to 0,
                    // which reloads the file and starts it.
                    if (selectPosition != position) {
                        selectPosition = position
                        seekTo.postValue(SeekToBean(0, false))
                    } else {
                        if (mediaPlayer.isPlaying) {
                            // A stopped player can't restart without prepare, so the next play
                            // goes back through initPlayer's reset.
                            mediaPlayer.stop()
                            mTimer?.cancel()
                            audioAdapter.data[position].play = false
                            audioAdapter.notifyDataSetChanged()
                        } else {
                            selectPosition = position
                            seekTo.postValue(SeekToBean(0, false))
                        }
                    }
                }
                R.id.btnTrans -> {
                    val intent = Intent()
                    intent.putExtra("path", audioAdapter.data[position].path)
                    // Result code 1005 with the "path" extra tells the caller which file was
                    // picked.
                    setResult(1005, intent)
                    finish()
                }
            }
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setSearch(s.toString())
            }
        })

        seekTo.observe(this@AudioBgActivity) {
            if (it.moving) {
                // While the seek bar is dragged, only show the position without playing
                mTimer?.cancel()
                // Only the row being dragged shows this position, and every other row shows zero.
                val recordTime = seekTo.value!!.position
                val h = DecimalFormat("00").format(recordTime / 3600)
                val m = DecimalFormat("00").format(recordTime % 3600 / 60)
                val s = DecimalFormat("00").format(recordTime % 60)
                audioAdapter.data.forEachIndexed { index, data ->
                    if (index == selectPosition) {
                        data.playPosition = "$h:$m:$s"
                    } else {
                        data.playPosition = "00:00:00"
                    }
                }
                audioAdapter.notifyDataSetChanged()
            } else {
                // selectPosition indexes the adapter's current, possibly filtered, data.
                initPlayer(audioAdapter.data[selectPosition].path)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    // The seek's completion listener calls play, so playback starts after the seek
                    // lands.
                    mediaPlayer.seekTo(it.position.toLong(), MediaPlayer.SEEK_CLOSEST)
                else
                    mediaPlayer.seekTo(it.position)
            }
        }

        mediaPlayer.setOnSeekCompleteListener {
            // play checks isPlaying, so a second call after initPlayer's own play doesn't restart
            // the track.
            play()
        }
        // A track that plays to its end stops the ticker, as stopping it by hand does.
        mediaPlayer.setOnCompletionListener {
            mTimer?.cancel()
        }
    }

    private fun initOutSide() {
        // Clearing first keeps repeated resumes from adding the same files twice.
        dataList.clear()
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        binding.rvItem.adapter = audioAdapter
        runOnUiThread {
            val mList = getAudioList(this)
            if (mList != null) {
                mList.forEach {
                    dataList.add(
                        AudioBean2(
                            it.name,
                            it.time,
                            it.duration,
                            it.path,
                            false,
                            "00:00:00"
                        )
                    )
                }
            }
            audioAdapter.setNewInstance(dataList)
        }
    }

    /**
     * Matching is a case-sensitive substring test on the name, and each keystroke rebuilds the
     * shown list.
     */
    fun setSearch(info: String?) {
        if (info.isNullOrBlank()) {
            // Hands the adapter the same dataList instance, not a copy.
            audioAdapter.setNewInstance(dataList)
            return
        }
        val mList = arrayListOf<AudioBean2>()
        dataList.forEach {
            if (it.name.contains(info)) {
                mList.add(it)
            }
        }
        audioAdapter.setNewInstance(mList)
    }

    override fun initListener() {

    }

    private var selectPosition = 0

    private fun initPlayer(path: String?) {
        if (path.isNullOrBlank()) {
            ToastUtil.showLong(this, "暂未发现可播放音频")
            return
        }

        // The opened stream is closed on every exit path below, after the player has read from its
        // descriptor.
        val fis = FileInputStream(File(path))
        if (fis.available() <= 0) {
            fis.close()
            ToastUtil.showLong(this, "音频文件损坏～")
            return
        }
        // Marks only the selected row as playing and clears the rest.
        audioAdapter.data.forEachIndexed { index, data ->
            data.play = selectPosition == index
        }
        audioAdapter.notifyDataSetChanged()
        // reset returns the player to idle so a new data source can be set even if it was playing
        // or stopped.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(fis.fd)
        mediaPlayer.isLooping = false

        // A file the player cannot prepare is reported as broken and not started.
        try {
            mediaPlayer.prepare()
        } catch (e: Exception) {
            fis.close()
            ToastUtil.showLong(this, "音频文件损坏～")
            return
        }
        ToastUtil.showLong(this, "加载中，请稍后")
        fis.close()
        play()
    }

    private fun play() {
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
            // A cancelled java.util.Timer can't be scheduled again, so each start makes a new one.
            mTimer?.cancel()
            mTimer = Timer()
            getPlayPosition()
        }
    }

    private fun getPlayPosition() {
        // The start time is taken when playback starts, and each tick measures from it.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        mTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The timer thread can't touch the adapter, so each tick posts to the UI thread.
                runOnUiThread {
                    val dateDiff = (SystemClock.elapsedRealtime() - elapsedRealtime)
                    // Elapsed milliseconds plus the seek offset, made into whole seconds: with a
                    // 5000 offset and 2500 elapsed, 7500 / 1000 gives 7, shown as "00:00:07".
                    val recordTime = ((dateDiff + seekTo.value!!.position) / 1000).toInt()
                    val h = DecimalFormat("00").format(recordTime / 3600)
                    val m = DecimalFormat("00").format(recordTime % 3600 / 60)
                    val s = DecimalFormat("00").format(recordTime % 60)
                    audioAdapter.data.forEachIndexed { index, data ->
                        if (index == selectPosition) {
                            data.playPosition = "$h:$m:$s"
                        } else {
                            data.playPosition = "00:00:00"
                        }
                    }
                    audioAdapter.notifyDataSetChanged()
                }
            }
        }, 0, 1000)
    }

    private var mTimer: Timer? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the ticker first so no tick writes to the rows after the player is released.
        mTimer?.cancel()
        mediaPlayer.stop()
        mediaPlayer.release()
    }

}
