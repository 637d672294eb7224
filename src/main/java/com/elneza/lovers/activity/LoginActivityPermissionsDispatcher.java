/*
 * Checks the nine listed runtime permissions for LoginActivity. If any is missing, it requests all
 * of them under request code 2. It calls LoginActivity.onPermissionGranted when all are already
 * held, or when a later result for that code grants every one.
 */
package com.elneza.lovers.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
    private static final String[] PERMISSION_ONPERMISSIONGRANTED = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CALL_PHONE", "android.permission.READ_LOGS", "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.SET_DEBUG_APP", "android.permission.GET_ACCOUNTS", "android.permission.WRITE_APN_SETTINGS"};

    static void checkAndRequestPermissions(LoginActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPERMISSIONGRANTED)) {
            LoginActivity.onPermissionGranted();
        } else {
            // Request code 2 must match the case in handlePermissionResult, or the answer is
            // ignored.
            ActivityCompat.requestPermissions(target, PERMISSION_ONPERMISSIONGRANTED, 2);
        }
    }

    static void handlePermissionResult(LoginActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // If any permission is denied, no callback is made. Results for other request
                // codes are also ignored.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    LoginActivity.onPermissionGranted();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
