/*
 * Two path strings, only path nullable, plus float left and top.
 */
package com.raldetor.luping.bean

data class BookVideoBean(var path: String?, var path2: String, var left: Float, var top: Float)
