package com.raldetor.luping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * SurfaceView for video: resize(w, h) sets the picture size; the view keeps that aspect ratio
 * within the space its parent gives it.
 */
public class ResizeAbleSurfaceView extends SurfaceView {
    private int mWidth = -1;
    private int mHeight = -1;

    public ResizeAbleSurfaceView(Context context) {
        super(context);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resize(int width, int height) {
        mWidth = width;
        mHeight = height;
        getHolder().setFixedSize(width, height);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mWidth > 0 && mHeight > 0) {
            float scale = Math.min(getMeasuredWidth() / (float) mWidth, getMeasuredHeight() / (float) mHeight);
            setMeasuredDimension((int) (mWidth * scale), (int) (mHeight * scale));
        }
    }
}
