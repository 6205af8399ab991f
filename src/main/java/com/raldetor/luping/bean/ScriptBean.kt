package com.raldetor.luping.bean

/**
 * A saved script row of the scriptData table; id is the creation time in milliseconds.
 */
data class ScriptBean(
    var id: Long?,
    var account: String?,
    var folder: String?,
    var title: String?,
    var info: String?,
    var textCount: String?,
    var time: String?,
    var state: Int
)
