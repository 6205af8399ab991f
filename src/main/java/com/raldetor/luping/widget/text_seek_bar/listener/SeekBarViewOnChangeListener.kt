package com.raldetor.luping.widget.text_seek_bar.listener

import com.raldetor.luping.widget.text_seek_bar.event.Event

/**
 * 滚动条的监听
 */
interface SeekBarViewOnChangeListener {
    /**
     * 每次滑动的位置,0-1f的百分比
     */
    fun touch(percent:Float,eventType: Event)

}
