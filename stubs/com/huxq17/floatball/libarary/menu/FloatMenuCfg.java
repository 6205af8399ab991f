// Stands in for FloatBall's FloatMenuCfg (com.huxq17.floatball; no registry serves it): the menu's
// length and the size of each item, in pixels.
package com.huxq17.floatball.libarary.menu;

public class FloatMenuCfg {

    public final int menuSize;
    public final int itemSize;

    public FloatMenuCfg(int menuSize, int itemSize) {
        this.menuSize = menuSize;
        this.itemSize = itemSize;
    }
}
