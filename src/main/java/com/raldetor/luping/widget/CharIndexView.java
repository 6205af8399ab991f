/*
 * Draws 27 symbols in equal cells down the view's height and maps touch positions to those cells.
 * current holds the highlighted cell, or -1 when none, and is shared by onDraw and onTouchEvent:
 * touches set it and repaint, and a release clears it. For each new cell the listener gets
 * onCharIndexChanged first, then onCharIndexSelected.
 */
package com.raldetor.luping.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raldetor.luping.R;

/**
 * A vertical A–Z (and #) index bar. Touching or sliding over it reports the letter under the finger;
 * releasing reports a null selection.
 */
public class CharIndexView extends View {
    /**
     * '#' comes last, matching CNPinyin's order, where '#' sorts after Z.
     */
    private static final char[] CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current = -1;
    private OnCharIndexChangedListener listener;

    public interface OnCharIndexChangedListener {
        void onCharIndexChanged(char c);

        /**
         * The letter touched, or null when the finger leaves the bar.
         */
        void onCharIndexSelected(String s);
    }

    public CharIndexView(Context context) {
        this(context, null);
    }

    public CharIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Converts 12 sp to pixels, so the letters follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / CHARS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < CHARS.length; i++) {
            paint.setColor(getResources().getColor(i == current ? R.color.colorTextMain2 : R.color.colorTextSecondary));
            // Centres each letter vertically in its cell: ascent is negative, so subtracting half
            // of ascent plus descent moves the baseline below the cell's middle.
            float baseline = cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(String.valueOf(CHARS[i]), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Maps y to a cell; for example, a height of 540 gives 20 px cells, so y 95 maps
                // to 95/540*27 = 4.75, which is index 4, 'E'.
                int index = (int) (event.getY() / getHeight() * CHARS.length);
                // Clamps touches dragged above or below the bar to 'A' or '#'.
                index = Math.max(0, Math.min(CHARS.length - 1, index));
                // Listeners hear about a letter only when the finger enters a new cell, not on
                // every move.
                if (index != current) {
                    current = index;
                    if (listener != null) {
                        listener.onCharIndexChanged(CHARS[index]);
                        // Both callbacks get the same letter, once as a char and once as a String.
                        listener.onCharIndexSelected(String.valueOf(CHARS[index]));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 makes the next touch report its letter even if it lands on the
                // same one.
                current = -1;
                if (listener != null) {
                    listener.onCharIndexSelected(null);
                }
                invalidate();
                return true;
        }
        // Other actions, such as a second pointer, go to the default handling.
        return super.onTouchEvent(event);
    }
}
