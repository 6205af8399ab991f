/*
 * Lists the device's audio files as a picker, groups them by parent folder, plays the row tapped
 * and returns a chosen file's path to the caller. Loading runs at start and again on each resume
 * once storage permission is granted; it fills dataList and then builds the folder lists in
 * initSort. Playback goes through the shared seekTo LiveData: a row tap or a released seek bar
 * posts a position, the observer prepares the player and seeks, and the seek-complete callback
 * starts playback. A Timer then ticks once a second to write the elapsed time into the selected
 * row, and the adapter redraws it.
 */
package com.raldetor.luping.audio_bg

import android.Manifest
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import cn.yanjingtp.utils.utils.ToastUtil
import com.raldetor.luping.R
import com.raldetor.luping.base.BaseActivity
import com.raldetor.luping.bean.AudioBean2
import com.raldetor.luping.bean.SeekToBean
import com.raldetor.luping.databinding.ActivityAudioTypeTrans2Binding
import com.raldetor.luping.utils.getAudioList
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import permison.PermissonUtil
import permison.listener.PermissionListener

class AudioBgActivity2 : BaseActivity<AudioBgVM, ActivityAudioTypeTrans2Binding>() {
    /**
     * Shared with the adapter; with moving set it carries a dragged position in seconds, used only
     * for the label, and without it a position in milliseconds to play from.
     */
    var seekTo = MutableLiveData<SeekToBean>()
    val audioAdapter = AudioBgAdapter(seekTo)
    private var dataList = mutableListOf<AudioBean2>()
    /**
     * Index of the row that plays; it indexes dataList and marks which row shows the seek bar.
     */
    private var selectPosition = 0
    private val mediaPlayer = MediaPlayer()
    /**
     * Folder keys in display order: the all-audio key first, then each folder in the order it is
     * first met.
     */
    private val sortList = mutableListOf<String>()
    /**
     * Folder name to its files; the "所有音频" key holds a copy of dataList, which the adapter
     * refills with each folder picked.
     */
    private val sortMap = hashMapOf<String, MutableList<AudioBean2>>()

    private val sortAdapter = SortAdapter()

    /**
     * A new Timer is made on each play, because a cancelled Timer cannot take new tasks.
     */
    private var mTimer: Timer? = null

    override fun onResume() {
        super.onResume()
        // Reloads the list on each return to the screen, so files added in the meantime show up.
        PermissonUtil.checkPermission(this, object : PermissionListener {
            override fun havePermission() {
                initOutSide()
            }

            override fun requestPermissionFail() {
                ToastUtil.showLong(this@AudioBgActivity2, "无存储权限，无法获取完整音频列表")
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_audio_type_trans2
    }

    override fun initData() {
        initOutSide()
        audioAdapter.setEmptyView(R.layout.item_empty_copy_writing)
        audioAdapter.addChildClickViewIds(R.id.iv, R.id.btnTrans)
        audioAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv -> {
                    if (selectPosition != position) {
                        selectPosition = position
                        seekTo.postValue(SeekToBean(0, false))
                    } else {
                        if (mediaPlayer.isPlaying) {
                            // The player stays stopped; the next start goes through initPlayer,
                            // whose reset makes the player usable again.
                            mediaPlayer.stop()
                            mTimer?.cancel()
                            dataList[position].play = false
                            audioAdapter.notifyDataSetChanged()
                        } else {
                            selectPosition = position
                            seekTo.postValue(SeekToBean(0, false))
                        }
                    }
                }
                R.id.btnTrans -> {
                    // Hands the file path back to the opener with result code 1005 and closes the
                    // picker.
                    Intent().apply {
                        putExtra("path", dataList[position].path)
                        setResult(1005, this)
                        finish()
                    }
                }
            }
        }
        seekTo.observe(this) {
            // While the seek bar is dragged, the ticker is cancelled and only the label follows
            // the thumb; for example, 3725 seconds shows as 01:02:05.
            if (it.moving) {
                if (mTimer != null) {
                    mTimer?.cancel()
                }
                val current = seekTo.value!!.position
                val hh = DecimalFormat("00").format(current / 3600)
                val mm = DecimalFormat("00").format(current % 3600 / 60)
                val ss = DecimalFormat("00").format(current % 60)
                dataList.forEachIndexed { index, audioBean ->
                    if (index == selectPosition) {
                        audioBean.playPosition = "${hh}:${mm}:${ss}"
                    } else {
                        audioBean.playPosition = "00:00:00"
                    }
                }
                audioAdapter.notifyDataSetChanged()
            } else {
                // On release or a fresh start, the file is prepared again from scratch and then
                // moved to the requested millisecond; the seek-complete callback below starts
                // playback.
                initPlayer(dataList[selectPosition].path)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26 the seek goes to the frame nearest the position, not to a nearby
                    // sync point.
                    mediaPlayer.seekTo(it.position.toLong(), MediaPlayer.SEEK_CLOSEST)
                } else {
                    mediaPlayer.seekTo(it.position)
                }
            }
        }

        mediaPlayer.setOnSeekCompleteListener {
            // play() does nothing while the player is already running, which is the case after
            // initPlayer has started it.
            play()
        }
        // A track that plays to its end stops the ticker, as stopping it by hand does.
        mediaPlayer.setOnCompletionListener {
            mTimer?.cancel()
        }

        binding.ivBack.setOnClickListener { finish() }
        binding.tvAudio.setOnClickListener {
            // Rotation 90 marks the folder panel as open and 270 as closed; both header views
            // toggle it the same way.
            if (binding.ivAudio.rotation == 90f) {
                binding.ivAudio.rotation = 270f
                binding.rvSort.visibility = View.GONE
            } else {
                binding.ivAudio.rotation = 90f
                binding.rvSort.visibility = View.VISIBLE
            }
        }
        binding.ivAudio.setOnClickListener {
            if (binding.ivAudio.rotation == 90f) {
                binding.ivAudio.rotation = 270f
                binding.rvSort.visibility = View.GONE
            } else {
                binding.ivAudio.rotation = 90f
                binding.rvSort.visibility = View.VISIBLE
            }
        }
    }

    private fun initSort() {
        sortList.clear()
        sortMap.clear()
        // The copy keeps the all-audio list separate from dataList itself.
        sortMap["所有音频"] = dataList.toMutableList()
        sortList.add("所有音频")
        // group the audio files by the name of their parent folder
        dataList.forEach {
            val tempPath = it.path.split("/")
            // The second-to-last path segment is the parent folder; for example,
            // /sdcard/Music/a.mp3 goes under Music.
            val key = tempPath[tempPath.size - 2]
            val value = if (sortMap.containsKey(key)) sortMap[key]!! else mutableListOf()
            value.add(it)
            sortMap[key] = value
            if (!sortList.contains(key)) {
                sortList.add(key)
            }
        }
        binding.rvSort.layoutManager = LinearLayoutManager(this)
        binding.rvSort.adapter = sortAdapter
        // Labels show the count, such as Music(3), while sortList keeps the bare keys that clicks
        // look up.
        sortAdapter.setList(sortList.map { "$it(${sortMap[it]?.size})" })
        sortAdapter.setOnItemClickListener { _, _, position ->
            binding.tvAudio.text = sortList[position]
            // The audio list now shows only the entries of that folder.
            audioAdapter.setList(sortMap[sortList[position]])
            binding.ivAudio.rotation = 270f
            binding.rvSort.visibility = View.GONE
            binding.rvItem.smoothScrollToPosition(0)
        }
    }

    private fun initOutSide() {
        loadingDialog.show()
        dataList.clear()
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        binding.rvItem.adapter = audioAdapter
        // Any touch on the list closes the folder panel; returning false lets the list still
        // scroll and take clicks.
        binding.rvItem.setOnTouchListener { _, _ ->
            binding.ivAudio.rotation = 270f
            binding.rvSort.visibility = View.GONE
            false
        }
        // This is called from the main thread, so the block runs at once and the dialog covers
        // only the synchronous scan.
        runOnUiThread {
            val audioList = getAudioList(this)
            if (audioList != null) {
                for (i in audioList.indices) {
                    // Each entry starts as not playing, at 00:00:00.
                    val copy = AudioBean2(
                            audioList[i].name,
                            audioList[i].time,
                            audioList[i].duration,
                            audioList[i].path,
                            false,
                            "00:00:00"
                    )
                    dataList.add(copy)
                }
            }
            // The adapter gets dataList itself, so later changes to play and playPosition through
            // dataList show after notifyDataSetChanged.
            audioAdapter.setNewInstance(dataList)
            loadingDialog.dismiss()
            initSort()
        }
    }

    private fun initPlayer(path: String?) {
        if (path.isNullOrBlank()) {
            ToastUtil.showLong(this, "暂未发现可播放音频")
            return
        }
        val fis = FileInputStream(File(path))
        // A file whose stream reports nothing available is treated as broken before the player
        // sees it.
        if (fis.available() <= 0) {
            fis.close()
            ToastUtil.showLong(this, "音频文件损坏～")
            return
        }
        // Only the selected row is flagged as playing, which makes the adapter show its seek bar.
        dataList.forEachIndexed { index, audioBean ->
            audioBean.play = (selectPosition == index)
        }
        audioAdapter.notifyDataSetChanged()
        // reset returns the player to idle, so a new source can be set whatever state the last
        // track left it in.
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
        // The stream is closed only after prepare has read through its descriptor.
        fis.close()
        play()
    }

    private fun play() {
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
            // A running player is left alone, so repeated calls neither restart it nor add a
            // second ticker.
            mTimer = if (mTimer != null) {
                mTimer?.cancel()
                Timer()
            } else {
                Timer()
            }
            getPlayPosition()
        }
    }


    private fun getPlayPosition() {
        val start = SystemClock.elapsedRealtime()
        mTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's thread, so the list changes are posted to the main
                // thread.
                runOnUiThread {
                    // The time played is the wall time since the ticker began plus the offset last
                    // posted in seekTo, not the player's own position; for example, a seek to
                    // 65000 ms and 3000 ms later gives 68 s, shown as 00:01:08.
                    val positionMs = SystemClock.elapsedRealtime() - start + seekTo.value!!.position
                    val current = (positionMs / 1000).toInt()
                    val hh = DecimalFormat("00").format(current / 3600)
                    val mm = DecimalFormat("00").format(current % 3600 / 60)
                    val ss = DecimalFormat("00").format(current % 60)
                    dataList.forEachIndexed { index, audioBean ->
                        if (index == selectPosition) {
                            audioBean.playPosition = "${hh}:${mm}:${ss}"
                        } else {
                            audioBean.playPosition = "00:00:00"
                        }
                    }
                    audioAdapter.notifyDataSetChanged()
                }
            }
        }, 0, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ticker is cancelled first, so no task touches the list after the player is released.
        mTimer?.cancel()
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    override fun initListener() {
    }
}
