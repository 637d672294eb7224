/*
 * Gates the camera and the album on runtime permissions. When every listed permission is already
 * granted, the matching open method runs at once. Otherwise a system permission request is sent,
 * with code 0 for the camera or 1 for the album, and nothing opens here.
 */
package com.elneza.lovers.dialog;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BackgroundSelectDialogPermissionsDispatcher {
  private static final String[] cameraPermissions = new String[]{ "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE" };
  private static final String[] storagePermissions = new String[]{ "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };

  static void takePhotoWithPermission(BackgroundSelectDialog target) {
    if (PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
      target.openCamera();
    } else {
      ActivityCompat.requestPermissions(target, cameraPermissions, 0);
    }
  }

  static void openAlbumWithPermission(BackgroundSelectDialog target) {
    if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
      target.openAlbum();
    } else {
      ActivityCompat.requestPermissions(target, storagePermissions, 1);
    }
  }
}
