/*
 * Mutable record of one script, keeping its count, time and duration as strings rather than
 * numbers.
 */
package com.raldetor.luping.bean

data class ScriptBean2(
    var id: Long,
    var account: String,
    var title: String,
    var textCount: String,
    var time: String,
    var duration: String,
    var path: String,
    var content: String,
    var fromType:String
)
