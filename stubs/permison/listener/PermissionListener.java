// Stands in for the small permission helper "permison" (no registry serves it): told whether all the
// permissions asked for are held.
package permison.listener;

public interface PermissionListener {

    void havePermission();

    void requestPermissionFail();
}
