// Stands in for the small permission helper "permison" (no registry serves it): asks for the missing
// runtime permissions (through the RxPermissions stand-in) and reports whether all are held.
package permison;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import permison.listener.PermissionListener;

public class PermissonUtil {

    /** The activity must be a FragmentActivity (all the app's are). */
    public static void checkPermission(Activity activity, PermissionListener listener, String... permissions) {
        new RxPermissions((FragmentActivity) activity).request(permissions).subscribe(granted -> {
            if (granted) {
                listener.havePermission();
            } else {
                listener.requestPermissionFail();
            }
        });
    }
}
