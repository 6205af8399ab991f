/*
 * Gson target for a course list response: the envelope carries status code, message and success
 * flag, and data holds one Data entry for each course.
 */
package com.raldetor.luping.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key absent from the JSON leaves that field null despite
 * its non-null Kotlin type.
 */
data class TiciCourseBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: Any?,
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("success")
    val success: Boolean
) {
    /**
     * Paging values such as pageNo and pageSize come with each entry, and fields typed Any? accept
     * whatever JSON value arrives, so check their type before use.
     */
    data class Data(
        @SerializedName("courseVideo")
        val courseVideo: String,
        @SerializedName("coverImg")
        val coverImg: String,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("h5")
        val h5: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("isDraft")
        val isDraft: Int,
        @SerializedName("isNewRecord")
        val isNewRecord: Boolean,
        @SerializedName("pageApp")
        val pageApp: Any?,
        @SerializedName("pageLimit")
        val pageLimit: Int,
        @SerializedName("pageNo")
        val pageNo: Int,
        @SerializedName("pageSize")
        val pageSize: Int,
        @SerializedName("remarks")
        val remarks: Any?,
        @SerializedName("sort")
        val sort: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("updateDate")
        val updateDate: Any?
    )
}
