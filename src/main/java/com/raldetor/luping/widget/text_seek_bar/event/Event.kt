/*
 * Declares the sealed touch-event base, plus an `and` extension that runs its block and ignores
 * the receiver.
 */
package com.raldetor.luping.widget.text_seek_bar.event

/**
 * Subclasses must stay in this package and module; Down, Move and Up extend it.
 */
sealed class Event

//扩展函数
fun Any.and( block:() -> Unit={}) = block()
