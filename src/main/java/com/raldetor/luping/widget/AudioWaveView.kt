package com.raldetor.luping.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Draws the recorded sound levels as vertical bars around a centre line, one bar per dp, the newest at the right
 * edge. The caller appends levels to [recList] (and trims it); the view redraws while started and not paused.
 */
class AudioWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Levels, oldest first; about 0 (silence) to [MAX_LEVEL] (loud). */
    val recList = ArrayList<Float>()

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF4A4A")
        strokeWidth = resources.displayMetrics.density * 0.6f
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFB3B3")
        strokeWidth = resources.displayMetrics.density
    }
    private var running = false
    private var paused = false
    /**
     * Redraws about 20 times a second (every 50 ms) until stopView. A pause skips drawing but
     * keeps the loop scheduled.
     */
    private val frame = object : Runnable {
        override fun run() {
            if (!running) return
            if (!paused) invalidate()
            postDelayed(this, FRAME_MS)
        }
    }

    /** Starts redrawing the levels as they come in. */
    fun startView() {
        running = true
        paused = false
        // Removes any frame already pending, so calling start twice does not run two loops.
        removeCallbacks(frame)
        post(frame)
    }

    /** A paused view keeps showing the last levels without redrawing. */
    fun setPause(pause: Boolean) {
        paused = pause
        // Redraws once so the view shows the last levels at once.
        invalidate()
    }

    /** Stops redrawing for good (the view is going away). */
    fun stopView() {
        running = false
        // A frame already running also stops, because it checks running first.
        removeCallbacks(frame)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mid = height / 2f
        canvas.drawLine(0f, mid, width.toFloat(), mid, linePaint)
        // The list is filled from the recognizer's thread: draw from a copy.
        val levels = recList.toArray()
        val step = resources.displayMetrics.density
        // Drawn from the right edge leftwards, newest first, one density step (1 dp) apart.
        var x = width.toFloat()
        for (i in levels.indices.reversed()) {
            // Older levels beyond the left edge are skipped.
            if (x < 0) break
            // Nulls count as silence; levels above MAX_LEVEL are capped.
            val level = ((levels[i] as Float?) ?: 0f).coerceIn(0f, MAX_LEVEL)
            // Half the bar length, e.g. level 65 with a 200 px height: mid 100, bar from 50 to
            // 150.
            val half = level / MAX_LEVEL * mid
            canvas.drawLine(x, mid - half, x, mid + half, barPaint)
            x -= step
        }
    }

    companion object {
        private const val MAX_LEVEL = 130f
        private const val FRAME_MS = 50L
    }
}
