/*
 * Extracts the audio track of the video named by the "url" Intent extra into an mp3 under the
 * app's external "audio" files directory with FFmpeg, then loads that file into a MediaPlayer for
 * preview. The seek bar counts whole seconds while MediaPlayer counts milliseconds, so values are
 * multiplied or divided by 1000 wherever they cross. During playback a Timer moves the bar and the
 * elapsed label once per second. Each seek reloads the player, and its seek-complete listener
 * restarts playback through play(). Save and share go through the view model, gated by login, VIP
 * status and a trial counter kept in countSp.
 */
package com.zenrolin.jianying.get_audio

import android.Manifest
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.lifecycle.Observer
import cn.yanjingtp.utils.utils.ToastUtil
import cn.yanjingtp.utils.utils.getString
import cn.yanjingtp.utils.utils.logE
import cn.yanjingtp.utils.utils.show
import cn.yanjingtp.utils.utils.showLong
import com.mobile.ffmpeg.util.FFmpegAsyncUtils
import com.mobile.ffmpeg.util.FFmpegExecuteCallback
import com.raldetor.luping.R
import com.raldetor.luping.base.BaseActivity
import com.raldetor.luping.base.Cons
import com.raldetor.luping.databinding.ActivityGetAudioBinding
import com.raldetor.luping.ui.activity.WXLoginActivity
import com.raldetor.luping.utils.DialogUtil
import com.raldetor.luping.utils.delFile
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permison.PermissonUtil
import permison.listener.PermissionListener

class GetAudioActivity : BaseActivity<GetAudioVM, ActivityGetAudioBinding>() {

    /**
     *  定时器
     */
    var mTimer: Timer? = null

    /**
     * 是否是手动滑动SeekBar的标识
     */
    var seekByUser = false

    /**
     * 音频播放器
     */
    private val mediaPlayer = MediaPlayer()

    /**
     * Copy of the stored trial count, read again on every save or share click.
     */
    private var testCount = 0
    /**
     * Empty until videoToAudio builds it; initPlayer refuses a blank path, so seeking before
     * extraction only shows a toast.
     */
    private var audioPath = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_get_audio
    }

    /**
     * The launching Intent must carry a "url" string extra, because it is read with a non-null
     * assertion. Extraction starts as soon as the screen initialises.
     */
    override fun initData() {
        binding.vm = viewModel
        viewModel.backSuccess.observe(this, Observer {
            if (it) finish()
        })
        // Dismissed in both the FFmpeg success and failure callbacks.
        loadingDialog.show()
        val url = intent.getStringExtra("url")!!
        videoToAudio(url)
    }

    override fun initListener() {
        // Pausing also cancels the timer, so the elapsed label and the bar stop where they are.
        binding.ivPlay.setOnClickListener {
            if (!mediaPlayer.isPlaying) {
                play()
            } else {
                mediaPlayer.pause()
                mTimer?.cancel()
                binding.ivPlay.setImageResource(R.mipmap.icon_yptq_player)
            }
        }

        binding.ivRewind.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN     -> {
                    seekByUser = true
                    // While the button is held, the bar steps back one second every 100 ms. The
                    // loop ends when ACTION_UP or ACTION_CANCEL clears seekByUser.
                    GlobalScope.launch {
                        while (seekByUser) {
                            delay(100)
                            binding.sbPosition.progress -= 1
                        }
                    }

                }
                // Releasing the button ends the stepping loop and applies the bar's position to
                // the player.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    seekByUser = false
                    seek()
                }
            }
            // Returning true consumes ACTION_DOWN, which is what lets the later ACTION_UP reach
            // this listener.
            true
        }

        binding.ivForward.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN     -> {
                    seekByUser = true
                    // While the button is held, the bar steps forward one second every 100 ms. It
                    // stops on ACTION_UP or ACTION_CANCEL.
                    GlobalScope.launch {
                        while (seekByUser) {
                            delay(100)
                            binding.sbPosition.progress += 1
                        }
                    }

                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    seekByUser = false
                    seek()
                }
            }
            true
        }

        //监听进度条
        binding.sbPosition.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int, fromUser: Boolean,
            ) {
                // Timer updates set progress in code, with fromUser false and seekByUser false, so
                // they neither cancel the timer nor reach this branch.
                if (seekByUser || fromUser) {
                    //当前处于拖动状态或者滑动为用户操作,取消定时器
                    if (mTimer != null) {
                        mTimer?.cancel()
                    }
                    // Splits whole seconds into hh:mm:ss, for example 3725 gives 01:02:05.
                    binding.tvStartTime.text = DecimalFormat("00").format(progress / 3600)
                        .toString() + ":" + DecimalFormat("00").format(progress % 3600 / 60)
                        .toString() + ":" + DecimalFormat("00").format(progress % 60)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                //滑动停止，跳转到进度条位置
                seek()
            }
        })


        // Once the player lands on the new position, play() starts it and schedules a fresh timer.
        mediaPlayer.setOnSeekCompleteListener {
            play()
        }

        binding.tvSave.setOnClickListener {
            // Defaults to 2 trial uses when nothing has been stored yet.
            testCount = countSp.getInt(Cons.VIDEO_AUDIO_COUNT, 2)
            if (!isLogin) {
                startActivity(Intent(this, WXLoginActivity::class.java))
            } else {
                if (!isVip) {
                    if (testCount > 0) {
                        // The counter drops before the permission check and the file name dialog,
                        // so the use is counted whichever way those turn out.
                        countSp.edit().putInt(Cons.VIDEO_AUDIO_COUNT, testCount - 1).apply()
                        PermissonUtil.checkPermission(this,
                            object : PermissionListener {
                                override fun havePermission() {
                                    DialogUtil.setCustomTitleDialog(this@GetAudioActivity,
                                        "保存文件",
                                        "请输入文件名") {
                                        viewModel.save(it)
                                    }
                                }

                                override fun requestPermissionFail() {
                                    show(
                                        getString(
                                            R.string.save_audio_permission,
                                            this@GetAudioActivity
                                        ), this@GetAudioActivity
                                    )
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    } else {
                        // Shown once the trial uses reach zero.
                        DialogUtil.showTestOver(this,isLogin)
                    }
                } else {
                    // VIP users take the same permission and dialog path without touching the
                    // counter.
                    PermissonUtil.checkPermission(this,
                        object : PermissionListener {
                            override fun havePermission() {
                                DialogUtil.setCustomTitleDialog(this@GetAudioActivity,
                                    "保存文件",
                                    "请输入文件名") {
                                    viewModel.save(it)
                                }
                            }

                            override fun requestPermissionFail() {
                                show(getString(R.string.save_audio_permission,
                                    this@GetAudioActivity), this@GetAudioActivity)
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }

        binding.tvShare.setOnClickListener {
            testCount = countSp.getInt(Cons.VIDEO_AUDIO_COUNT, 2)
            if (!isLogin) {
                startActivity(Intent(this, WXLoginActivity::class.java))
            } else {
                if (!isVip) {
                    if (testCount > 0) {
                        countSp.edit().putInt(Cons.VIDEO_AUDIO_COUNT, testCount - 1).apply()
                        viewModel.share(this)
                    } else {
                        DialogUtil.showTestOver(this,isLogin)
                    }
                } else {
                    viewModel.share(this)
                }
            }
        }
    }

    /**
     * 音频提取
     */
    private fun videoToAudio(urlStr: String) {
        // The millisecond timestamp gives each extraction its own file name.
        val time = System.currentTimeMillis()
        audioPath = getExternalFilesDir("audio").toString() + "/${time}.mp3"
        // -vn drops the video stream and -f mp3 forces the mp3 container, whatever the input is.
        val cmd = arrayOf("-i", urlStr, "-f", "mp3", "-vn", audioPath)

        val fFmpegAsyncUtils = FFmpegAsyncUtils()
        fFmpegAsyncUtils.setCallback(object : FFmpegExecuteCallback {
            override fun onFFmpegStart() {

            }

            override fun onFFmpegProgress(progress: Int) {
                logE(progress)
            }

            // The path goes to the view model for save and share, then into the player. postValue
            // is used because it may be called from any thread.
            override fun onFFmpegSucceed(executeOutput: String?) {
                loadingDialog.dismiss()
                viewModel.audioPath.postValue(audioPath)
                initPlayer(audioPath)
            }

            override fun onFFmpegFailed(executeOutput: String?) {
                // FFmpeg's own output is shown first, if there is any, then the generic failure
                // message.
                executeOutput?.let { showLong(message = it, context = this@GetAudioActivity) }
                loadingDialog.dismiss()
                show(getString(R.string.get_audio_fail, this@GetAudioActivity),
                    this@GetAudioActivity)
            }

            override fun onFFmpegCancel() {

            }
        })
        fFmpegAsyncUtils.execute(cmd)
    }

    /**
     * Called after extraction and again before every seek. It resets the player to idle, so
     * setDataSource is allowed even when a file was already loaded.
     */
    private fun initPlayer(path: String) {
        if (path.isBlank()) {
            ToastUtil.showLong(this, "暂未发现可播放音频，请先提取音频")
            return
        }
        if (!File(path).exists()) {
            ToastUtil.showLong(this, "该文件不存在，请确认是否已删除")
            return
        }
        mediaPlayer.reset()
        val fis = FileInputStream(File(path))
        mediaPlayer.setDataSource(fis.fd)
        try {
            // Prepares synchronously. On failure the stream is closed and the method returns
            // before the bar maximum is set.
            mediaPlayer.prepare()
        } catch (e: Exception) {
            fis.close()
            show(getString(R.string.get_audio_fail, this), this)
            return
        }
        fis.close()
        // Integer division truncates, for example 125400 ms gives 125 s, so the bar max is 125 and
        // the end label reads 00:02:05.
        val duration = mediaPlayer.duration / 1000
        binding.sbPosition.max = duration
        binding.tvEndTime.text = DecimalFormat("00").format(duration / 3600).toString() + ":" +
                DecimalFormat("00").format(duration % 3600 / 60)
                    .toString() + ":" + DecimalFormat("00").format(duration % 60)
    }

    private fun play() {
        // When the player is already playing, this returns before touching the timer.
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
        } else {
            return
        }
        // A cancelled Timer cannot schedule tasks again, so a new one is created on each start.
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = Timer()
        } else {
            mTimer = Timer()
        }
        getPlayPosition()
    }

    private fun seek() {
        // Converts the bar's seconds to the milliseconds that seekTo expects.
        val progress = binding.sbPosition.progress * 1000
        // Reloading stops any current playback, and playback resumes from the seek-complete
        // listener.
        initPlayer(audioPath)
        // Android 8.0 及以上使用精确跳转
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(progress.toLong(), MediaPlayer.SEEK_CLOSEST)
        } else {
            mediaPlayer.seekTo(progress)
        }
    }

    /**
     * 获取播放位置
     */
    private fun getPlayPosition() {
        // 当前播放位置
        val currentPosition = mediaPlayer.currentPosition
        // 设置播放进度条
        binding.sbPosition.progress = currentPosition / 1000
        // Ticks do not query the player. Each one adds the real time elapsed since scheduling to
        // the start position, for example a start of 61500 ms plus 3000 ms elapsed gives 64 s,
        // shown as 00:01:04.
        val basePlayTime = SystemClock.elapsedRealtime()
        mTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val realtimePlay =
                    currentPosition + (SystemClock.elapsedRealtime() - basePlayTime)
                val intSecond = (realtimePlay / 1000).toInt()
                val minute = intSecond / 60
                val hour = minute / 60
                val formatHour = DecimalFormat("00").format(hour).toString()
                val formatMinute = DecimalFormat("00").format(minute % 60).toString()
                val formatSecond = DecimalFormat("00").format(intSecond % 60).toString()
                // run() executes on the Timer's own thread, so view changes are posted to the UI
                // thread.
                runOnUiThread {
                    binding.tvStartTime.text = "$formatHour:$formatMinute:$formatSecond"
                    binding.sbPosition.progress = intSecond
                    binding.ivPlay.setImageResource(R.mipmap.icon_yicj_stopbf)
                }
                // Both labels are truncated to whole seconds, so the timer stops on the first tick
                // whose elapsed text equals the duration text, and the play icon comes back.
                if (binding.tvEndTime.text == "$formatHour:$formatMinute:$formatSecond") {
                    mTimer?.cancel()
                    runOnUiThread {
                        binding.ivPlay.setImageResource(R.mipmap.icon_yptq_player)
                    }
                }
            }
        }, 0, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ticker and the player go with the screen.
        mTimer?.cancel()
        mediaPlayer.release()
        // Hands the directory that holds every extracted mp3 to delFile.
        delFile("${getExternalFilesDir("audio")}")
    }
}
