// Stands in for FloatBall's FloatBallManager (com.huxq17.floatball; no registry serves it): a ball
// drawn over other apps (WindowManager overlay) that can be dragged and snaps to the nearer side;
// tapping it opens or closes a row of menu items beside it, and tapping an item calls its action().
package com.huxq17.floatball.libarary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.huxq17.floatball.libarary.menu.FloatMenuCfg;
import com.huxq17.floatball.libarary.menu.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class FloatBallManager {

    public interface IFloatBallPermission {
        /** Asked when show() finds the permission missing; true when the request was handled. */
        boolean onRequestFloatBallPermission();

        boolean hasFloatBallPermission(Context context);

        void requestFloatBallPermission(Activity activity);
    }

    private final Context context;
    private final WindowManager windowManager;
    private final FloatBallCfg ballCfg;
    private final FloatMenuCfg menuCfg;
    private final ImageView ball;
    private final LinearLayout menu;
    private final WindowManager.LayoutParams ballParams;
    private final List<MenuItem> menuItems = new ArrayList<>();
    private final Runnable tuck;
    private IFloatBallPermission permission;
    private boolean ballShown;
    private boolean menuShown;

    @SuppressLint("ClickableViewAccessibility")
    public FloatBallManager(Context context, FloatBallCfg ballCfg, FloatMenuCfg menuCfg) {
        this.context = context;
        this.ballCfg = ballCfg;
        this.menuCfg = menuCfg;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        ballParams = overlayParams(ballCfg.size, ballCfg.size);
        ballParams.x = ballCfg.gravity == FloatBallCfg.Gravity.RIGHT_CENTER ? screenWidth() - ballCfg.size : 0;
        ballParams.y = (context.getResources().getDisplayMetrics().heightPixels - ballCfg.size) / 2;
        ball = new ImageView(context);
        ball.setImageDrawable(ballCfg.icon);
        menu = new LinearLayout(context);
        tuck = () -> {
            if (menuShown) {
                return;
            }
            ballParams.x += onRight() ? ballCfg.size / 2 : -ballCfg.size / 2;
            windowManager.updateViewLayout(ball, ballParams);
        };
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ball.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY;
            int startX, startY;
            boolean dragged;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        ball.removeCallbacks(tuck);
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = ballParams.x;
                        startY = ballParams.y;
                        dragged = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        if (dragged || Math.hypot(dx, dy) > touchSlop) {
                            dragged = true;
                            closeMenu();
                            ballParams.x = startX + (int) dx;
                            ballParams.y = startY + (int) dy;
                            windowManager.updateViewLayout(ball, ballParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        settle();
                        if (!dragged) {
                            if (menuShown) {
                                closeMenu();
                            } else {
                                openMenu();
                            }
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    private static WindowManager.LayoutParams overlayParams(int width, int height) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        return params;
    }

    private int screenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private boolean onRight() {
        return ballParams.x + ballCfg.size / 2 > screenWidth() / 2;
    }

    /** Moves the ball flush to the nearer side and, when so configured, tucks it half away later. */
    private void settle() {
        ballParams.x = onRight() ? screenWidth() - ballCfg.size : 0;
        windowManager.updateViewLayout(ball, ballParams);
        if (ballCfg.hideHalfLater) {
            ball.postDelayed(tuck, 3000);
        }
    }

    public void setPermission(IFloatBallPermission permission) {
        this.permission = permission;
    }

    public FloatBallManager setMenu(List<MenuItem> items) {
        menuItems.clear();
        menuItems.addAll(items);
        return this;
    }

    /** Makes the menu's item views from the items last set. */
    public void buildMenu() {
        menu.removeAllViews();
        for (MenuItem item : menuItems) {
            ImageView view = new ImageView(context);
            view.setImageDrawable(item.drawable);
            view.setOnClickListener(v -> item.action());
            menu.addView(view, new LinearLayout.LayoutParams(0, menuCfg.itemSize, 1));
        }
    }

    /** Shows the ball, or asks for the overlay permission when it is missing. */
    public void show() {
        if (ballShown) {
            return;
        }
        if (permission != null && !permission.hasFloatBallPermission(context)) {
            permission.onRequestFloatBallPermission();
            return;
        }
        windowManager.addView(ball, ballParams);
        ballShown = true;
        settle();
    }

    public void hide() {
        closeMenu();
        if (ballShown) {
            ball.removeCallbacks(tuck);
            windowManager.removeView(ball);
            ballShown = false;
        }
    }

    public void closeMenu() {
        if (menuShown) {
            windowManager.removeView(menu);
            menuShown = false;
        }
    }

    /** The menu row sits beside the ball, on the side away from the screen edge. */
    private void openMenu() {
        WindowManager.LayoutParams params = overlayParams(menuCfg.menuSize, menuCfg.itemSize);
        params.x = onRight() ? ballParams.x - menuCfg.menuSize : ballParams.x + ballCfg.size;
        params.y = ballParams.y + (ballCfg.size - menuCfg.itemSize) / 2;
        windowManager.addView(menu, params);
        menuShown = true;
    }
}
