/*
 * Mutable holder for one audio entry; only duration accepts null.
 */
package com.raldetor.luping.bean

data class AudioBean(var name: String, var time: String, var duration: String?, var path: String)
