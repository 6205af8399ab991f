// Stands in for RxPermissions 2's Permission (no registry serves RxPermissions): the result for one
// requested permission.
package com.tbruyelle.rxpermissions2;

public class Permission {

    /** The very string the caller asked for. */
    public final String name;
    public final boolean granted;
    /** True when it was refused but may still be asked for again (not "never ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
