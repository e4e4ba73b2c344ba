/*
 * Hosts permission requests in a fragment and reports the result to one PermissionCallback.
 * requestAllPermissions drops permissions already held and, if any remain, starts the system
 * request through a launcher registered at construction. The launcher's result handler sorts the
 * answer into granted, rationale or denied and forwards it through the static dispatch helpers to
 * the private notify methods. The callback is a single field, so setCallback must be called before
 * a request, and a later call replaces it.
 */
package com.sytevio.yydj.common_utils.permission;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1;
    private PermissionCallback callback;
    /**
     * Registered in a field initializer because AndroidX only allows registerForActivityResult
     * before the fragment is created.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {
                    Set<String> permissions = result.keySet();
                    List<String> deniedPermissions = new ArrayList<>();
                    for (String permission : permissions) {
                        Boolean granted = result.get(permission);
                        // The result map holds only the permissions that were launched, so
                        // permissions granted earlier never appear here.
                        if (Boolean.FALSE.equals(granted)) {
                            deniedPermissions.add(permission);
                        }
                    }
                    if (deniedPermissions.isEmpty()){
                        dispatchGranted(PermissionFragment.this);
                    }else{
                        // If any denied permission still asks for a rationale, the whole denied
                        // list goes to onShouldShowRationale. onDenied fires only when every denied
                        // permission was denied for good.
                        for (String deniedPermission : deniedPermissions) {
                            boolean needShowRational = shouldShowRequestPermissionRationale(deniedPermission);
                            //任一权限需要Rationale时交给onShouldShowRationale处理
                            if(needShowRational){
                                dispatchRationale(PermissionFragment.this, deniedPermissions);
                                return;
                            }
                        }
                        dispatchDenied(PermissionFragment.this, deniedPermissions);
                    }
                }
            }
    );

    /**
     * A null callback drops the outcome silently, and the same holds for all three notify methods.
     */
    private void notifyGranted() {
        if (callback != null) {
            callback.onGranted();
        }
    }

    private void notifyDenied(List<String> deniedPermissions ) {
        if (callback != null) {
            callback.onDenied(deniedPermissions );
        }
    }

    private void notifyShouldShowRationale(List<String> shouldShowRationale ) {
        if (callback != null) {
            callback.onShouldShowRationale(shouldShowRationale );
        }
    }
    static void dispatchGranted(PermissionFragment fragment) {
        fragment.notifyGranted();
    }
    static void dispatchDenied(PermissionFragment fragment ,List<String> denied) {
        fragment.notifyDenied(denied);
    }

    static void dispatchRationale(PermissionFragment fragment ,List<String> rationale ) {
        fragment.notifyShouldShowRationale(rationale);
    }

    @TargetApi(23)
    public void requestAllPermissions(@NonNull String[] permissions) {
        // Null or empty input returns without calling the callback at all.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            int granted = ContextCompat.checkSelfPermission(getContext(), permission);
            if (granted != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        // When every permission is already held, onGranted fires synchronously with no system
        // prompt. Example: asking for CAMERA and RECORD_AUDIO while CAMERA is held launches only
        // RECORD_AUDIO, so a denial lists just RECORD_AUDIO.
        if (deniedPermissions.isEmpty()) {
            notifyGranted();
        } else {
            permissionLauncher.launch(deniedPermissions.toArray(new String[deniedPermissions.size()]));
        }
    }


    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the same fragment instance across configuration changes, so the callback field and
        // the launcher survive an activity rotation.
        setRetainInstance(true);
    }
}
