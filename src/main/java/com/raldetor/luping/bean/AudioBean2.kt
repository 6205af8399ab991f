/*
 * Holds AudioBean's four fields plus a play flag and playPosition text.
 */
package com.raldetor.luping.bean

data class AudioBean2(
    var name: String,
    var time: String,
    var duration: String?,
    var path: String,
    var play: Boolean,
    var playPosition: String
)
