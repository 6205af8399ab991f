package com.raldetor.luping.bean

/**
 * A page of copy texts from the app's server.
 */
data class CopywritingBean(
    val statusCode: Int,
    val message: String?,
    val data: Data
) {
    /**
     * Gson leaves list null if the answer omits it, despite the non-null type.
     */
    data class Data(val list: List<ListData>) {
        data class ListData(val content: String)
    }
}
