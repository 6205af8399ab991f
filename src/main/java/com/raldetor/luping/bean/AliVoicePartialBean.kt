package com.raldetor.luping.bean

/**
 * The JSON of a NUI partial result; payload.result is the sentence so far.
 */
data class AliVoicePartialBean(val header: Header?, val payload: Payload) {
    data class Header(val name: String?, val status: Int)
    /**
     * Unlike the sentence-end payload, this one has no time field.
     */
    data class Payload(val result: String, val index: Int)
}
