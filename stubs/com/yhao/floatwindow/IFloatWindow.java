// Stands in for FloatWindow's IFloatWindow (com.yhao.floatwindow; no registry serves it): one floating
// view added through WindowManager as an overlay, draggable when its move type allows.
package com.yhao.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * This stub has only show and a package-private dismiss, whereas FloatWindow's IFloatWindow is
 * abstract and also offers hide and isShowing.
 */
public class IFloatWindow {

    private final FloatWindow.B b;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private boolean added;

    @SuppressLint("ClickableViewAccessibility")
    IFloatWindow(FloatWindow.B b) {
        this.b = b;
        windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams(b.width, b.height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        if (b.moveType < 2) {
            return;
        }
        int touchSlop = ViewConfiguration.get(b.context).getScaledTouchSlop();
        b.view.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY;
            int startX, startY;
            boolean dragged;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                        dragged = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        if (dragged || Math.hypot(dx, dy) > touchSlop) {
                            dragged = true;
                            params.x = startX + (int) dx;
                            params.y = startY + (int) dy;
                            windowManager.updateViewLayout(v, params);
                            if (b.viewStateListener != null) {
                                b.viewStateListener.onPositionUpdate(params.x, params.y);
                            }
                        }
                        break;
                    // The window stays where it was dropped, so onMoveAnimStart and onMoveAnimEnd
                    // are never called here, whereas FloatWindow's slide and back move types
                    // animate it to a screen edge or back to its start on release.
                    case MotionEvent.ACTION_UP:
                        if (!dragged) {
                            v.performClick();
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /** Adds the view over other apps; without the overlay permission it reports onFail instead. */
    public void show() {
        if (!added) {
            // This stub reports onFail at once, whereas FloatWindow first opens its own screen to
            // ask for the overlay permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(b.context)) {
                if (b.permissionListener != null) {
                    b.permissionListener.onFail();
                }
                return;
            }
            windowManager.addView(b.view, params);
            added = true;
            if (b.permissionListener != null) {
                b.permissionListener.onSuccess();
            }
        }
        if (b.viewStateListener != null) {
            b.viewStateListener.onShow();
        }
    }

    void dismiss() {
        if (added) {
            windowManager.removeView(b.view);
            added = false;
        }
        if (b.viewStateListener != null) {
            b.viewStateListener.onDismiss();
        }
    }
}
