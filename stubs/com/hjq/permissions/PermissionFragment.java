/* Replacement for XXPermissions (not served): headless fragment that asks the permissions or opens
 * the app's settings page and hands the result to the caller's callback. */
package com.hjq.permissions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1025;

    private String[] permissions;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;

    static void request(FragmentActivity activity, String[] permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        attach(activity, fragment);
    }

    static void openSettings(FragmentActivity activity, String[] permissions, OnPermissionPageCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.pageCallback = callback;
        attach(activity, fragment);
    }

    private static void attach(FragmentActivity activity, PermissionFragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback != null) {
            requestPermissions(permissions, REQUEST_CODE);
        } else if (pageCallback != null) {
            // The app details page opens here whatever the permissions are. XXPermissions itself
            // opens the settings page that fits the permission, such as the overlay settings for
            // SYSTEM_ALERT_WINDOW.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireContext().getPackageName(), null));
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            // Recreated by the system after the caller is gone: nothing to report to.
            detach();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] results) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (int i = 0; i < perms.length; i++) {
            if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(perms[i]);
            } else {
                denied.add(perms[i]);
                never |= !shouldShowRequestPermissionRationale(perms[i]);
            }
        }
        OnPermissionCallback cb = callback;
        detach();
        if (!granted.isEmpty()) {
            cb.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            cb.onDenied(denied, never);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != REQUEST_CODE || pageCallback == null) {
            return;
        }
        OnPermissionPageCallback cb = pageCallback;
        boolean granted = XXPermissions.getDenied(requireContext(), Arrays.asList(permissions)).isEmpty();
        detach();
        if (granted) {
            cb.onGranted();
        } else {
            cb.onDenied();
        }
    }

    private void detach() {
        callback = null;
        pageCallback = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
