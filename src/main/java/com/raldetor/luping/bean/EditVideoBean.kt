package com.raldetor.luping.bean

/**
 * An edit tool or a preview choice; the icons are 0 for the text-only items of SequenceActivity.
 */
data class EditVideoBean @JvmOverloads constructor(
    var name: String,
    var path: String,
    var normalIcon: Int = 0,
    var pressedIcon: Int = 0
)
