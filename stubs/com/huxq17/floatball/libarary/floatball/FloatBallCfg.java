// Stands in for FloatBall's FloatBallCfg (com.huxq17.floatball; no registry serves it): the ball's
// size in pixels, icon, starting edge, and whether it tucks half behind the edge when left alone.
package com.huxq17.floatball.libarary.floatball;

import android.graphics.drawable.Drawable;

public class FloatBallCfg {

    public enum Gravity { LEFT_CENTER, RIGHT_CENTER }

    public final int size;
    public final Drawable icon;
    public final Gravity gravity;
    public boolean hideHalfLater = true;

    public FloatBallCfg(int size, Drawable icon, Gravity gravity) {
        this.size = size;
        this.icon = icon;
        this.gravity = gravity;
    }

    public void setHideHalfLater(boolean hideHalfLater) {
        this.hideHalfLater = hideHalfLater;
    }
}
