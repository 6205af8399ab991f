/*
 * Groups several string fields with a list of nested Data entries.
 */
package com.raldetor.luping.bean

data class BookData(
    var id: String,
    var account: String,
    var draft: String,
    var bgBm: String,
    var bgMusic: String,
    var dataList: List<BookData.Data>
) {

    /**
     * Each entry holds two strings, integer x and y, and float rotation and scale.
     */
    data class Data(
        var content: String,
        var srcBm: String,
        var x: Int,
        var y: Int,
        var rotation: Float,
        var scale: Float
    )
}
