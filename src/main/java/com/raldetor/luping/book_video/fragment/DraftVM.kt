/*
 * On every access, data reads all stored draft strings through DataHelper and parses each one with
 * Gson into a BookData, returning a new list each time.
 */
package com.raldetor.luping.book_video.fragment

import android.app.Application

import com.google.gson.Gson
import com.raldetor.luping.base.BaseVM
import com.raldetor.luping.bean.BookData
import com.raldetor.luping.db.DataHelper

class DraftVM(val app: Application) : BaseVM(app) {
    val data: List<BookData>
        get() {
            val list = ArrayList<BookData>()
            DataHelper.getBookData(app).map {data->
                list.add(Gson().fromJson(data,BookData::class.java))
            }
            return list
        }
}
