/*
 * Converts an audio file to text with Baidu speech recognition and translates text with the Baidu
 * translation API, publishing state to the UI through LiveData fields. transAudio first uses
 * FFmpeg to turn the file into raw 16 kHz mono PCM in the external cache directory, and only when
 * that succeeds does it call startInFile, which clears the previous session and starts recognition
 * reading from that PCM file. trans posts text to the translation endpoint on an IO thread and
 * writes the joined result into transResult on the main thread. The gen*Params helpers build JSON
 * strings and return an empty string if building fails.
 */
package com.zenrolin.jianying.record_to_word

import android.app.Application
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.EditText

import androidx.lifecycle.MutableLiveData

import cn.hutool.crypto.SecureUtil
import cn.yanjingtp.utils.utils.ToastUtil

import com.alibaba.fastjson.JSONObject
import com.baidu.aip.asrwakeup3.core.inputstream.InFileStream
import com.baidu.aip.asrwakeup3.core.mini.AutoCheck
import com.baidu.speech.EventManager
import com.mobile.ffmpeg.util.FFmpegAsyncUtils
import com.mobile.ffmpeg.util.FFmpegExecuteCallback
import com.selsaria.tici.widget.LoadingDialog
import com.raldetor.luping.base.BaseVM
import com.raldetor.luping.base.Cons
import com.raldetor.luping.base.NetWorkApi
import com.raldetor.luping.record_to_word.Auth
import com.raldetor.luping.utils.ELog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import org.json.JSONException

class RecordToWordVM(app: Application) : BaseVM(app) {
    var msg = MutableLiveData<String>()
    var finishSuccess = MutableLiveData<Boolean>()
    var backSuccess = MutableLiveData<Boolean>()
    var time = MutableLiveData<String>()
    var stopTime = MutableLiveData<Boolean>()
    var transResult = MutableLiveData<String>()
    var id = MutableLiveData<Long>()
    val canSave = MutableLiveData<Boolean>()

    /**
     * Fields written with setValue here require construction on the main thread, while time and
     * stopTime use postValue, so their initial values reach observers only later.
     */
    init {
        finishSuccess.value = false
        time.postValue("00:00:00")
        stopTime.postValue(false)
        msg.value = ""
        transResult.value = ""
        canSave.value = false

    }


    /**
     * The View argument is unused; the call only sets backSuccess to true for the observer.
     */
    fun ivBack(view: View) {
        backSuccess.value = true
    }

    fun genInitParams(
        workpath: String,
        debugpath: String,
        language:String
    ): String {
        return try {
            // The ticket JSON returned by Auth is extended with the gateway url, workspace and
            // debug path before being serialized; a JSONException yields an empty string instead.
            val json: JSONObject = Auth.getAliYunTicket(language)
            json.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1")
            json.put("workspace", workpath)
            json.put("debug_path", debugpath)
            json.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
    }

    fun genDialogParams(): String {
        return try {
            val json = org.json.JSONObject()
            // Nothing is put into the object, so this returns the text of an empty JSON object.
            json.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
    }

    fun genParams(): String {
        return try {
            val nlsConfig = org.json.JSONObject()
            // 是否需要中间结果
            nlsConfig.put("enable_intermediate_result", true)
            // 是否需要标点
            nlsConfig.put("enable_punctuation_prediction", true)
            // The recognition switches are nested under nls_config rather than placed at the top
            // level.
            val json = org.json.JSONObject()
            json.put("nls_config", nlsConfig)
            json.put("service_type", 4)
            json.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
    }

    fun transAudio(
        path: String,
        asr: EventManager,
        etInfo: EditText,
        showFinishDialog:MutableLiveData<Boolean>
    ) {
        val file = File(path)
        if (!file.exists()){
            ToastUtil.showLong(mApp,"该文件不存在，请确认是否已删除")
            return
        }
        // The output path is fixed, so each call reuses one file; deleting it first means FFmpeg
        // writes a fresh file rather than meeting an existing one, since the command has no
        // overwrite flag.
        val pcmPath = "${mApp.externalCacheDir}/output.pcm"
        val pcmFile = File(pcmPath)
        if (pcmFile.exists()) {
            pcmFile.delete()
        }
        // Resamples to 16000 Hz (-ar), mixes down to one channel (-ac 1) and writes headerless
        // signed 16-bit little-endian samples (-f s16le), the layout the 16k input stream reads;
        // one second of audio becomes 16000 × 2 = 32000 bytes.
        val ffmpegCmd: Array<String> = arrayOf(
            "-i",
            path,
            "-ar",
            "16000",
            "-ac",
            "1",
            "-f",
            "s16le",
            pcmPath
        )
        ToastUtil.showLong(mApp,"音频提取中，请稍后")

        val utils = FFmpegAsyncUtils()

        utils.setCallback(object : FFmpegExecuteCallback {
            override fun onFFmpegStart() {}
            // Recognition starts only after a successful conversion; on failure just a toast is
            // shown and no recognition is started.
            override fun onFFmpegSucceed(executeOutput: String?) {
                startInFile(
                    pcmPath,
                    asr, etInfo,showFinishDialog
                )
            }

            override fun onFFmpegFailed(executeOutput: String?) {
                ToastUtil.showLong(mApp,"音频提取失败")
            }

            override fun onFFmpegProgress(progress: Int?) {}
            override fun onFFmpegCancel() {}
        })
        utils.execute(ffmpegCmd)
    }

    private fun startInFile(
        filePath: String,
        asr: EventManager,
        etInfo: EditText,
        showFinishDialog:MutableLiveData<Boolean>
    ) {

        // Cancels and stops any running recognition, then clears the old text, so results of a
        // previous file do not mix with the new one.
        stop(asr)
        msg.value = ""
        etInfo.setText("")
        // 设置识别参数
        val params: MutableMap<String, Any> = LinkedHashMap()
        // 设置InFileStream 的数据源文件
        InFileStream.setContext(mApp,filePath,showFinishDialog)
        params["accept-audio-volume"] = true
        params["vad.endpoint-timeout"] = 0 // 长语音
        params["infile"] = "#com.baidu.aip.asrwakeup3.core.inputstream.InFileStream.create16kStream()" // InFileStream 输入音频流
        params["pid"] = 15373
        params["appid"] = Cons.baiduAPPID
        params["key"] = Cons.baiduAPPKEY
        params["secret"] = Cons.baiduSECRET
        // The check result is only logged when the handler gets what == 100; recognition is
        // started right after regardless of what the check finds.
        AutoCheck(mApp,object : Handler() {

            override fun handleMessage(msg: Message) { // 开始识别前，可以检查
                if (msg.what == 100) {
                    val autoCheck = msg.obj as AutoCheck
                    synchronized(autoCheck) {
                        val message = autoCheck.obtainErrorMessage()
                        ELog.e(
                            """
                            $message
                            
                            """.trimIndent()
                        )
                    }
                }
            }
        }, false).checkAsr(params)
        // The JSON sent to the engine includes key and secret; only the log line below leaves them
        // out.
        val json = org.json.JSONObject(params).toString()
        // 日志中不输出密钥
        ELog.e(org.json.JSONObject(params.filterKeys { it != "key" && it != "secret" }).toString())
        asr.send("asr.start", json, null, 0, 0)
    }

    fun stop(asr: EventManager) {
        ELog.e("停止了")
        // Sends cancel first and then stop, so both an active and an idle engine are told to end.
        asr.send("asr.cancel", "{}", null, 0, 0)
        asr.send("asr.stop", null, null, 0, 0)
    }

    fun trans(from: String, loadingDialog: LoadingDialog, toType: String) {
        loadingDialog.show()
        // The salt is the current time in milliseconds; the sign uses the raw text of from, not an
        // encoded form.
        val salt = System.currentTimeMillis().toString()
        val param: MutableMap<String, String> = mutableMapOf()
        param["q"] = from
        param["from"] = "auto"
        param["to"] = toType
        param["appid"] = Cons.baiduTransAPPKEY
        //随机数
        param["salt"] = salt
        //签名sign=md5(appid + q + salt + 密钥)
        param["sign"] = SecureUtil.md5(Cons.baiduTransAPPKEY + from + salt + Cons.baiduTransSECRET)

        // The request runs on an IO thread and results come back on the main thread, which the
        // setValue on transResult requires.
        NetWorkApi.getOtherService().baiduTrans(
            "https://fanyi-api.baidu.com/api/trans/vip/translate",
            param
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({
            loadingDialog.hide()
            // The service returns one item per translated segment (a line of the text), and their
            // dst fields are joined with line breaks.
            val resultBuffer = StringBuffer()
            // For items with dst "Hi" and "There" the result is "Hi\nThere"; an empty list sets
            // transResult to "" and still shows the success toast.
            it.transResult.forEach {
                if (resultBuffer.isNotEmpty()) resultBuffer.append("\n")
                resultBuffer.append(it.dst)
            }
            transResult.value = resultBuffer.toString()
            ToastUtil.showLong(mApp, "翻译成功")
        }, {
            // On error transResult keeps its previous value; only the dialog is hidden.
            ToastUtil.showLong(mApp, "翻译失败，请重试")
            loadingDialog.hide()
        })
    }

}
