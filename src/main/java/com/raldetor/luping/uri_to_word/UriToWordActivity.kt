/*
 * Turns a pasted share link into an editable transcript. The view model resolves the link to a
 * media URL, the clip plays in the embedded player, FFmpeg converts its audio to a raw 16 kHz mono
 * PCM file in the external cache, and the speech recognizer reads that file and streams text back
 * through eventListener. Recognized text is kept in viewModel.msg and mirrored into etResult, with
 * fromUser telling the text watcher whether a change came from recognition or from typing. The
 * transcript can be copied, translated or saved as a script, while saving the video is gated by
 * login, VIP status and a trial counter in countSp. initData must create and register the
 * recognizer before any transcription, and onDestroy cancels and unregisters it.
 */
package com.raldetor.luping.uri_to_word

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.widget.ScrollView
import androidx.lifecycle.Observer
import cn.jzvd.Jzvd
import cn.yanjingtp.utils.utils.ToastUtil
import cn.yanjingtp.utils.utils.getString
import cn.yanjingtp.utils.utils.show
import cn.yanjingtp.utils.utils.showLong
import cn.yanjingtp.utils.utils.textColor
import com.baidu.aip.asrwakeup3.core.inputstream.InFileStream
import com.baidu.aip.asrwakeup3.core.mini.AutoCheck
import com.baidu.speech.EventListener
import com.baidu.speech.EventManager
import com.baidu.speech.EventManagerFactory
import com.google.gson.Gson
import com.luck.picture.lib.manager.PictureCacheManager
import com.mobile.ffmpeg.util.FFmpegAsyncUtils
import com.mobile.ffmpeg.util.FFmpegExecuteCallback
import com.raldetor.luping.R
import com.raldetor.luping.base.BaseActivity
import com.raldetor.luping.base.Cons
import com.raldetor.luping.bean.BaiduVoiceBean
import com.raldetor.luping.bean.ScriptBean
import com.raldetor.luping.databinding.ActivityUriToWordBinding
import com.raldetor.luping.db.DataHelper
import com.raldetor.luping.ui.activity.WXLoginActivity
import com.raldetor.luping.utils.DialogUtil
import com.raldetor.luping.utils.ELog
import com.raldetor.luping.utils.TimeUtils
import com.raldetor.luping.utils.downLoadVideo
import com.raldetor.luping.utils.copyContentToClipboard
import com.raldetor.luping.widget.FinishDialog
import java.io.File
import java.util.LinkedHashMap
import org.json.JSONObject
import permison.PermissonUtil
import permison.listener.PermissionListener

class UriToWordActivity : BaseActivity<UriToWordVM, ActivityUriToWordBinding>() {
    /**
     * Trial saves left, re-read from countSp on each video-save press; it defaults to 2 when
     * nothing has been stored.
     */
    private var testCount = 0
    private lateinit var transNameList: List<String>
    /**
     * Set to false while recognition writes into etResult, so afterTextChanged only moves the
     * cursor to the end instead of copying the text back into msg; it returns to true 500 ms after
     * each partial event.
     */
    private var fromUser = true
    /**
     * Language codes matched by index to transNameList, so dialog index 0 picks zh and index 1
     * picks en; both lists must keep the same order and length.
     */
    private val transToList = mutableListOf("zh", "en")
    private lateinit var eventListener: EventListener
    private lateinit var asr: EventManager     //语音识别
    private lateinit var finishDialog: FinishDialog
    /**
     * Wires the view model, the text watcher, the finish-dialog observers and the recognizer;
     * startInFile, stop and onDestroy all use asr and eventListener, so this must run first.
     */
    override fun initData() {
        binding.vm = viewModel
        // A missing extra gives 0L, which the save handler treats as a new script and replaces
        // with the current time.
        val id = intent.getLongExtra("id", 0L)
        viewModel.id.value = id
        transNameList =
            mutableListOf(R.string.trans_to_zh.getString(this), R.string.trans_to_en.getString(this))
        viewModel.backSuccess.observe(this) {
            if (it) {
                finish()
            }
        }
        binding.etResult.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (!fromUser) {
                    binding.etResult.setSelection(binding.etResult.text.toString().length)
                } else {
                    viewModel.msg.value = s.toString()
                }
            }
        })


        finishDialog = FinishDialog(this, hideFinishDialog)
        // showFinishDialog is handed to InFileStream in startInFile; when it turns true the
        // transcript counts as done, so the dialog shows and finishSuccess is posted to the view
        // model.
        showFinishDialog.observe(this) {
            if (it) {
                finishDialog.show()
                binding.tvCopy.textColor(R.color.colorTextMain)
                viewModel.finishSuccess.postValue(true)
            }
        }
        hideFinishDialog.observe(this) {
            if (it) {
                finishDialog.dismiss()
                binding.tvSave.setBackgroundResource(R.drawable.shape_btn_bg_red)
            }
        }
        asr = EventManagerFactory.create(this, "asr")
        // Only asr.partial events are acted on; asr.ready and every other event name pass through
        // with no effect.
        eventListener = EventListener { name, params, byte, offset, length ->
            if (name == "asr.ready") {
            }
            if (name == "asr.partial") {
                fromUser=false
                try {
                    // A final_result appends best_result to msg for good, while an interim result
                    // only shows msg plus the guess in etResult, so the next partial replaces it.
                    // Example: msg "hello " with interim "wor" shows "hello wor", and a final
                    // "world" makes msg "hello world".
                    val voiceBean: BaiduVoiceBean = Gson().fromJson(params, BaiduVoiceBean::class.java)    //不确定识别：asr.partial回调的
                    if (voiceBean.result_type.equals("final_result")) {
                        viewModel.msg.value = viewModel.msg.value + voiceBean.best_result   //确定识别：asr回调的
                    } else {
                        binding.etResult.setText(viewModel.msg.value + voiceBean.best_result)
                    }
                    // Two delayed scrolls keep the view at the bottom once layout has caught up;
                    // fromUser is restored only in the later one, so text changes within those 500
                    // ms are handled as recognizer output.
                    binding.scrollView.postDelayed({
                        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                    }, 300)
                    binding.scrollView.postDelayed({
                        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                        fromUser=true
                    }, 500)

                } catch (e: Exception) {
                }
            }
        }
        asr.registerListener(eventListener)
    }

    override fun getContentViewId(): Int = R.layout.activity_uri_to_word

    override fun initListener() {
        binding.tvGetWord.setOnClickListener {
            // Clears url before each new lookup, and saveVideo's url observer ignores an empty
            // value.
            viewModel.url.value = ""
            if (binding.etUrl.text?.toString().isNullOrEmpty()) {
                R.string.uri_to_word_error.getString(this).show(this)
            } else {
                // The link is resolved only after storage and record-audio permissions are
                // granted; each path the lookup emits starts both audio conversion and playback.
                PermissonUtil.checkPermission(this@UriToWordActivity,
                    object : PermissionListener {
                        override fun havePermission() {
                            viewModel.getPathFromDy(binding.etUrl.text.toString())
                                .observe(this@UriToWordActivity, object : Observer<String> {
                                    override fun onChanged(it: String) {
                                        viewModel.url.value = it
                                        transAudio(it)
                                        binding.player.setUp(it, "")
                                        binding.player.startVideo()
                                    }

                                })
                        }

                        override fun requestPermissionFail() {
                            R.string.url_to_word_permission.getString(this@UriToWordActivity)
                                .show(this@UriToWordActivity)
                        }
                    },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO)
            }
        }
        binding.tvCopy.setOnClickListener {
            if (binding.etResult.text.toString().isBlank()) {
                R.string.video_copy_error.getString(this).show(this)
                return@setOnClickListener
            }
            copyContentToClipboard(this, binding.etResult.text.toString())
        }
        binding.tvSaveVideo.setOnClickListener {
            // Not logged in opens the login screen; a non-VIP spends one stored trial per press
            // and gets the test-over dialog at zero; a VIP saves freely. Example: a stored 2
            // allows two saves, writing 1 and then 0.
            testCount = countSp.getInt(Cons.URL_WORD_COUNT, 2)
            if (!isLogin) {
                startActivity(Intent(this, WXLoginActivity::class.java))
            } else if (!isVip) {
                if (testCount > 0) {
                    countSp.edit().putInt(Cons.URL_WORD_COUNT, testCount - 1).apply()
                    saveVideo()
                } else {
                    DialogUtil.showTestOver(this, isLogin)
                }
            } else {
                saveVideo()
            }
        }
        binding.tvCopy.setOnClickListener {
            if (binding.etResult.text.toString().isBlank()) {
                R.string.video_copy_error.getString(this).showLong(this)
                return@setOnClickListener
            }
            // A translation replaces the field's text, so the field alone is copied.
            copyContentToClipboard(
                this,
                binding.etResult.text.toString()
            )
        }
        binding.tvTrans.setOnClickListener {
            // The picked index selects the target code in transToList; empty text is refused
            // before any request, and the translation comes back through transResult.
            DialogUtil.showListDialog(this, transNameList) { index ->
                if (binding.etResult.text.toString().isEmpty()) {
                    ToastUtil.showLong(this, "暂无文本可翻译")
                } else {
                    viewModel.trans(
                        binding.etResult.text.toString(), loadingDialog,
                        transToList[index]
                    )
                }
            }
        }
        viewModel.transResult.observe(this) {
            // The translation replaces etResult while fromUser is true, so the watcher also writes
            // it into msg, which is what gets saved.
            binding.etResult.setText(it)
        }
        binding.tvSave.setOnClickListener {
            // The dialog callback receives the entered title as it, which becomes the script's
            // title.
            DialogUtil.setCustomTitleDialog(this, "保存台本", "请输入标题") {
                val scriptId =
                    if (viewModel.id.value == 0L) System.currentTimeMillis() else viewModel.id.value
                val scriptBean = ScriptBean(
                    scriptId,
                    userAccount,
                    "",
                    it,
                    viewModel.msg.value,
                    "" + viewModel.msg.value!!.length,
                    TimeUtils.getTime(scriptId),
                    1
                )
                DataHelper.putScriptData(this, scriptBean)
                R.string.save_success.getString(this).show(this)
                // Result code 1001 tells the calling screen that a script was saved.
                setResult(1001)
                finish()
            }
        }
    }

    /**
     * Resolves the link again and restarts playback, then downloads the resolved URL under a
     * millisecond-timestamp .mp4 name once url becomes non-empty.
     */
    private fun saveVideo() {
        if (binding.etUrl.text?.toString().isNullOrEmpty()) {
            R.string.uri_to_word_error.getString(this).show(this)
        } else {
            viewModel.getPathFromDy(binding.etUrl.text.toString())
                .observe(this, object : Observer<String> {
                    override fun onChanged(it: String) {
                        viewModel.url.value = it
                        binding.player.setUp(it, "")
                        binding.player.startVideo()
                    }

                })
            // Downloading waits until url is non-empty. An empty url from a cleared or failed
            // lookup never starts a download. The observer goes once it has started one, so a
            // press saves once.
            viewModel.url.observe(this, object : Observer<String> { override fun onChanged(it: String) {
                if (it.isNotEmpty()) {
                    viewModel.url.removeObserver(this)
                    PermissonUtil.checkPermission(this@UriToWordActivity, object : PermissionListener {
                        override fun havePermission() {
                            ToastUtil.show(this@UriToWordActivity, "开始保存，请稍后")
                            downLoadVideo(
                                this@UriToWordActivity,
                                viewModel.url.value,
                                "${System.currentTimeMillis()}.mp4"
                            )
                        }

                        override fun requestPermissionFail() {
                            ToastUtil.show(this@UriToWordActivity, "保存视频需要SD卡读写权限")

                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }})
        }
    }

    /**
     * Converts the media at path to signed 16-bit little-endian PCM at 16000 Hz mono, the format
     * of the 16k stream the recognizer reads; on success startInFile transcribes the file, and on
     * failure only a message is shown.
     */
    internal fun transAudio(path: String) {
        val outputFile = externalCacheDir.toString() + "/output.pcm"
        val file = File(outputFile)
        // Every conversion reuses output.pcm, so a leftover file from an earlier clip is removed
        // before FFmpeg writes a new one.
        if (file.exists()) {
            file.delete()
        }
        val cmd =
            arrayOf("-i", path, "-ar", "16000", "-ac", "1", "-f", "s16le", outputFile);
        FFmpegAsyncUtils()
            .setCallback(object : FFmpegExecuteCallback {
                override fun onFFmpegStart() {

                }

                override fun onFFmpegProgress(progress: Int) {

                }

                override fun onFFmpegSucceed(executeOutput: String) {
                    startInFile(outputFile)
                }

                override fun onFFmpegFailed(executeOutput: String) {
                    R.string.video_trans_error.getString(this@UriToWordActivity)
                        .show(this@UriToWordActivity)
                }

                override fun onFFmpegCancel() {

                }
            }).execute(cmd)
    }

    /**
     * 开始对音频文件进行语音识别
     */

    private fun startInFile(filePath: String) {
        // Ends any running recognition and empties both msg and etResult, so final results from a
        // new clip are not appended to text from an earlier one.
        stop()
        viewModel.msg.value = ""
        binding.etResult.setText("")
        val params: MutableMap<String, Any> = LinkedHashMap()
        // InFileStream receives the PCM path and the finish flag before asr.start, because the
        // infile parameter makes the recognizer take its audio from InFileStream.create16kStream.
        InFileStream.setContext(this, filePath, showFinishDialog)
        params["accept-audio-volume"] = false
        params["vad.endpoint-timeout"] = 0
        params["infile"] = "#com.baidu.aip.asrwakeup3.core.inputstream.InFileStream.create16kStream()"
        params["pid"] = 15373
        params["appid"] = Cons.baiduAPPID
        params["key"] = Cons.baiduAPPKEY
        params["secret"] = Cons.baiduSECRET
        // AutoCheck only reports: a message with what 100 carries the AutoCheck whose error text
        // is logged, and recognition starts either way.
        AutoCheck(this, object : Handler() {
            @SuppressLint("SetTextI18n")
            override fun handleMessage(msg: Message) {
                if (msg.what == 100) {
                    val autoCheck = msg.obj as AutoCheck
                    synchronized(autoCheck) {
                        val message = """
                            ${autoCheck.obtainErrorMessage()}
                            
                            """.trimIndent()
                        ELog.e(message)
                    }
                }
            }
        }, false).checkAsr(params)
        // The recognizer receives the full parameter set as JSON, credentials included.
        val json = JSONObject(params).toString()
        // 日志中不输出密钥
        ELog.e(JSONObject(params.filterKeys { it != "key" && it != "secret" }).toString())
        asr.send("asr.start", json, null, 0, 0)

    }

    /**
     * Sends cancel and then stop, so a recognition from an earlier call ends before startInFile
     * starts the next one.
     */
    private fun stop() {
        ELog.e("停止了")
        asr.send("asr.cancel", "{}", null, 0, 0)
        asr.send("asr.stop", null, null, 0, 0)
    } //停止识别

    /**
     * 视频播放控件生命周期
     */
    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    /**
     * Cancelling before unregistering leaves no recognition running once the listener is gone; the
     * picture cache is also cleared and all Jzvd players are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        asr.send("asr.cancel", "{}", null, 0, 0) // 发送取消事件
        asr.unregisterListener(eventListener) //取消订阅
        PictureCacheManager.deleteAllCacheDirFile(this)
        Jzvd.releaseAllVideos()
    }
}
