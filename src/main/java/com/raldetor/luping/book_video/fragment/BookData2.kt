/*
 * Wraps a saved BookData with a mutable state: 0 hides the selector, 1 means unselected, 2 means
 * selected.
 */
package com.raldetor.luping.book_video.fragment

import com.raldetor.luping.bean.BookData

data class BookData2(
    var state:Int,
    val data:BookData
)
