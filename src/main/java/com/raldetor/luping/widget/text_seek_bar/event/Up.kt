package com.raldetor.luping.widget.text_seek_bar.event

// 抬起动作
object Up : Event()
