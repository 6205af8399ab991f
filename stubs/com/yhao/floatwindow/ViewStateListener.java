// Stands in for FloatWindow's ViewStateListener (com.yhao.floatwindow; no registry serves it): told
// when the floating view moves, shows and goes away.
package com.yhao.floatwindow;

public interface ViewStateListener {

    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();
}
