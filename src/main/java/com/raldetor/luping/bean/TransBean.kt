/*
 * Gson target for a translation reply, holding the from and to languages and a trans_result list
 * that pairs each source text src with its translation dst.
 */
package com.raldetor.luping.bean

import com.google.gson.annotations.SerializedName

data class TransBean(
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String,
    @SerializedName("trans_result")
    val transResult: List<TransResult>
) {
    data class TransResult(
        @SerializedName("dst")
        val dst: String,
        @SerializedName("src")
        val src: String
    )
}
