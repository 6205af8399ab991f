package com.raldetor.luping.bean

/**
 * The JSON of a NUI sentence end; payload.result is the sentence.
 */
data class AliVoiceBean(val header: Header?, val payload: Payload) {
    data class Header(val name: String?, val status: Int)
    /**
     * Gson ignores Kotlin nullability, so a missing result arrives as null.
     */
    data class Payload(val result: String, val index: Int, val time: Int)
}
