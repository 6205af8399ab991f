package com.raldetor.luping.bean

/**
 * The JSON of Baidu's asr.partial event; result_type is "partial_result" or "final_result".
 */
data class BaiduVoiceBean(
    val result_type: String,
    val best_result: String,
    val results_recognition: List<String>?
)
