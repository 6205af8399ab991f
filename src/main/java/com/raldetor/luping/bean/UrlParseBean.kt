package com.raldetor.luping.bean

/**
 * The server's answer to a pasted share link: the video's direct address.
 */
data class UrlParseBean(
    val statusCode: Int,
    val message: String?,
    val data: Data
) {
    /**
     * Gson can leave videoUrl null if the data object lacks it, despite the non-null type.
     */
    data class Data(val videoUrl: String)
}
