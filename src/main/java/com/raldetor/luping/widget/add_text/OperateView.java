package com.raldetor.luping.widget.add_text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A canvas of movable text and image items over a background bitmap (drawn centre-cropped).
 * A touch on an item selects it and a drag moves it; dragging the corner handle of the selected
 * item, or two fingers, rotates and scales it. A single or double tap on a text item is reported.
 */
public class OperateView extends View {
    private static final int NONE = 0, DRAG = 1, HANDLE = 2, PINCH = 3;

    private Bitmap bgBmp;
    final int canvasWidth, canvasHeight;
    private final List<ImageObject> imgLists = new ArrayList<>();
    private boolean multiAdd = false;
    private ImageObject selected;
    private OnDoubleClickListener doubleListener;
    private OnSingleClickListener singleListener;
    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;

    private int mode = NONE;
    private float lastX, lastY, startDist, startAngle, startScale, startRotation;

    public interface OnDoubleClickListener {
        void onDoubleClick(TextObject textObject);
    }

    public interface OnSingleClickListener {
        void onSingleClick(TextObject textObject);
    }

    public OperateView(Context context, Bitmap bgBmp, int width, int height) {
        super(context);
        this.bgBmp = bgBmp;
        this.canvasWidth = width;
        this.canvasHeight = height;
        float density = context.getResources().getDisplayMetrics().density;
        handleRadius = 10 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(1.5f * density);
        framePaint.setColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                ImageObject item = findItem(e.getX(), e.getY());
                if (item instanceof TextObject && singleListener != null) {
                    singleListener.onSingleClick((TextObject) item);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                ImageObject item = findItem(e.getX(), e.getY());
                if (item instanceof TextObject && doubleListener != null) {
                    doubleListener.onDoubleClick((TextObject) item);
                }
                return true;
            }
        });
    }

    public Bitmap getBgBmp() {
        return bgBmp;
    }

    public void setBgBmp(Bitmap bgBmp) {
        this.bgBmp = bgBmp;
    }

    /**
     * With false, adding an item replaces the ones there.
     */
    public void setMultiAdd(boolean multiAdd) {
        this.multiAdd = multiAdd;
    }

    /**
     * Adds the item on top and selects it.
     */
    public void addItem(ImageObject item) {
        if (!multiAdd) {
            imgLists.clear();
        }
        imgLists.add(item);
        select(item);
    }

    public List<ImageObject> getAllObject() {
        return imgLists;
    }

    public void setOnDoubleListener(OnDoubleClickListener listener) {
        this.doubleListener = listener;
    }

    public void setOnSingleListener(OnSingleClickListener listener) {
        this.singleListener = listener;
    }

    /**
     * Clears the selection (so no frame shows) and returns the background with every item drawn
     * on it, at the canvas size.
     */
    public Bitmap save() {
        select(null);
        int w = canvasWidth > 0 ? canvasWidth : getWidth(), h = canvasHeight > 0 ? canvasHeight : getHeight();
        Bitmap bm = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(bm), w, h);
        return bm;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawContent(canvas, getWidth(), getHeight());
        if (selected != null && selected.getSrcBm() != null) {
            RectF b = selected.getBounds();
            canvas.save();
            canvas.translate(selected.getPosition().x, selected.getPosition().y);
            canvas.rotate(selected.getRotation());
            canvas.drawRect(b, framePaint);
            canvas.drawCircle(b.right, b.bottom, handleRadius, framePaint);
            canvas.restore();
        }
    }

    private void drawContent(Canvas canvas, int w, int h) {
        if (bgBmp != null) {
            // Centre-crop: the background fills the canvas, keeping its aspect ratio.
            float s = Math.max((float) w / bgBmp.getWidth(), (float) h / bgBmp.getHeight());
            int sw = Math.round(w / s), sh = Math.round(h / s);
            int left = (bgBmp.getWidth() - sw) / 2, top = (bgBmp.getHeight() - sh) / 2;
            canvas.drawBitmap(bgBmp, new Rect(left, top, left + sw, top + sh), new Rect(0, 0, w, h), paint);
        }
        for (ImageObject item : imgLists) {
            item.draw(canvas, paint);
        }
    }

    private void select(ImageObject item) {
        for (ImageObject o : imgLists) {
            o.setSelected(o == item);
        }
        selected = item;
        invalidate();
    }

    /**
     * The topmost item under the point, or null.
     */
    private ImageObject findItem(float x, float y) {
        for (int i = imgLists.size() - 1; i >= 0; i--) {
            if (imgLists.get(i).contains(x, y)) {
                return imgLists.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (selected != null && selected.getSrcBm() != null) {
                    PointF corner = selected.getCorner();
                    if (Math.hypot(x - corner.x, y - corner.y) <= handleRadius * 2) {
                        mode = HANDLE;
                        startGesture(selected.getPosition().x, selected.getPosition().y, x, y);
                        return true;
                    }
                }
                ImageObject item = findItem(x, y);
                select(item);
                mode = item == null ? NONE : DRAG;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (selected != null && event.getPointerCount() == 2) {
                    mode = PINCH;
                    startGesture(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    selected.moveBy(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == HANDLE) {
                    transform(selected.getPosition().x, selected.getPosition().y, x, y);
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    transform(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Remembers the distance and angle between two points and the selected item's scale and rotation.
     */
    private void startGesture(float x0, float y0, float x1, float y1) {
        startDist = (float) Math.max(1, Math.hypot(x1 - x0, y1 - y0));
        startAngle = (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
        startScale = selected.getScale();
        startRotation = selected.getRotation();
    }

    /**
     * Scales the selected item by the change in distance and turns it by the change in angle.
     */
    private void transform(float x0, float y0, float x1, float y1) {
        float dist = (float) Math.hypot(x1 - x0, y1 - y0);
        float angle = (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
        selected.setScale(Math.max(0.1f, startScale * dist / startDist));
        selected.setRotation(startRotation + angle - startAngle);
    }
}
