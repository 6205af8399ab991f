/*
 * Carries an integer seek position together with a mutable moving flag.
 */
package com.raldetor.luping.bean

data class SeekToBean(var position:Int,var moving:Boolean)
