package com.raldetor.luping.bean

/**
 * A tool of the book-list editor: icon and label.
 */
data class HomeItemBean(var imgId: Int, var title: String)
