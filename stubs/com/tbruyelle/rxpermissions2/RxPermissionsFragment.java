// Part of the RxPermissions 2 stand-in (no registry serves RxPermissions): a fragment without a view
// that asks for runtime permissions and sends each answer to the waiting emitter.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {

    private final Map<Integer, String[]> asked = new HashMap<>();
    private final Map<Integer, ObservableEmitter<Permission>> waiting = new HashMap<>();
    private int lastRequestCode;

    void request(String[] permissions, ObservableEmitter<Permission> emitter) {
        int requestCode = ++lastRequestCode & 0xff;
        asked.put(requestCode, permissions);
        waiting.put(requestCode, emitter);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        String[] names = asked.remove(requestCode);
        ObservableEmitter<Permission> emitter = waiting.remove(requestCode);
        if (emitter == null) {
            return;
        }
        // The answers come in the fragment's own order, named by `permissions`. An interrupted
        // request comes back with neither: every permission asked counts as refused.
        if (permissions.length > 0) {
            names = permissions;
        }
        for (int i = 0; i < names.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            emitter.onNext(new Permission(names[i], granted, !granted && shouldShowRequestPermissionRationale(names[i])));
        }
        emitter.onComplete();
    }
}
