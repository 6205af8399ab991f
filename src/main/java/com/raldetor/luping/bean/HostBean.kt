package com.raldetor.luping.bean

/**
 * A synthesis voice: icon, name, speaker id, default speed, pitch and volume, and whether it is chosen.
 */
data class HostBean(
    var imgRes: Int,
    var name: String,
    var speaker: String,
    var speed: String,
    var pitch: String,
    var volume: String,
    var state: Boolean
)
