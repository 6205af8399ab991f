package com.raldetor.luping.widget.add_text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text item: the text is drawn into the item's bitmap, wrapped at maxWidth, by commit().
 */
public class TextObject extends ImageObject {
    private String text;
    private int color = Color.WHITE;
    private final float textSize;
    private final int maxWidth;

    public TextObject(String text, int x, int y, int maxWidth, float textSize) {
        super(null, x, y);
        this.text = text;
        this.maxWidth = maxWidth;
        this.textSize = textSize;
        commit();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Redraws the bitmap from the current text and colour.
     */
    public void commit() {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        String s = text == null ? "" : text;
        int width = Math.max(1, Math.min(maxWidth, (int) Math.ceil(Layout.getDesiredWidth(s, paint))));
        StaticLayout layout = new StaticLayout(s, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        int pad = (int) (textSize / 4);
        Bitmap bm = Bitmap.createBitmap(width + pad * 2, layout.getHeight() + pad * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        canvas.translate(pad, pad);
        layout.draw(canvas);
        srcBm = bm;
    }
}
