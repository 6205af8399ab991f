/*
 * Turns typed or imported text into speech with the Baidu SpeechSynthesizer, either playing it
 * back as a preview or synthesizing it so it can be saved. The text is cut into pieces of at most
 * 20 characters. Playback speaks the pieces in turn by tagging each with an utterance id: the
 * final piece gets -99 and a blank priming utterance gets -1. The playback listener posts each
 * started id into speakNext, and its observer queues the next piece, so speakNext is both the
 * current position and a stop signal. The isSave flag decides which listener initSpeech installs,
 * so it must be set before initSpeech runs.
 */
package com.zenrolin.jianying.word_to_audio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import cn.hutool.core.util.StrUtil
import cn.yanjingtp.utils.utils.ToastUtil
import cn.yanjingtp.utils.utils.getString as getStringRes
import cn.yanjingtp.utils.utils.show

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy
import com.baidu.tts.client.SpeechError
import com.baidu.tts.client.SpeechSynthesizer
import com.baidu.tts.client.SpeechSynthesizerListener
import com.baidu.tts.client.TtsMode
import com.luck.picture.lib.manager.PictureCacheManager
import com.zenrolin.jianying.word_to_audio.fragment.ChooseHostItemFragment
import com.raldetor.luping.R
import com.raldetor.luping.base.BaseActivity
import com.raldetor.luping.base.Cons
import com.raldetor.luping.databinding.ActivityWordToAudioBinding
import com.raldetor.luping.ui.activity.WXLoginActivity
import com.raldetor.luping.utils.DialogUtil
import com.raldetor.luping.utils.GetFilePathFromUri
import com.raldetor.luping.utils.baidu_speech.FileSaveListener
import com.raldetor.luping.widget.text_seek_bar.event.Event
import com.raldetor.luping.widget.text_seek_bar.listener.SeekBarViewOnChangeListener

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Locale

import org.apache.poi.hwpf.HWPFDocument
import org.apache.poi.poifs.filesystem.POIFSFileSystem
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument

import permison.PermissonUtil
import permison.listener.PermissionListener

/**
 * Uses binding, viewModel, loadingDialog, isVip, isLogin, countSp and userAccount, which come from
 * BaseActivity and are not declared here.
 */
class WordToAudioActivity : BaseActivity<WordToAudioVM, ActivityWordToAudioBinding>() {

    /**
     * True while saving: initSpeech reads it to install FileSaveListener instead of the playback
     * listener, and the preview button resets it to false and reinitialises.
     */
    internal var isSave = false
    private var isSaved = false

    /**
     * Speaker id sent as PARAM_SPEAKER; replaced by a tab selection or by the speaker result in
     * onActivityResult.
     */
    private var speaker = "0"
    var mSpeechSynthesizer: SpeechSynthesizer? = null
    /**
     * Remaining free saves, read from countSp when the save button is pressed; it defaults to 2
     * when nothing is stored yet.
     */
    private var testCount = 0
    /**
     * The two request codes let onActivityResult tell an imported document apart from a
     * speaker-settings result.
     */
    private var docRequestCode = 1000
    private var speakerRequestCode = 2000
    /**
     * Name entered for the saved file; initSpeech passes it to FileSaveListener, so it must be set
     * before initSpeech runs in saveAudio(name).
     */
    private var saveName = "save"

    /**
     * Speed, pitch and volume are sent to the engine as strings and all start at 5. Volume and
     * pitch follow the seek bars; speed changes only through the speaker result.
     */
    private var playSpeed = 5
    private var playTone = 5
    private var playSound = 5
    /**
     * Current text cut into pieces of at most 20 characters. It is rebuilt on every edit and on
     * each preview press, and it must be assigned before it is read.
     */
    lateinit var splitSpeak: Array<String>

    /**
     * Index of the piece that has just started speaking, or -99 once the final piece starts or
     * playback is stopped; it is null before the first start. Settings changes post one less than
     * it to replay the current piece.
     */
    val speakNext = MutableLiveData<Int>()

    private var title: String = ""

    /**
     * Binds the view model, builds the speaker tabs, shows the title and wires the buttons.
     * startSpeak runs before the click listeners, so the engine already exists when any of them
     * fires.
     */
    override fun initData() {
        binding.vm = viewModel
        LoggerProxy.printable(true); // 日志打印在logcat中
        initHost()
        title = intent.getStringExtra("title").toString()
        findViewById<TextView>(R.id.tvTitle).text = title

        // VIP users preview the whole text; others hear only the first 20-character piece, and the
        // button label says which.
        if (isVip) {
            findViewById<Button>(R.id.btnTry).setText(R.string.try_all)
        } else {
            findViewById<Button>(R.id.btnTry).setText(R.string.try_20)
        }
        //监听输入，更新字数并重新分段
        binding.etInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Each edit refreshes the character count and msg and re-splits the text. If a preview
            // is running, it is stopped, because the queued pieces no longer match the text.
            override fun afterTextChanged(editable: Editable?) {

                val len = binding.etInfo.text?.length
                viewModel.allTextSize.value = len

                viewModel.msg.value = editable.toString()

                splitSpeak = StrUtil.split(viewModel.msg.value.toString(), 20)


                if (binding.btnTryDone.visibility == View.VISIBLE) {
                    show(
                        getStringRes(R.string.play_change, this@WordToAudioActivity),
                        this@WordToAudioActivity
                    )
                    // -99 makes the speakNext observer return without queuing another piece.
                    speakNext.value = -99
                    binding.btnTryDone.visibility = View.INVISIBLE
                    binding.btnTry.visibility = View.VISIBLE
                    mSpeechSynthesizer?.stop()
                }
            }
        })

        // When the view model reports a successful back action, the screen closes.
        viewModel.backSuccess.observe(this) {
            if (it) {
                finish()
            }
        }

        startSpeak()

        // Preview needs RECORD_AUDIO. With blank text, only a toast is shown and the buttons stay
        // as they are.
        binding.btnTry.setOnClickListener {
            PermissonUtil.checkPermission(
                this, object : PermissionListener {
                    override fun havePermission() {
                        if (viewModel.msg.value.isNullOrBlank()) {
                            ToastUtil.showLong(this@WordToAudioActivity, "请先输入文本内容")
                            return
                        }

                        binding.btnTryDone.visibility = View.VISIBLE
                        binding.btnTry.visibility = View.INVISIBLE
                        // The loading dialog appears after 100 ms; the playback listener hides it
                        // again on any synthesis or speech event.
                        binding.btnTry.postDelayed({ loadingDialog.show() }, 100)

                        // This must be false before synthesis so playback does not write files.
                        // initSpeech picks the listener from this flag, so after a save it runs
                        // again for the playback one.
                        if (isSave) {
                            isSave = false
                            initSpeech()
                        }
                        // Re-split here so splitSpeak matches msg at the moment of the press, even
                        // if msg was set by a document import.
                        splitSpeak = StrUtil.split(viewModel.msg.value.toString(), 20)
                        // The blank utterance with id -1 goes first. onSpeechStart skips -1, so
                        // this utterance never moves speakNext.
                        mSpeechSynthesizer?.speak(
                            " ", "-1"
                        )
                        if (isVip) {
                            // A single piece is tagged -99 straight away, so its end resets the
                            // buttons and nothing else is queued.
                            if (splitSpeak.size - 1 == 0) {
                                mSpeechSynthesizer?.speak(splitSpeak[0], "-99")
                            } else {
                                mSpeechSynthesizer?.speak(
                                    splitSpeak[0], 0.toString()
                                )

                                // Each time a chunk starts, the next one is queued. With three
                                // chunks, "0" starts and posts 0, which queues index 1 as "1".
                                // When "1" starts it posts 1, and index 2 equals size-1, so it is
                                // queued as "-99". The observer of an earlier press goes, so
                                // each chunk is queued once.
                                speakNext.removeObservers(this@WordToAudioActivity)
                                speakNext.observe(this@WordToAudioActivity) {
                                    // -99 ends the chain. Any other negative value is clamped to
                                    // piece 0 on the next line: after a stop, a speaker change
                                    // posts -100, so playback restarts from the first piece.
                                    if (it != null && it == -99) {
                                        //停止的时候
                                        return@observe
                                    } else if (splitSpeak.size - 1 > 0) {
                                        //下一段时
                                        val next = if ((it!! + 1) < 0) 0 else it + 1
                                        // The last piece is tagged -99 instead of its index, so
                                        // its onSpeechFinish swaps the buttons back.
                                        if (next == splitSpeak.size - 1) {
                                            mSpeechSynthesizer?.speak(
                                                splitSpeak[next], "-99"
                                            )
                                        } else {
                                            mSpeechSynthesizer?.speak(
                                                splitSpeak[next], next.toString()
                                            )
                                        }
                                    }

                                }

                            }
                        } else {
                            // Without VIP, only the first piece is spoken, tagged -99 so that its
                            // end resets the buttons.
                            mSpeechSynthesizer?.speak(
                                splitSpeak[0], "-99"
                            )
                        }

                    }

                    override fun requestPermissionFail() {
                        ToastUtil.showLong(this@WordToAudioActivity, "文字转语音需要以下权限")
                        return
                    }
                }, Manifest.permission.RECORD_AUDIO
            )
        }

        // Stops the preview. Setting -99 keeps the observer from queuing another piece; then the
        // buttons swap back and the engine stops.
        binding.btnTryDone.setOnClickListener {
            speakNext.value = -99
            binding.btnTryDone.visibility = View.INVISIBLE
            binding.btnTry.visibility = View.VISIBLE
            mSpeechSynthesizer?.stop()
        }

        // A user who is not logged in goes to the WeChat login screen. A logged-in non-VIP user
        // spends one free save; a VIP saves without limit.
        binding.btnSave.setOnClickListener {
            testCount = countSp.getInt(Cons.AI_AUDIO_COUNT, 2)
            if (!isLogin) {
                val intent = Intent(this, WXLoginActivity::class.java)
                startActivity(intent)
                return@setOnClickListener
            } else {
                if (!isVip) {
                    if (testCount > 0) {
                        // The free count drops as soon as the button is pressed, before saveAudio
                        // runs its permission check and name dialog.
                        countSp.edit().putInt(Cons.AI_AUDIO_COUNT, testCount - 1).apply()
                        saveAudio()
                    } else {
                        DialogUtil.showTestOver(this, isLogin)
                    }
                } else {
                    saveAudio()
                }

            }
        }

        // Opens a document picker limited to .doc, .docx and plain text. The result comes back to
        // onActivityResult under docRequestCode.
        binding.tvImportDoc.setOnClickListener {
            isSaved = true
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf(
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "text/plain",
                )
            )
            startActivityForResult(intent, docRequestCode)
        }
    }

    /**
     * Seek bars and speaker tabs push new settings into the engine. Each re-sends all four
     * parameters, so the engine always holds the current speaker, volume, speed and pitch
     * together.
     */
    override fun initListener() {
        binding.sbSound.addOnChangeListener(object : SeekBarViewOnChangeListener {
            override fun touch(percent: Float, eventType: Event) {
                binding.sbSound.setPercent(percent.toInt(), percent.toInt().toString())
                playSound = percent.toInt()
                mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEAKER, speaker)
                mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_VOLUME, playSound.toString())
                mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEED, playSpeed.toString())
                mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_PITCH, playTone.toString())
                // Only while a chunk index exists, not -99 (stopped, or the final chunk started):
                // the engine is re-initialised so the new volume applies, and the current chunk is
                // replayed by stepping speakNext back by one.
                if (speakNext.value != null && speakNext.value != -99) {
                    mSpeechSynthesizer?.initTts(TtsMode.ONLINE)
                    // postValue reaches the observer later on the main thread. With speakNext at
                    // 2, posting 1 makes the observer compute next = 2, so piece 2 plays again; at
                    // 0, posting -1 gives next = 0.
                    speakNext.postValue(speakNext.value!! - 1)
                    binding.btnTryDone.visibility = View.VISIBLE
                    binding.btnTry.visibility = View.INVISIBLE
                }
            }
        })

        // Handled the same way as the volume bar, but for pitch: while a piece index is recorded,
        // the engine is re-initialised and the current piece replays.
        binding.sbTone.addOnChangeListener(object : SeekBarViewOnChangeListener {
            override fun touch(percent: Float, eventType: Event) {
                binding.sbTone.setPercent(percent.toInt(), percent.toInt().toString())
                playTone = percent.toInt()
                mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEAKER, speaker)
                mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_VOLUME, playSound.toString())
                mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEED, playSpeed.toString())
                mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_PITCH, playTone.toString())

                if (speakNext.value != null && speakNext.value != -99) {
                    mSpeechSynthesizer?.initTts(TtsMode.ONLINE)
                    speakNext.postValue(speakNext.value!! - 1)
                    binding.btnTryDone.visibility = View.VISIBLE
                    binding.btnTry.visibility = View.INVISIBLE
                }
            }
        })

        // Applies a voice chosen in the speaker tabs together with the current volume, speed and
        // pitch.
        viewModel.speakerSelect.observe(this) {
            speaker = it
            mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEAKER, speaker)
            mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_VOLUME, playSound.toString())
            mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEED, playSpeed.toString())
            mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_PITCH, playTone.toString())
            // Without VIP and with no text there is nothing to speak: the voice is only kept for
            // the next 试听, and the buttons stay as they are.
            if (!isVip && viewModel.msg.value.isNullOrBlank()) return@observe
            binding.btnTryDone.visibility = View.VISIBLE
            binding.btnTry.visibility = View.INVISIBLE
            if (isVip) {
                // For VIP, any recorded position, including -99, restarts speech. -99 posts -100,
                // which the observer clamps to piece 0; any other value replays the current piece.
                if (speakNext.value != null) {
                    mSpeechSynthesizer?.stop()
                    mSpeechSynthesizer?.initTts(TtsMode.ONLINE)
                    speakNext.postValue(speakNext.value!! - 1)
                }
            } else {
                // Without VIP, the first piece is replayed in the new voice, tagged -99.
                mSpeechSynthesizer?.stop()
                // There is text here, so it has been split into splitSpeak.
                mSpeechSynthesizer?.speak(
                    splitSpeak[0], "-99"
                )
            }
        }

    }


    /**
     * Asks for RECORD_AUDIO and then for a file name. If Music/<app name>/<name>.wav already
     * exists, the overwrite must be confirmed before saveAudio(name) runs.
     */
    private fun saveAudio() {

        PermissonUtil.checkPermission(
            this, object : PermissionListener {
                override fun havePermission() {
                    if (viewModel.msg.value.isNullOrBlank()) {
                        ToastUtil.showLong(this@WordToAudioActivity, "请先输入文本内容")
                        return
                    }
                    var isSame = false
                    DialogUtil.setCustomTitleDialog(
                        this@WordToAudioActivity,
                        "请输入保存名称",
                        ""
                    ) {
                        // The same name as a saved file in Music/<app name> asks before replacing it.
                        isSame = File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                            getString(R.string.app_name) + "/" + it + ".wav"
                        ).exists()
                        if (isSame) {
                            DialogUtil.showCustomDialog(
                                this@WordToAudioActivity,
                                "$it 已存在，是否覆盖？"
                            ) {
                                saveAudio(it)
                                isSaved = true
                            }
                        } else {
                            saveAudio(it)
                            isSaved = true
                        }
                    }
                }

                override fun requestPermissionFail() {
                    ToastUtil.showLong(this@WordToAudioActivity, "文字转语音需要以下权限")
                    return
                }
            }, Manifest.permission.RECORD_AUDIO
        )
    }


    /**
     * The order of steps matters: saveName and isSave must be set before initSpeech, which builds
     * FileSaveListener from them and from the current text.
     */
    private fun saveAudio(name: String) {
        this.saveName = name
        loadingDialog.show()
        isSave = true
        initSpeech()
        // As in preview, a blank utterance with id -1 is sent first.
        mSpeechSynthesizer?.speak(
            " ", "-1"
        )
        // Each piece is synthesized rather than spoken, with its index as id. For 45 characters
        // the ids are 0, 1 and 2, which matches the last index 2 given to FileSaveListener.
        val splitSave = StrUtil.split(viewModel.msg.value.toString(), 20)
        splitSave.forEachIndexed { i, s ->
            mSpeechSynthesizer?.synthesize(
                s, i.toString()
            )
        }
    }


    /**
     * Takes the instance from SpeechSynthesizer.getInstance(), then sets the context, the
     * credentials from Cons and PCM output, and initialises online mode. Finally it installs a
     * listener chosen by isSave, so each call replaces the previous listener.
     */
    private fun initSpeech() {
        // 获取语音合成对象实例
        mSpeechSynthesizer = SpeechSynthesizer.getInstance()
        // 设置context
        mSpeechSynthesizer?.setContext(this)

        // 设置appId，appKey.secretKey
        mSpeechSynthesizer?.setAppId(Cons.baiduAiAPPID)
        mSpeechSynthesizer?.setApiKey(
            Cons.baiduAiAPPKEY, Cons.baiduAiSECRET
        )

        // 参数设置
        mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_AUDIO_ENCODE, SpeechSynthesizer.AUDIO_ENCODE_PCM)

        mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_AUDIO_RATE, SpeechSynthesizer.AUDIO_BITRATE_PCM)

        // 初始化合成引擎（在线）
        mSpeechSynthesizer?.initTts(TtsMode.ONLINE)

        // Handler处理异步消息
        val handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                handle(msg)
            }
        }

        //保存时把合成结果写入文件，否则用于试听
        if (isSave) {
            // The fifth argument is the index of the final 20-character piece, for example 2 when
            // the text splits into three pieces.
            mSpeechSynthesizer?.setSpeechSynthesizerListener(
                FileSaveListener(
                    handler,
                    externalCacheDir?.absolutePath,
                    this,
                    loadingDialog,
                    StrUtil.split(
                        viewModel.msg.value.toString(),
                        20
                    ).size - 1,
                    saveName,
                    binding.etInfo.text.toString(),
                    userAccount
                )
            )
        } else {
            // Every callback hides the loading dialog, so it closes on the first event from the
            // engine, errors included.
            mSpeechSynthesizer?.setSpeechSynthesizerListener(object : SpeechSynthesizerListener {
                override fun onSynthesizeStart(utteranceId: String?) {
                    loadingDialog.hide()
                }

                override fun onSynthesizeDataArrived(
                    utteranceId: String?,
                    audioData: ByteArray?,
                    offset: Int,
                    length: Int
                ) {
                    loadingDialog.hide()
                }

                override fun onSynthesizeFinish(utteranceId: String?) {
                    loadingDialog.hide()
                }

                override fun onSpeechStart(utteranceId: String?) {
                    // -1 is the blank priming utterance. Every other id is a piece index or -99
                    // and is posted so the observer can queue what comes next.
                    if (utteranceId != "-1") {
                        speakNext.postValue(utteranceId!!.toInt())
                    }
                    loadingDialog.hide()
                }

                override fun onSpeechProgressChanged(utteranceId: String?, progress: Int) {
                    loadingDialog.hide()
                }

                override fun onSpeechFinish(utteranceId: String?) {
                    loadingDialog.hide()
                    // Only the end of the final piece resets the buttons; the ends of earlier
                    // pieces leave the chain running.
                    if (utteranceId == "-99") {
                        binding.btnTryDone.visibility = View.INVISIBLE
                        binding.btnTry.visibility = View.VISIBLE
                        mSpeechSynthesizer?.stop()
                    }
                }

                override fun onError(utteranceId: String?, error: SpeechError?) {
                    loadingDialog.hide()

                }

            })
        }
    }

    /**
     * Builds the engine with the playback listener, because isSave is still false here. Then it
     * stops any speech and applies the starting speaker, volume, speed and pitch.
     */
    private fun startSpeak() {
        initSpeech()
        mSpeechSynthesizer?.stop()
        // 设置发音人、音量、语速、音调
        mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEAKER, speaker)
        mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_VOLUME, playSound.toString())
        mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEED, playSpeed.toString())
        mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_PITCH, playTone.toString())
    }

    /**
     * Prints messages whose what is 0 to standard output and ignores all others.
     */
    private fun handle(msg: Message) {
        if (msg.what == 0) {
            System.out.print(msg)
        }
    }

    /**
     * Handles two results: an imported document, whose text is appended to msg, and speaker
     * settings, which are applied and replay the current piece.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == docRequestCode) {
            val uri: Uri? = data!!.data
            val path = GetFilePathFromUri.getFileAbsolutePath(this, uri)

            try {
                // The parser is chosen by the resolved path's extension, ignoring case. A .docx
                // name does not end with .doc, so each format reaches its own branch.
                if (path != null && path.lowercase(Locale.ROOT).endsWith(".txt")) {
                    val inputStream = contentResolver.openInputStream(uri!!)
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    var line = ""
                    val sb = StringBuffer()
                    // Each line is stored with a trailing newline, so the imported text always
                    // ends with one.
                    while (reader.readLine()?.also { line = it } != null) { //循环从流中读取
                        sb.append(line)
                        sb.append('\n') //每行后面加上换行符
                    }
                    // Imported text is appended to the current message instead of replacing it.
                    viewModel.msg.value =
                        StringBuffer().append(viewModel.msg.value).append(sb.toString()).toString()
                } else if (path != null && path.lowercase(Locale.ROOT).endsWith(".doc")) {
                    val inputStream = contentResolver.openInputStream(uri!!)
                    // .doc files are read through POIFS and HWPF; .docx files go through
                    // XWPFWordExtractor on the next branch.
                    val fs = POIFSFileSystem(inputStream)
                    val doc = HWPFDocument(fs)
                    var content: String? = doc.text.toString()
                    viewModel.msg.value =
                        StringBuffer().append(viewModel.msg.value).append(content).toString()
                } else if (path != null && path.lowercase(Locale.ROOT).endsWith(".docx")) {
                    val inputStream = contentResolver.openInputStream(uri!!)
                    val doc = XWPFDocument(inputStream)
                    val content = XWPFWordExtractor(doc).text
                    viewModel.msg.value =
                        StringBuffer().append(viewModel.msg.value).append(content.toString())
                            .toString()
                } else {
                    show(getStringRes(R.string.error_file, this), this)
                }
            } catch (e: Exception) {
                show(getStringRes(R.string.error_file, this), this)
            }
            isSaved = false
        } else if (resultCode == RESULT_OK && requestCode == speakerRequestCode) {
            speaker = data!!.getStringExtra("speaker")!!

            // Speed, pitch and volume fall back to 5 when absent. Afterwards, the same re-queue as
            // the seek bars replays the current piece.
            playSpeed = data.getIntExtra("playSpeed", 5)
            playTone = data.getIntExtra("playTone", 5)
            playSound = data.getIntExtra("playSound", 5)
            mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEAKER, speaker)
            mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_VOLUME, playSound.toString())
            mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEED, playSpeed.toString())
            mSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_PITCH, playTone.toString())
            if (speakNext.value != null && speakNext.value != -99) {
                mSpeechSynthesizer?.initTts(TtsMode.ONLINE)
                speakNext.postValue(speakNext.value!! - 1)
                binding.btnTryDone.visibility = View.VISIBLE
                binding.btnTry.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Six speaker category tabs, each backed by its own ChooseHostItemFragment instance and bound
     * to the view pager through stLayout.
     */
    private fun initHost() {
        val mTitles = arrayOf("通用", "客服", "文学", "超高清", "直播", "童声")
        val mFragments = ArrayList<Fragment>()
        for (i in mTitles.indices) {
            mFragments.add(
                ChooseHostItemFragment.getInstance()
            )
        }
        binding.stLayout.setViewPager(binding.viewPager, mTitles, this, mFragments)
    }

    override fun onResume() {
        super.onResume()
        isSaved = true
    }

    /**
     * Leaving the screen stops the preview and resets the buttons, and any exception is swallowed.
     * speakNext keeps its value, so a later settings change can resume from the current piece.
     */
    override fun onPause() {
        super.onPause()
        try {
            binding.btnTryDone.visibility = View.INVISIBLE
            binding.btnTry.visibility = View.VISIBLE
            mSpeechSynthesizer?.stop()
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the picture library's cache folders when the screen is destroyed.
        PictureCacheManager.deleteAllCacheDirFile(this)
    }

    companion object {
        /**
         * Launches this screen with the title that initData shows in tvTitle.
         */
        fun start(activity: Activity, title: String) {
            val intent = Intent(activity, WordToAudioActivity::class.java)
            intent.putExtra("title", title)
            activity.startActivity(intent)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_word_to_audio
    }
}
