/*
 * Pairs fromMsg and toMsg text with a resultId; none nullable.
 */
package com.raldetor.luping.bean

data class AudioTransBean(var fromMsg: String, var toMsg: String, var resultId: String)
