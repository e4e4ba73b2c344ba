/*
 * Gathers permission and system-state checks around one headless PermissionFragment per activity.
 * The constructor finds that fragment by tag or adds it. requestPermissions sets the fragment's
 * callback and then starts the request. The static helpers check GPS, pick the image-read
 * permission for the running Android version, and query notification-listener access, declared
 * receivers and running services; none of them touch the fragment.
 */
package com.sytevio.yydj.common_utils.permission;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class PermissionsUtil {
    private static final String TAG = "PermissionsUtil";
    private static PermissionsUtil instance;
    private PermissionFragment fragment;

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getSystemService can return null, which is reported as GPS off.
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public PermissionsUtil(@NonNull FragmentActivity activity) {
        fragment = findOrAddFragment(activity);
    }
    private PermissionFragment findOrAddFragment(FragmentActivity  activity) {
        PermissionFragment fragment = (PermissionFragment)activity.getSupportFragmentManager()
                .findFragmentByTag(TAG);
        // Reusing the tagged fragment means every PermissionsUtil built for the same activity
        // shares one fragment, and so one callback slot.
        boolean isNewInstance = fragment == null;
        if (isNewInstance) {
            fragment = new PermissionFragment();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager
                    .beginTransaction()
                    .add(fragment, TAG)
                    .commitAllowingStateLoss();
            // Runs the add at once so the fragment is attached and has a context before
            // requestAllPermissions calls getContext.
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    public boolean hasPermissions(Context context, @NonNull String... permissions) {
        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }

        // An empty permissions list skips the loop and returns true. The first missing permission
        // returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static String getImagePermission() {
        // Android 13 replaced broad storage reading with per-media permissions, so images need
        // READ_MEDIA_IMAGES from that version on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
    }

    public void requestPermissions(String[] permissions,PermissionCallback callback) {
        fragment.setCallback(callback);
        fragment.requestAllPermissions(permissions);
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // The setting lists the enabled listener component names. A substring match on the package
        // name counts any of this app's listeners.
        return flat != null && flat.contains(context.getPackageName());
    }

    public static  boolean isReceiverRegistered(Context context, Class<? extends BroadcastReceiver> receiver) {
        Intent intent = new Intent(context, receiver);

        PackageManager packageManager = context.getPackageManager();
        // queryBroadcastReceivers resolves receivers declared in manifests, so this shows whether
        // the class is declared, not whether it was registered at runtime.
        List<ResolveInfo> resolveInfos = packageManager.queryBroadcastReceivers(intent, 0);
        return resolveInfos.size() > 0;
    }



    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Since Android 8.0, getRunningServices returns only the caller's own services, which
        // still covers checking this app's own service.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }



}
