package com.raldetor.luping.bean

/**
 * A page of book-list templates from the app's server.
 */
data class MouldBean(
    val statusCode: Int,
    val message: String?,
    val data: Data
) {
    data class Data(val list: List<ListData>) {
        /**
         * leftLength and topLength are floats, so JSON integers parse into them as well.
         */
        data class ListData(
            val cover: String?,
            val imgPath: String,
            val leftLength: Float,
            val topLength: Float
        )
    }
}
