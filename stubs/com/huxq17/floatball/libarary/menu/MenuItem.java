// Stands in for FloatBall's MenuItem (com.huxq17.floatball; no registry serves it): one icon of the
// ball's menu; tapping it calls action().
package com.huxq17.floatball.libarary.menu;

import android.graphics.drawable.Drawable;

public abstract class MenuItem {

    public final Drawable drawable;

    public MenuItem(Drawable drawable) {
        this.drawable = drawable;
    }

    public abstract void action();
}
