package com.raldetor.luping.widget.text_seek_bar.event

// 按下动作
object Down : Event()
