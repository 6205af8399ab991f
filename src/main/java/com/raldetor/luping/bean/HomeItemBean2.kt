package com.raldetor.luping.bean

/**
 * A share target: icon, label and the label's colour resource.
 */
data class HomeItemBean2(var imgId: Int, var title: String, var textColor: Int)
