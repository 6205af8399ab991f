package com.raldetor.luping.widget.text_seek_bar.event

// 移动
object Move : Event()
