/*
 * Gates openCamera and openAlbum behind runtime permissions. If all permissions in a set are
 * already held, the target is called directly; otherwise they are requested with code 5 for the
 * camera or 6 for storage. The activity forwards permission results to handlePermissionResult,
 * which runs the action again only when every requested permission was granted. A denial does
 * nothing.
 */
package com.elneza.lovers.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UserInfoUpdateActivityPermissionsDispatcher {
    private static final String[] cameraPermissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void openCameraWithPermissionCheck(UserInfoUpdateActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
            target.openCamera();
        } else {
            ActivityCompat.requestPermissions(target, cameraPermissions, 5);
        }
    }

    static void openAlbumWithPermissionCheck(UserInfoUpdateActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.openAlbum();
        } else {
            ActivityCompat.requestPermissions(target, storagePermissions, 6);
        }
    }

    static void handlePermissionResult(UserInfoUpdateActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 5:
                // verifyPermissions is false if any entry was denied or if the array is empty, as
                // it is for an interrupted request.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openCamera();
                }
                break;
            case 6:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openAlbum();
                }
                break;
            default:
                break;
        }
    }
}
