package com.raldetor.luping.widget.add_text;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.TypedValue;

/**
 * Builds the items of an OperateView.
 */
public class OperateUtils {
    private final Activity activity;

    public OperateUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * An image item placed by quadrant: 1 to 4 put its centre x, y in from the top-left,
     * top-right, bottom-left or bottom-right corner of the view; any other value centres it. A
     * large image starts scaled down to half the view.
     */
    public ImageObject getImageObject(Bitmap srcBmp, OperateView operateView, int quadrant, int x, int y) {
        int w = operateView.canvasWidth, h = operateView.canvasHeight;
        int cx, cy;
        switch (quadrant) {
            case 1: cx = x; cy = y; break;
            case 2: cx = w - x; cy = y; break;
            case 3: cx = x; cy = h - y; break;
            case 4: cx = w - x; cy = h - y; break;
            default: cx = w / 2; cy = h / 2; break;
        }
        ImageObject item = new ImageObject(srcBmp, cx, cy);
        if (w > 0 && h > 0) {
            item.setScale(Math.min(1f, Math.min(w / 2f / srcBmp.getWidth(), h / 2f / srcBmp.getHeight())));
        }
        return item;
    }

    /**
     * A text item centred at x, y, wrapped at maxWidth pixels.
     */
    public TextObject getTextObject(String text, int x, int y, int maxWidth) {
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, activity.getResources().getDisplayMetrics());
        return new TextObject(text, x, y, maxWidth, size);
    }
}
