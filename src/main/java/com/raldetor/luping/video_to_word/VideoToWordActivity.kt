/*
 * Lets the user pick a video, converts its audio with FFmpeg into a raw PCM file in the external
 * cache, and feeds that file to the Baidu speech recognizer, which appends each final result to
 * the view model's msg. Control runs from the tvInput click through the permission check and the
 * gallery picker, which sets videoPath; the videoPath observer calls transAudio, FFmpeg success
 * calls startInFile, and startInFile sends asr.start. Results come back through eventListener.
 * InFileStream is given showFinishDialog, whose observer here shows FinishDialog, and
 * hideFinishDialog copies msg into the edit text. The fromUser flag keeps recognizer-driven edits
 * of etInfo from being written back into msg.
 */
package com.raldetor.luping.video_to_word

import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import cn.hutool.core.lang.Validator
import cn.yanjingtp.utils.utils.getString
import cn.yanjingtp.utils.utils.show
import cn.yanjingtp.utils.utils.showLong
import cn.yanjingtp.utils.utils.textColor
import cn.yanjingtp.utils.utils.ToastUtil
import com.baidu.aip.asrwakeup3.core.inputstream.InFileStream
import com.baidu.aip.asrwakeup3.core.mini.AutoCheck
import com.baidu.speech.EventListener
import com.baidu.speech.EventManager
import com.baidu.speech.EventManagerFactory
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.manager.PictureCacheManager
import com.mobile.ffmpeg.util.FFmpegAsyncUtils
import com.mobile.ffmpeg.util.FFmpegExecuteCallback
import com.selsaria.tici.widget.LoadingDialog
import com.raldetor.luping.GlideEngine
import com.raldetor.luping.R
import com.raldetor.luping.base.BaseActivity
import com.raldetor.luping.base.Cons
import com.raldetor.luping.bean.BaiduVoiceBean
import com.raldetor.luping.bean.ScriptBean
import com.raldetor.luping.databinding.ActivityVideoToWordBinding
import com.raldetor.luping.db.DataHelper
import com.raldetor.luping.utils.DialogUtil
import com.raldetor.luping.utils.ELog
import com.raldetor.luping.utils.TimeUtils
import com.raldetor.luping.utils.copyContentToClipboard
import com.raldetor.luping.widget.FinishDialog
import java.io.File
import org.json.JSONObject
import permison.PermissonUtil
import permison.listener.PermissionListener

class VideoToWordActivity : BaseActivity<VideoToWordVM, ActivityVideoToWordBinding>() {
    /**
     * False while recognizer text is arriving: afterTextChanged then only moves the cursor to the
     * end. Each partial event sets it false, and it is reset to true 500 ms later.
     */
    private var fromUser = true
    override fun initData() {
        binding.vm = viewModel

        // Shown while conversion and recognition run; it is cancelable, so back or an outside
        // touch can dismiss it before recognition ends.
        loadingDialog2 = LoadingDialog(
            this, R.string.loading_tips2.getString(this)
        )
        loadingDialog2?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
        }
        // An id of 0 marks a new script; the save handler then uses the current time as its key
        // instead.
        val id = intent.getLongExtra("id", 0)
        viewModel.id.value = id

        transNameList = mutableListOf(
            R.string.trans_to_zh.getString(this),
            R.string.trans_to_en.getString(this)
        )

        viewModel.backSuccess.observe(this, {
            if (it) {
                finish()
            }
        })

        viewModel.videoPath.observe(this, {
            if (it != null && it.isNotEmpty()) {
                loadingDialog2?.show()
                // Transcription starts only when msg is null or blank; a newly picked video clears
                // msg first, so only a path delivered again leaves the existing text alone.
                if (viewModel.msg.value?.isBlank() != false) {
                    transAudio(it)
                }
            }
        })

        binding.etInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Programmatic setText calls reach this listener too, so msg is only updated when the
            // change is treated as user typing.
            override fun afterTextChanged(s: Editable) {
                if (!fromUser) {
                    binding.etInfo.setSelection("${binding.etInfo.text}".length)
                } else {
                    viewModel.msg.value = s.toString()
                }
            }
        })
        finishDialog =
            FinishDialog(
                this, hideFinishDialog
            )
        // When recognition reports completion, the loading dialog gives way to FinishDialog, the
        // copy button is recolored and finishSuccess is posted.
        showFinishDialog.observe(this, {
            if (it) {
                loadingDialog2?.dismiss()
                finishDialog.show()
                binding.tvCopy.textColor(R.color.colorTextMain)
                viewModel.finishSuccess.postValue(true)
            }
        })
        // Closing FinishDialog pushes msg into etInfo; with fromUser true this passes through
        // afterTextChanged and writes the same text back to msg.
        hideFinishDialog.observe(this, {
            if (it) {
                binding.tvSave.setBackgroundResource(R.drawable.shape_btn_bg_red)
                finishDialog.dismiss()
                binding.etInfo.setText(viewModel.msg.value)
            }
        })
        asr = EventManagerFactory.create(this, "asr")
        // Only asr.partial events are parsed, and only results of type final_result are appended;
        // for example, msg "abc" plus best_result "def" gives "abcdef". A JSON parse failure drops
        // that event silently.
        eventListener = EventListener { name, params, data, offset, length ->
            if (name == "asr.ready") {
            } else if (name == "asr.partial") {
                fromUser = false
                try {
                    val bean: BaiduVoiceBean = Gson().fromJson(params, BaiduVoiceBean::class.java)
                    if (bean.result_type.equals("final_result")) {
                        viewModel.msg.value = viewModel.msg.value + bean.best_result
                    }
                    // Two delayed scrolls, at 300 and 500 ms, keep the newest text in view after
                    // layout; the later one also restores fromUser.
                    binding.scrollView.postDelayed({
                        binding.scrollView.fullScroll(
                            View.FOCUS_DOWN
                        )
                    }, 300)
                    binding.scrollView.postDelayed({
                        binding.scrollView.fullScroll(View.FOCUS_DOWN)
                        fromUser = true
                    }, 500)
                } catch (e: Exception) {
                }
            }
        }
        // The listener must be registered before startInFile sends asr.start, or the first results
        // would be missed.
        asr.registerListener(eventListener)
    }

    override fun initListener() {
        binding.tvInput.setOnClickListener {
            // Both microphone and storage access are requested together; if either is refused,
            // only a toast is shown and the picker does not open.
            PermissonUtil.checkPermission(this,
                object : PermissionListener {
                    override fun havePermission() {
                        PictureSelector.create(this@VideoToWordActivity)
                            .openGallery(PictureMimeType.ofVideo())
                            .selectionMode(PictureConfig.SINGLE)
                            .maxSelectNum(1)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isCompress(true)
                            .isPreviewImage(true)
                            .isCamera(false)
                            .forResult(object :
                                OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: List<LocalMedia>) {
                                    // Below Android Q the plain path is used; from Q on,
                                    // androidQToPath is preferred, falling back to realPath when
                                    // it is null.
                                    val path =
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) result[0].path else {
                                            if (result[0].androidQToPath == null) {
                                                result[0].realPath
                                            } else {
                                                result[0].androidQToPath
                                            }
                                        }
                                    // msg is cleared before videoPath is set so that the
                                    // observer's blank check passes and transcription starts for
                                    // the new video.
                                    viewModel.msg.value = ""
                                    viewModel.videoPath.value = path
                                }

                                override fun onCancel() {

                                }

                            })
                    }

                    override fun requestPermissionFail() {
                        "视频转文字需要麦克风权限和存储权限".showLong(this@VideoToWordActivity)
                    }

                }, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE)

        }

        binding.tvCopy.setOnClickListener {
            // The blank check looks at the edit text, but the copied string also appends a newline
            // and the current translation result.
            val content = "${binding.etInfo.text}"
            if (content.isBlank()) {
                R.string.video_copy_error.getString(this).show(this)
                return@setOnClickListener
            }
            copyContentToClipboard(
                this,
                "${binding.etInfo.text}\n${viewModel.transResult.value}"
            )
        }

        binding.tvTrans.setOnClickListener {
            val content = "${binding.etInfo.text}"
            if (content.isEmpty()) {
                ToastUtil.showLong(this, "暂无文本可翻译")
            } else {
                // The target language follows the content: any Chinese character, as in "Hello
                // 你好", offers only English, and text without Chinese offers only Chinese.
                if (Validator.hasChinese(content))
                    DialogUtil.showListDialog(
                        this,
                        mutableListOf(R.string.trans_to_en.getString(this))
                    ) {
                        viewModel.trans("${binding.etInfo.text}", loadingDialog2, "en")
                    }
                else {
                    DialogUtil.showListDialog(
                        this,
                        mutableListOf(R.string.trans_to_zh.getString(this))
                    ) {
                        viewModel.trans("${binding.etInfo.text}", loadingDialog2, "zh")
                    }
                }
            }
        }
        binding.tvSave.setOnClickListener {
            DialogUtil.setCustomTitleDialog(this, "保存台本", "请输入标题") {
                // A new script takes the current time as both key and displayed time; an existing
                // one reuses its id. The dialog input becomes the title, and the stored length is
                // msg's character count as a string, for example "120".
                val timeStamp =
                    if (viewModel.id.value == 0L) {
                        System.currentTimeMillis()
                    } else {
                        viewModel.id.value
                    }
                DataHelper.putScriptData(
                    this,
                    ScriptBean(
                        timeStamp, userAccount, "", it, viewModel.msg.value.orEmpty(),
                        "" + viewModel.msg.value.orEmpty().length, TimeUtils.getTime(timeStamp), 1
                    )
                )
                R.string.save_success.getString(this).show(this)
                // Result code 1001 tells the caller that a script was saved before this screen
                // closes.
                setResult(1001)
                finish()
            }
        }

    }

    /**
     * 转换音频格式  变为BaiDuSDK支持的
     */
    private fun transAudio(videoPath: String) {
        // The output file is fixed and is deleted first, because the command has no -y flag and
        // FFmpeg would otherwise stop at an existing file.
        val pcmPath = "${externalCacheDir}/output.pcm"
        val file = File(pcmPath)
        if (file.exists()) {
            file.delete()
        }
        // The output is raw signed 16-bit little-endian audio at 16000 Hz in one channel, the
        // format read by create16kStream.
        val ffmpegCmd = arrayOf("-i", videoPath, "-ar", "16000", "-ac", "1", "-f", "s16le", pcmPath)
        val ffmpegAsyncUtils = FFmpegAsyncUtils()
        ffmpegAsyncUtils.setCallback(object : FFmpegExecuteCallback {
            override fun onFFmpegStart() {}

            override fun onFFmpegSucceed(executeOutput: String?) {
                startInFile(pcmPath)
            }

            // On failure the loading dialog is hidden and an error toast is shown; startInFile is
            // not reached, so the recognizer is not started.
            override fun onFFmpegFailed(executeOutput: String?) {
                loadingDialog2.hide()
                R.string.video_trans_error.getString(this@VideoToWordActivity)
                    .show(this@VideoToWordActivity)
            }

            override fun onFFmpegProgress(progress: Int?) {
                Log.i(
                    "onFFmpegProgress",
                    "onFFmpegProgress==$progress"
                )
            }

            override fun onFFmpegCancel() {}

        })
        ffmpegAsyncUtils.execute(ffmpegCmd)
    }

    /**
     * Stops any running session and clears both msg and the edit text before starting a new
     * recognition on the PCM file.
     */
    private fun startInFile(pcmPath: String) {
        stop()
        viewModel.msg.value = ""
        binding.etInfo.setText("")
        val params = LinkedHashMap<String, Any>()
        // 读取pcm文件
        InFileStream.setContext(this, pcmPath, showFinishDialog)
        // The infile value names a static factory method as a "#"-prefixed string rather than
        // passing a stream object; the credentials come from Cons.
        params["accept-audio-volume"] = false
        params["vad.endpoint-timeout"] = 0
        params["infile"] = "#com.baidu.aip.asrwakeup3.core.inputstream.InFileStream.create16kStream()"
        params["pid"] = 15373
        params["appid"] = Cons.baiduAPPID
        params["key"] = Cons.baiduAPPKEY
        params["secret"] = Cons.baiduSECRET


        // The check result arrives as message 100 carrying the AutoCheck instance, whose error
        // text is only logged while holding its lock.
        AutoCheck(this, object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == 100) {
                    val autoCheck = msg.obj as AutoCheck
                    synchronized(autoCheck) {
                        val message =
                            """
                            ${autoCheck.obtainErrorMessage()}
                            
                            """.trimIndent()
                        ELog.e(message)
                    }
                }
            }
        }, false).checkAsr(params)

        // The params are serialized to JSON in insertion order, since a LinkedHashMap is used, and
        // sent to start recognition.
        val json: String = JSONObject(params).toString()
        asr.send("asr.start", json, null, 0, 0)
    }

    /**
     * Cancel is sent before stop, so a session that is still running ends without delivering
     * further results.
     */
    private fun stop() {
        ELog.e("停止了")
        asr.send("asr.cancel", "{}", null, 0, 0)
        asr.send("asr.stop", null, null, 0, 0)
    }

    /**
     * Cancels recognition and unregisters the listener so that no events reach the destroyed
     * activity, then clears the picker's cache files.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 取消订阅
        asr.send("asr.cancel", "{}", null, 0, 0)
        asr.unregisterListener(eventListener)
        PictureCacheManager.deleteAllCacheDirFile(this)
    }

    override fun getContentViewId() = R.layout.activity_video_to_word

    private lateinit var transNameList: MutableList<String>
    private val transToList = mutableListOf("zh", "en")

    private lateinit var loadingDialog2: LoadingDialog
    private lateinit var asr: EventManager
    private lateinit var eventListener: EventListener
    private lateinit var finishDialog: FinishDialog
}
