/*
 * Holds the state of the book-video detail screen: visibility values for its color, duration, text
 * and list panels, and a back-tap signal. Two loaders each return a new LiveData that is filled
 * later. getContent pages copywriting items from mainService. getBgMusic copies a background audio
 * file from app-specific external storage into the shared Music folder, but only when that file is
 * present.
 */
package com.raldetor.luping.book_video_detail

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.yanjingtp.utils.utils.copyFile
import com.raldetor.luping.base.BaseVM
import com.raldetor.luping.bean.CopywritingBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class BookVideoDetailVM(app: Application) : BaseVM(app) {
    /**
     * The show values hold View visibility constants, not booleans, so they can be bound straight
     * to a view's visibility.
     */
    val showColor = MutableLiveData<Int>()
    val showDuration = MutableLiveData<Int>()
    val showText = MutableLiveData<Int>()
    val showRv = MutableLiveData<Int>()
    var backSuccess = MutableLiveData<Boolean>()

    /**
     * At start only the list is visible; the other three panels are hidden.
     */
    init {
        showColor.value = View.GONE
        showDuration.value = View.GONE
        showText.value = View.GONE
        showRv.value = View.VISIBLE
    }

    fun ivBack(view: View) {
        // Setting true again still notifies observers, so each tap reaches them.
        backSuccess.value = true
    }


    /**
     * An empty typeId leaves the type unfiltered on the request; on error an empty list is
     * posted.
     */
    fun getContent(pageNow: Int, searchKey: String): MutableLiveData<List<CopywritingBean.Data.ListData>> {
        val liveData = MutableLiveData<List<CopywritingBean.Data.ListData>>()
        mainService.getCopywritingList(
            mutableMapOf(
                "typeId" to "",
                "pageNo" to pageNow.toString(),
                "pageSize" to "20",
                "searchKey" to searchKey
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                liveData.postValue(it.data.list)
            }, {
                liveData.postValue(emptyList())
            })
        return liveData
    }

    /**
     * 复制背景音频到音乐目录并返回其路径
     */
    fun getBgMusic(): MutableLiveData<String> {
        val bgMusic = MutableLiveData<String>()
        val musicSrc = "http://vlog-oss.example/music/default.mp3"
        val splitMusic = musicSrc.split("/")
        // The file name is the last path segment of the address, so a/b/c.mp3 gives c.mp3.
        val musicName = splitMusic[splitMusic.size - 1]
        // The audio file is looked up in the app-specific external folder named bookVideoBg.
        val bookVideoBgPath = mApp.getExternalFilesDir("bookVideoBg").toString()
        val audioFilePath = "/sdcard/Music/$musicName"
        val file = File("${bookVideoBgPath}/$musicName")
        // When the file is absent nothing is posted, and observers receive no value at all.
        if (file.exists()) {
            "${bookVideoBgPath}/$musicName".copyFile(audioFilePath)
            bgMusic.postValue(audioFilePath)
        }
        return bgMusic
    }
}
