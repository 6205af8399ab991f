// Stands in for FloatWindow's PermissionListener (com.yhao.floatwindow; no registry serves it): told
// whether the window could be drawn over other apps.
package com.yhao.floatwindow;

public interface PermissionListener {

    void onSuccess();

    void onFail();
}
