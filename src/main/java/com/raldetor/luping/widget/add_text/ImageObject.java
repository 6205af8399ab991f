package com.raldetor.luping.widget.add_text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * An item of the OperateView canvas: a bitmap drawn centred on position, rotated by rotation
 * degrees and scaled by scale.
 */
public class ImageObject {
    protected Bitmap srcBm;
    protected Point position = new Point();
    protected float rotation = 0f;
    protected float scale = 1f;
    protected boolean selected = false;

    public ImageObject() {
    }

    public ImageObject(Bitmap srcBm, int x, int y) {
        this.srcBm = srcBm;
        position.set(x, y);
    }

    public Bitmap getSrcBm() {
        return srcBm;
    }

    public void setSrcBm(Bitmap srcBm) {
        this.srcBm = srcBm;
    }

    public Point getPosition() {
        return position;
    }

    public void setPosition(Point position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void moveBy(float dx, float dy) {
        position.offset(Math.round(dx), Math.round(dy));
    }

    /**
     * The scaled bounds around the centre, before rotation.
     */
    public RectF getBounds() {
        float hw = srcBm.getWidth() * scale / 2, hh = srcBm.getHeight() * scale / 2;
        return new RectF(-hw, -hh, hw, hh);
    }

    /**
     * Whether a canvas point lies on the item (tested in the item's own rotated frame).
     */
    public boolean contains(float x, float y) {
        if (srcBm == null) return false;
        double r = Math.toRadians(rotation);
        float dx = x - position.x, dy = y - position.y;
        float lx = (float) (dx * Math.cos(r) + dy * Math.sin(r));
        float ly = (float) (-dx * Math.sin(r) + dy * Math.cos(r));
        return getBounds().contains(lx, ly);
    }

    /**
     * The bottom-right corner (the rotate and scale handle) on the canvas.
     */
    public PointF getCorner() {
        RectF b = getBounds();
        double r = Math.toRadians(rotation);
        return new PointF((float) (position.x + b.right * Math.cos(r) - b.bottom * Math.sin(r)),
                (float) (position.y + b.right * Math.sin(r) + b.bottom * Math.cos(r)));
    }

    public void draw(Canvas canvas, Paint paint) {
        if (srcBm == null) return;
        canvas.save();
        canvas.translate(position.x, position.y);
        canvas.rotate(rotation);
        canvas.drawBitmap(srcBm, null, getBounds(), paint);
        canvas.restore();
    }
}
