/*
 * Gates camera and album opening for WishAddDialog behind runtime permission checks. Each check
 * method opens the target screen at once when all of its permissions are held; otherwise it
 * requests them under its own request code. onPermissionResult, fed from the dialog's
 * onRequestPermissionsResult, maps that code back and opens the matching screen only if every
 * result is a grant.
 */
package com.elneza.lovers.dialog;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WishAddDialogPermissionsDispatcher {
  private static final String[] PERMISSION_OPENCAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * The request codes 7 and 8 must stay distinct, because onPermissionResult tells the camera and
   * album requests apart only by these values.
   */
  private static final int REQUEST_OPENCAMERA = 7;

  static void checkCameraPermission(WishAddDialog target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
      target.openCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
    }
  }

  private static final String[] PERMISSION_OPENALBUM = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_OPENALBUM = 8;

  static void checkAlbumPermission(WishAddDialog target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENALBUM)) {
      target.openAlbum();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_OPENALBUM, REQUEST_OPENALBUM);
    }
  }

  static void onPermissionResult(WishAddDialog target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENCAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openCamera();
        }
        break;
      case REQUEST_OPENALBUM:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openAlbum();
        }
        break;
      default:
        // Other request codes are ignored here.
        break;
    }
  }
}
