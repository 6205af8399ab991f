/*
 * Fetches one page of mould entries from mainService and turns each entry into a BookVideoBean,
 * delivered through LiveData.
 */
package com.raldetor.luping.book_video.fragment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raldetor.luping.base.BaseVM
import com.raldetor.luping.base.Cons
import com.raldetor.luping.bean.BookVideoBean
import com.raldetor.luping.bean.MouldBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MouldVM(app: Application) : BaseVM(app) {
    /**
     * Returns a new LiveData on each call and sets its value once, after the request ends; a
     * non-success status code or a failed request both post an empty list.
     */
    fun getMouldData(pageNow: Int): MutableLiveData<List<BookVideoBean>> {
        val liveDataRes = MutableLiveData<List<BookVideoBean>>()
        val map = mutableMapOf<String, String>()
        map["pageNo"] = pageNow.toString()
        // MouldFragment treats a page shorter than 20 as the last one, so this size and that check
        // must match.
        map["pageSize"] = "20"
        val dataList: MutableList<BookVideoBean> = ArrayList()
        mainService.getMouldData(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ mouldBean: MouldBean ->
                if (mouldBean.statusCode == Cons.SUCCESS_CODE) {
                    for (dataBean in mouldBean.data.list) {
                        // Only cover, imgPath, leftLength and topLength are carried over, in that
                        // argument order.
                        dataList.add(
                            BookVideoBean(
                                dataBean.cover,
                                dataBean.imgPath,
                                dataBean.leftLength,
                                dataBean.topLength
                            )
                        )
                    }
                }
                liveDataRes.postValue(dataList)
            }) { throwable: Throwable? -> liveDataRes.postValue(dataList) }
        return liveDataRes
    }
}
