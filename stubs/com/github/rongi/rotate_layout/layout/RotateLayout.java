// Stands in for rotate-layout's RotateLayout (no registry serves it): a layout that shows its one
// child turned by setAngle degrees (negative turns counterclockwise), taking the turned child's size
// and passing touches to it in its own frame.
package com.github.rongi.rotate_layout.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class RotateLayout extends ViewGroup {

    private int angle;

    public RotateLayout(Context context) {
        super(context);
    }

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAngle(int degrees) {
        int normalized = ((degrees % 360) + 360) % 360;
        if (normalized != angle) {
            angle = normalized;
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        if (child == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        boolean quarter = angle % 180 == 90;
        measureChild(child, quarter ? heightMeasureSpec : widthMeasureSpec, quarter ? widthMeasureSpec : heightMeasureSpec);
        double radians = Math.toRadians(angle);
        double cos = Math.abs(Math.cos(radians));
        double sin = Math.abs(Math.sin(radians));
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        setMeasuredDimension(resolveSize((int) Math.ceil(w * cos + h * sin), widthMeasureSpec),
                resolveSize((int) Math.ceil(w * sin + h * cos), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if (child != null) {
            int left = (getWidth() - child.getMeasuredWidth()) / 2;
            int top = (getHeight() - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(angle, getWidth() / 2f, getHeight() / 2f);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Matrix toChild = new Matrix();
        toChild.setRotate(-angle, getWidth() / 2f, getHeight() / 2f);
        MotionEvent turned = MotionEvent.obtain(event);
        turned.transform(toChild);
        boolean handled = super.dispatchTouchEvent(turned);
        turned.recycle();
        return handled;
    }
}
