/*
 * Backs a photo-to-text screen: it gets a Baidu access token, sends an image to Baidu's accurate
 * OCR endpoint, and translates text through Baidu's translate API, exposing the results as
 * LiveData. getAuth and accurateBasic each return a new LiveData that a background thread fills
 * once, with "" on failure, so a caller takes the token from the first and passes it to the
 * second. trans instead writes into the shared transResult field. It shows the passed
 * LoadingDialog before the request and hides it on success or error. backSuccess is set to true
 * when the back control is tapped.
 */
package com.selsaria.tici.photo_to_word

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.hutool.crypto.SecureUtil
import cn.yanjingtp.utils.utils.ToastUtil
import cn.yanjingtp.utils.utils.logE
import com.google.gson.Gson
import com.selsaria.tici.widget.LoadingDialog
import com.raldetor.luping.base.BaseVM
import com.raldetor.luping.base.Cons
import com.raldetor.luping.base.NetWorkApi
import com.raldetor.luping.bean.OcrResultBean
import com.raldetor.luping.bean.TransBean
import com.raldetor.luping.utils.baidu_ocr.Base64Util
import com.raldetor.luping.utils.baidu_ocr.FileUtil
import com.raldetor.luping.utils.baidu_ocr.HttpUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

class PhotoToWordVM(app: Application) : BaseVM(app) {
    var msg = MutableLiveData<String>()
    var transResult = MutableLiveData<String>()
    var backSuccess = MutableLiveData<Boolean>()
    var id = MutableLiveData<Long>()

    init {
        // Starts as an empty string rather than null, so observers get "" before any translation
        // finishes.
        transResult.value=""
    }


    fun ivBack(view: View?) {
        backSuccess.value = true
    }


    fun tvHelp(view: View){
    }


//     获取百度接口的 access_token
//     @param ak API Key
//     @param sk Secret Key
//      return 异步返回 access_token 的 LiveData
    fun getAuth(ak: String, sk: String) = MutableLiveData<String>().also {


        Thread{
            var result = ""
            try {
                val getAccessTokenUrl = ("https://aip.baidubce.com/oauth/2.0/token?"
                        + "grant_type=client_credentials"
                        // 1. 官网上申请得到的AK
                        + "&client_id=" + ak
                        // 2. 官网上申请得到的SK
                        + "&client_secret=" + sk)
                val realUrl = URL(NetWorkApi.redirect(getAccessTokenUrl))
                // 打开和URL之间的连接
                val connection = realUrl.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connect()
                // 获取所有响应头字段
                val map = connection.headerFields
                // 遍历所有的响应头字段
                for (key in map.keys) {
                    // Every response header is written to standard error for diagnostics only and
                    // does not change the result.
                    System.err.println(key + "--->" + map[key])
                }
                // 定义 BufferedReader输入流来读取URL的响应
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    result += line
                }
                reader.close()
                connection.disconnect()
                // getString throws if the body has no access_token field, such as an error reply,
                // and that lands in the catch below.
                val jsonObject = JSONObject(result)
                // On any failure the catch below logs and posts an empty token, so the caller's
                // wait still ends.
                it.postValue(jsonObject.getString("access_token"))
            } catch (e: Exception) {
                e.message?.logE()
                it.postValue("")
            }
        }.start()
    }


    /**
     *
     * 调用百度高精度文字识别
     *
     * @param filePath   待识别的图片路径
     * @param token 远程服务需要的accessToken
     * @return 识别出的文字，每条结果占一行
     */
    fun accurateBasic(filePath: String, token:String) =
        MutableLiveData<String>().also {

            // The file read, encoding and POST all block, so they run off the main thread; on
            // failure a stack trace is printed and "" is emitted.
            Thread{
                try {
                    val imgData: ByteArray = FileUtil.readFileByBytes(filePath)

                    val imgStr: String = Base64Util.encode(imgData)
                    // The Base64 text is URL-encoded because it travels as a form parameter, where
                    // characters such as + and / would otherwise be misread.
                    val imgParam: String = URLEncoder.encode(imgStr, "UTF-8")

                    val param = "image=$imgParam"

                    val result: String = HttpUtil.post("https://aip.baidubce.com/rest/2.0/ocr/v1/accurate_basic", token, param)
                    val sb = StringBuffer()
                    val bean: OcrResultBean = Gson().fromJson(result, OcrResultBean::class.java)

                    // Each recognized line is followed by a newline, so results "a" and "b" give
                    // "a\nb\n", and an empty result list gives "".
                    for (datum in bean.wordsResult) {
                        sb.append(datum.words).append("\n")
                    }

                    it.postValue(sb.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    it.postValue("")
                }
            }.start()
        }

    /**
     * 翻译
     */
    fun trans(from: String, loadingDialog: LoadingDialog, toType: String) {
        loadingDialog.show()
        // The millisecond timestamp is the salt and must be the same value in the signature and in
        // the salt parameter.
        val salt = System.currentTimeMillis().toString()
        var sign: String = Cons.baiduTransAPPKEY + from + salt + Cons.baiduTransSECRET
        // The signature is the MD5 of app key + query + salt + secret in that order; a different
        // order or salt would not match the sign sent.
        sign = SecureUtil.md5(sign)
        val param = mutableMapOf<String, String>().apply {
            put("q", from)
            // The source language is left to auto-detection; only the target comes from toType.
            put("from", "auto")
            put("to", toType)
            put("appid", Cons.baiduTransAPPKEY)
            put("salt", salt)
            put("sign", sign)
        }
        NetWorkApi.getOtherService().baiduTrans("https://api.fanyi.baidu.com/api/trans/vip/translate", param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: TransBean ->
                loadingDialog.hide()

                val sb = StringBuffer()

                // Translated segments, one per line of the text, are joined with line breaks.
                for (datum in bean.transResult) {
                    // The separator goes only between segments, so "A" and "B" become "A\nB" with
                    // no trailing line break.
                    if (sb.isNotEmpty()) sb.append("\n")
                    sb.append(datum.dst)
                }
                // Setting value directly is allowed here because observeOn runs this callback on
                // the main thread.
                transResult.value = sb.toString()

                ToastUtil.showLong(mApp, "翻译成功")
            }, {
                // On error, transResult keeps its previous text.
                ToastUtil.showLong(mApp, "翻译失败，请重试")
                loadingDialog.hide()
            })
    }


}
