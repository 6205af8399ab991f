package com.raldetor.luping.bean

import com.google.gson.annotations.SerializedName

/**
 * Baidu OCR's answer: one entry per recognized line.
 */
data class OcrResultBean(
    @SerializedName("words_result")
    val wordsResult: List<WordsResult>,
    @SerializedName("words_result_num")
    val wordsResultNum: Int
) {
    /**
     * One entry per line, in the order of words_result; words_result_num counts them.
     */
    data class WordsResult(
        @SerializedName("words")
        val words: String
    )
}
