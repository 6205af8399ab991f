/*
 * Holds one copywriting text and whether it is selected.
 */
package com.raldetor.luping.book_video_detail

data class CopyWritingBean(
    var msg: String,
    var select: Boolean
)
