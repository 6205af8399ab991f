/*
 * Transcribes microphone audio live through a NativeNui dialog session into an editable text
 * field, and transcribes an audio file picked in another activity through the EventManager
 * recognizer via the view model. Both recognizers append finished sentences to viewModel.msg and
 * show partial text by setting the field to msg plus the partial, while the fromUser flag keeps
 * those programmatic edits from being copied back into msg. A Timer-driven clock in viewModel.time
 * restarts from its shown value on every start, and onPause/onResume stop and resume live
 * recording through recordPause. doInit must run before start, because it builds the AudioRecord
 * and initializes the engine that startDialog uses. The text can then be copied with its
 * translation, translated or saved as a script.
 */
package com.zenrolin.jianying.record_to_word

import android.Manifest
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.ScrollView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.yanjingtp.utils.utils.dp2px
import cn.yanjingtp.utils.utils.getScreenWidth
import cn.yanjingtp.utils.utils.getString
import cn.yanjingtp.utils.utils.show
import cn.yanjingtp.utils.utils.showLong
import cn.yanjingtp.utils.utils.textColor
import cn.yanjingtp.utils.utils.ToastUtil
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.baidu.speech.EventListener
import com.baidu.speech.EventManager
import com.baidu.speech.EventManagerFactory
import com.google.gson.Gson
import com.raldetor.luping.R
import com.raldetor.luping.audio_bg.AudioBgActivity2
import com.raldetor.luping.base.BaseActivity
import com.raldetor.luping.bean.AliVoiceBean
import com.raldetor.luping.bean.AliVoicePartialBean
import com.raldetor.luping.bean.BaiduVoiceBean
import com.raldetor.luping.bean.ScriptBean
import com.raldetor.luping.databinding.ActivityRecordToWordBinding
import com.raldetor.luping.db.DataHelper
import com.raldetor.luping.utils.DialogUtil
import com.raldetor.luping.utils.ELog
import com.raldetor.luping.utils.TimeUtils
import com.raldetor.luping.utils.copyContentToClipboard
import com.raldetor.luping.utils.createDir
import com.raldetor.luping.utils.delFile
import com.raldetor.luping.widget.FinishDialog
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import permison.PermissonUtil
import permison.listener.PermissionListener

class RecordToWordActivity : BaseActivity<RecordToWordVM, ActivityRecordToWordBinding>() {

    private lateinit var asr: EventManager
    private lateinit var eventListener: EventListener
    private lateinit var finishDialog: FinishDialog


    /**
     * Seconds already shown on the clock when a run starts, parsed from viewModel.time and added
     * to the elapsed time so the clock continues rather than restarting at zero.
     */
    private var pauseTime: Int = 0



    /**
     * The same list object as audioView.recList (assigned in initData), so adding to it feeds the
     * waveform view directly; the callbacks trim it against size.
     */
    private lateinit var recList: ArrayList<Float>

    /**
     * Set by onPause only when live recording was active (clStop visible) and cleared by onResume
     * after it restarts recording.
     */
    private var recordPause = false

    /**
     * Screen width in pixels divided by the pixel count of 1 dp, i.e. the width in dp: 1080 px at
     * 3 px per dp gives 360 waveform samples.
     */
    private var size: Int = 0

    /**
     * Index into both languageList and languagePidList, set by the language dialog and used when
     * the record button starts recording.
     */
    private var languageSelectPosition = 0

    /**
     * Display names for translation targets, index-aligned with transToList.
     */
    private lateinit var transNameList: MutableList<String>

    var mStartActivity: ActivityResultLauncher<Intent>? = null


    /**
     * Replaced on every doInit; started, stopped and released from onNuiAudioStateChanged and read
     * by onNuiNeedAudioData.
     */
    private var mAudioRecorder: AudioRecord? = null


    private val nui_instance: NativeNui = NativeNui()

    private val SAMPLE_RATE = 16000
    /**
     * Bytes in one 20 ms frame of 16-bit mono audio: 20 * 2 * 1 * 16000 / 1000 = 640; doInit gives
     * AudioRecord four frames, 2560 bytes.
     */
    private val WAVE_FRAM_SIZE = 20 * 2 * 1 * SAMPLE_RATE / 1000

    /**
     * True while edits to etInfo come from typing; recognizer callbacks set it false before
     * setText and a post 500 ms later sets it back to true.
     */
    private var fromUser = true

    /**
     * PCM file that onNuiNeedAudioData appends to; initData deletes it so each activity instance
     * starts with an empty file.
     */
    private var audioTmpPath: String = ""

    /**
     * Dialect names for the language dialog; each index must line up with languagePidList.
     */
    private val languageList = arrayListOf(
        "通用/普通话", "英语", "闽南语", "上海话", "湖南话", "广西话",
        "江西话", "云南话", "贵州话", "甘肃话", "天津话", "东北话",
        "陕西话", "河南话", "山西话", "粤语", "四川话", "湖北话"
    )

    // Recognition app keys, one per entry of languageList
    private val languagePidList = arrayListOf(
        "YOUR_APP_KEY_01", "YOUR_APP_KEY_02", "YOUR_APP_KEY_03", "YOUR_APP_KEY_04", "YOUR_APP_KEY_05",
        "YOUR_APP_KEY_06", "YOUR_APP_KEY_07", "YOUR_APP_KEY_08", "YOUR_APP_KEY_09", "YOUR_APP_KEY_10",
        "YOUR_APP_KEY_11", "YOUR_APP_KEY_12", "YOUR_APP_KEY_13", "YOUR_APP_KEY_14", "YOUR_APP_KEY_15",
        "YOUR_APP_KEY_16", "YOUR_APP_KEY_17", "YOUR_APP_KEY_18"
    )

    /**
     * Language codes passed to viewModel.trans, in the same order as transNameList.
     */
    private val transToList = mutableListOf("zh", "en")

    override fun getContentViewId() = R.layout.activity_record_to_word

    override fun initData() {
        binding.vm = viewModel
        // An id of 0 (the default when no extra is given) marks a new script; the save handler
        // uses it to pick createTime.
        val id = intent.getLongExtra("id", 0)
        viewModel.id.value = id
        transNameList = mutableListOf(
            R.string.trans_to_zh.getString(this),
            R.string.trans_to_en.getString(this)
        )

        recList = binding.audioView.recList
        size = getScreenWidth(this) / dp2px(this, 1f)
        binding.audioView.startView()
        // Seeds the waveform with a single zero sample.
        recList.add(0f)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        viewModel.backSuccess.observe(this) {
            if (it) {
                finish()
            }
        }
        audioTmpPath = "$externalCacheDir/outfile.pcm"
        delFile(audioTmpPath)



        finishDialog = FinishDialog(this, hideFinishDialog)
        // showFinishDialog is handed to transAudio below; when it turns true the dialog is shown,
        // the copy button recolored and finishSuccess posted.
        showFinishDialog.observe(this) {
            if (it) {
                finishDialog.show()
                binding.tvCopy.textColor(R.color.colorTextMain)
                viewModel.finishSuccess.postValue(true)
            }
        }
        // Hiding the dialog returns the record button to its start state, matching what the stop
        // branch of btnRecord does.
        hideFinishDialog.observe(this) {
            if (it) {
                finishDialog.dismiss()
                binding.btnRecord.apply {
                    setBackgroundResource(R.drawable.shape_btn_bg)
                    setText(R.string.start_record)
                    setTextColor(resources.getColor(R.color.colorWhite))
                }
            }
        }

        initBaidu()

        // Result code 1005 carries a "path" extra; the file is transcribed through asr and the
        // button is relabelled stop_trans, so the next btnRecord press takes the stop branch.
        mStartActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == 1005) {
                    // 提取文件：
                    val returnData = result.data
                    val path = returnData?.getStringExtra("path")!!
                    viewModel.transAudio(path, asr, binding.etInfo, showFinishDialog)
                    binding.btnRecord.apply {
                        setBackgroundResource(R.drawable.shape_bg_white_red_5)
                        setText(R.string.stop_trans)
                        setTextColor(resources.getColor(R.color.colorBlack))
                    }
                    // Saving stays allowed during file transcription, unlike live recording, where
                    // start sets canSave to false.
                    viewModel.canSave.value = true
                }
            }
    }

    override fun initListener() {
        binding.tvImport.setOnClickListener {
            PermissonUtil.checkPermission(this, object : PermissionListener {
                override fun havePermission() {
                    mStartActivity?.launch(Intent(this@RecordToWordActivity, AudioBgActivity2::class.java))
                }

                override fun requestPermissionFail() {
                    ToastUtil.showLong(this@RecordToWordActivity, "视频转文字需要麦克风权限和存储权限")
                }
            }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        //是否为用户输入
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Typed text is copied into msg so later recognizer results append after the user's
            // edits; programmatic text only moves the cursor to the end.
            override fun afterTextChanged(s: Editable) {
                if (fromUser) {
                    viewModel.msg.value = s.toString()
                } else {
                    binding.etInfo.setSelection(binding.etInfo.text.toString().length)
                }
            }
        }
        binding.etInfo.addTextChangedListener(watcher)




        binding.tvCopy.setOnClickListener {
            if (binding.etInfo.text.toString().isBlank()) {
                showLong(R.string.video_copy_error.getString(this), this)
                return@setOnClickListener
            }
            // The copied text is the transcript, a newline, then transResult through a string
            // template, which yields "null" when no translation exists.
            copyContentToClipboard(
                this,
                binding.etInfo.text.toString() + "\n" + "${viewModel.transResult.value}"
            )
        }



        binding.btnRecord.setOnClickListener {
            // The branch is chosen by comparing the label with stop_trans, which only the
            // file-import result sets, so this press stops file transcription.
            if (binding.btnRecord.text == R.string.stop_trans.getString(this)) {
                viewModel.stop(asr)
                binding.btnSave.setBackgroundResource(R.drawable.shape_btn_bg_red)
                binding.btnRecord.apply {
                    setBackgroundResource(R.drawable.shape_btn_bg)
                    setText(R.string.start_record)
                    setTextColor(resources.getColor(R.color.colorWhite))
                }
            } else {
                PermissonUtil.checkPermission(this, object : PermissionListener {
                    override fun havePermission() {
                        binding.clStop.visibility = View.VISIBLE
                        binding.btnSave.setBackgroundResource(R.drawable.shape_btn_bg_gray)
                        viewModel.stopTime.value = false
                        // Recording reinitialises with the key of the dialect chosen in the
                        // language dialog.
                        doInit(languagePidList[languageSelectPosition])
                        // The clock text has the form "HH:MM:SS"; for example "00:01:05" gives 0 *
                        // 3600 + 1 * 60 + 5 = 65 seconds.
                        val split = viewModel.time.value!!.split(":")
                        pauseTime = split[0].toInt() * 3600 + split[1].toInt() * 60 + split[2].toInt()
                        startTime()
                        start()
                    }

                    override fun requestPermissionFail() {
                        ToastUtil.showLong(this@RecordToWordActivity, "录音实时转写需要麦克风权限")
                    }
                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        binding.tvLanguage.setOnClickListener {
            // Picking a language reinitializes the engine right away and stores the index for the
            // next recording start.
            DialogUtil.showListDialog(this, languageList, 2, {
                doInit(languagePidList[it])
                binding.tvLanguage.text = languageList[it]
                languageSelectPosition = it
            })
        }

        binding.tvTrans.setOnClickListener {
            // The chosen index selects the matching code in transToList; an empty field shows a
            // toast instead of translating.
            DialogUtil.showListDialog(this, transNameList, {
                if (binding.etInfo.text.toString().isEmpty()) {
                    ToastUtil.showLong(this, "暂无文本可翻译")
                } else {
                    viewModel.trans(binding.etInfo.text.toString(), loadingDialog, transToList[it])
                }
            })
        }

        // clStop is shown only while live recording; pressing it hides itself, marks Save as
        // active and stops recording.
        binding.clStop.setOnClickListener {
            binding.clStop.visibility = View.GONE
            binding.btnSave.setBackgroundResource(R.drawable.shape_btn_bg_red)
            stop()
        }

        binding.btnSave.setOnClickListener {
            // canSave is false during live recording, so saving is refused until stop; a null
            // value does not block saving.
            if (viewModel.canSave.value == false) {
                show(R.string.stop_save_tips.getString(this), this)
                return@setOnClickListener
            }
            DialogUtil.setCustomTitleDialog(this, "保存台本", "请输入标题") {
                // An opened script reuses its id as createTime, so saving keeps its key; a new
                // script gets the current time.
                val createTime: Long? =
                    if (viewModel.id.value == 0L) {
                        System.currentTimeMillis()
                    } else {
                        viewModel.id.value
                    }
                DataHelper.putScriptData(
                    this, ScriptBean(
                        createTime, userAccount, "", it,
                        binding.etInfo.text.toString(),
                        "${binding.etInfo.text.toString().length}",
                        TimeUtils.getTime(createTime), 1
                    )
                )
                show(R.string.save_success.getString(this), this)
                // Result code 1001 tells the caller a script was saved.
                setResult(1001)
                finish()
            }
        }
    }


    private fun initBaidu() {
        asr = EventManagerFactory.create(this, "asr")
        // On "asr.partial", a final result is appended to msg, while any other result only shows
        // msg plus the partial text; JSON parse errors are ignored.
        eventListener = EventListener { name: String?, params: String?, bytes: ByteArray?, offset: Int, length: Int ->
            if (name == "asr.partial") {
                try {
                    fromUser = false
                    val bean = Gson().fromJson(params, BaiduVoiceBean::class.java)
                    if (bean.result_type == "final_result") {
                        viewModel.msg.value = viewModel.msg.value + bean.best_result
                    } else {
                        binding.etInfo.setText(viewModel.msg.value + bean.best_result)
                    }
                    binding.scrollView.postDelayed({
                        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                        fromUser = true
                    }, 500)
                } catch (ignored: Exception) {
                }
            }
            if (name == "asr.volume") {
                // Bounded like the engine path, to the screen width in dp plus the 301 random
                // values each volume event adds to animate the waveform.
                while (recList.size > size) {
                    recList.removeAt(0)
                }
                // 0..300 is inclusive, so each volume event adds 301 random values from 0 to 99.
                for (i in 0..300) {
                    recList.add(Random().nextInt(100).toFloat())
                }
            }
        }
        asr.registerListener(eventListener)
    }

    override fun onResume() {
        super.onResume()
        // Recognition and the clock paused by onPause are started again only if they were running
        // when the activity left the foreground; the clock goes on from the shown time.
        if (recordPause) {
            viewModel.stopTime.value = false
            val split = viewModel.time.value!!.split(":")
            pauseTime = split[0].toInt() * 3600 + split[1].toInt() * 60 + split[2].toInt()
            startTime()
            start()
            recordPause = false
        }
    }

    /**
     * Live recording is stopped only when clStop is visible, and recordPause remembers it so
     * onResume can restart it.
     */
    override fun onPause() {
        super.onPause()
        if (binding.clStop.visibility == View.VISIBLE) {
            stop()
            recordPause = true
        }
    }

    /**
     * Needs doInit to have initialized nui_instance; starts a push-to-talk dialog with the view
     * model's parameters and blocks saving while it runs.
     */
    fun start() {
        binding.audioView.setPause(false)
        viewModel.canSave.value = false
        nui_instance.startDialog(
            Constants.VadMode.TYPE_P2T,
            viewModel.genDialogParams()
        )
    }


    /**
     * stopTime true makes the running timer task cancel itself on its next tick.
     */
    private fun stop() {
        viewModel.stopTime.value = true
        binding.audioView.setPause(true)
        viewModel.canSave.value = true
        nui_instance.stopDialog()
    }

    /**
     * Each call creates a new Timer that ticks every 1000 ms from no delay; cost = elapsed seconds
     * + pauseTime, so 3725 gives "01:02:05". The tick that cancels still posts its time.
     */
    fun startTime() {
        val startTime = SystemClock.elapsedRealtime()
        Timer().scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val cost = ((SystemClock.elapsedRealtime() - startTime) / 1000).toInt() + pauseTime
                val hours = DecimalFormat("00").format(cost / (60 * 60))
                val minutes = DecimalFormat("00").format((cost % 3600) / 60)
                val seconds = DecimalFormat("00").format(cost % 60)
                if (viewModel.stopTime.value!!) {
                    cancel()
                }
                viewModel.time.postValue("$hours:$minutes:$seconds")
            }
        }, 0, 1000)
    }

    /**
     * Releases the previous engine, builds a new AudioRecord, copies the engine's asset data,
     * makes a fresh debug directory named by the current time, then initializes with the callback
     * and init parameters holding languageCode before applying setParams.
     */
    fun doInit(languageCode: String) {
        nui_instance.release()
        mAudioRecorder = AudioRecord(
            MediaRecorder.AudioSource.CAMCORDER,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            WAVE_FRAM_SIZE * 4
        )
        CommonUtils.copyAssetsData(this)
        val debugPath = externalCacheDir!!.absolutePath + "/debug_" + System.currentTimeMillis()
        createDir(debugPath)
        nui_instance.initialize(
            object : INativeNuiCallback {
                override fun onNuiEventCallback(
                    nuiEvent: Constants.NuiEvent?,
                    resultCode: Int,
                    arg2: Int,
                    kwsResult: KwsResult?,
                    asrResult: AsrResult?
                ) {
                    // The callback's work is posted to the main thread because it sets views and
                    // LiveData.value, which must run there.
                    runOnUiThread {
                        fromUser = false
                        when (nuiEvent) {
                            // A sentence end is appended to msg; a partial result is only shown
                            // after msg, so the next partial replaces the previous one.
                            Constants.NuiEvent.EVENT_SENTENCE_END -> {
                                val bean = Gson().fromJson(asrResult?.asrResult, AliVoiceBean::class.java)
                                viewModel.msg.value = viewModel.msg.value + bean.payload.result
                            }
                            Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT -> {
                                val bean = Gson().fromJson(asrResult?.asrResult, AliVoicePartialBean::class.java)
                                binding.etInfo.setText(viewModel.msg.value + bean.payload.result)
                            }
                        }
                        // fromUser stays false until the scroll has run, so the watcher treats the
                        // setText above as programmatic and only moves the cursor.
                        binding.scrollView.postDelayed({
                            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                            fromUser = true
                        }, 500)
                    }
                }

                // Ties the AudioRecord lifecycle to the engine's audio state: open starts capture,
                // pause stops it and close releases it.
                override fun onNuiAudioStateChanged(audioState: Constants.AudioState?) {
                    when (audioState) {
                        Constants.AudioState.STATE_OPEN -> {
                            ELog.e("audio recorder start")
                            mAudioRecorder?.startRecording()
                            ELog.e("audio recorder start done")
                        }
                        Constants.AudioState.STATE_CLOSE -> {
                            ELog.e("audio recorder close")
                            mAudioRecorder?.release()
                        }
                        Constants.AudioState.STATE_PAUSE -> {
                            ELog.e("audio recorder pause")
                            mAudioRecorder?.stop()
                        }
                        else -> {
                        }
                    }
                }

                override fun onNuiAudioRMSChanged(rms: Float) {
                    // Removes at most one old sample per RMS update, so the list stays near size
                    // only when it is already close to it.
                    if (recList.size > size) {
                        recList.removeAt(0)
                    }
                    recList.add(rms + 130)
                }

                override fun onNuiVprEventCallback(nuiVprEvent: Constants.NuiVprEvent?) {}
                // The engine pulls audio here: it gets -1 when the recorder is not initialized,
                // otherwise the byte count read into buffer, which is also appended to
                // audioTmpPath.
                override fun onNuiNeedAudioData(buffer: ByteArray, len: Int): Int {
                    if (mAudioRecorder!!.state != AudioRecord.STATE_INITIALIZED) {
                        ELog.e("audio recorder not init")
                        return -1
                    }
                    val ret = mAudioRecorder?.read(buffer, 0, len)!!
                    val fileOutputStream = FileOutputStream(audioTmpPath, true)
                    if (ret > 0) {
                        // Only the ret bytes that were read are written.
                        fileOutputStream.write(buffer, 0, ret)
                    }
                    fileOutputStream.close()
                    return ret
                }
            }, viewModel.genInitParams(
                CommonUtils.getModelPath(this),
                debugPath, languageCode
            ), Constants.LogLevel.LOG_LEVEL_NONE, false
        )
        nui_instance.setParams(viewModel.genParams())
    }


    /**
     * Releases the engine, stops the waveform view, cancels any EventManager recognition and
     * removes its listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        nui_instance.release()
        binding.audioView.stopView()
        asr.send("asr.cancel", "{}", null, 0, 0)
        asr.unregisterListener(eventListener)
    }

}
